/*
 * Renders type 1 message rows with the same steps as the type 2 view: a fixed title, then verify
 * time, apply time and amount taken from the item's JSON content, with the account and pay date
 * sections hidden.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ListViewItemAuthViewS100 extends ListViewItemCommonView {

	public Context context;

	public ListViewItemAuthViewS100(Context context) {
		super(context);
		this.context = context;
	}

	public ListViewItemAuthViewS100(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle(context.getString(R.string.msg_ed_check_notify_title));
		MessageCenterItemInfo info = (MessageCenterItemInfo) item;
		if (info != null) {
			String content = info.getContent();
			if (!TextUtils.isEmpty(content)) {
				Logger.e("type 2 =" + content);
				try {
					JSONObject jsonObject = new JSONObject(content);
					if (jsonObject != null) {
						double amount = jsonObject.optDouble("amount");
						String verifyTime = jsonObject.optString("verifyTime");
						// optString returns an empty string for a missing key, so an absent time
						// leaves the layout's own text in place.
						if (!TextUtils.isEmpty(verifyTime)) {
							this.setTimeTextRight(verifyTime);
						}

						String applyTime = jsonObject.optString("applyTime");
						if (!TextUtils.isEmpty(applyTime)) {
							this.setApplyTimeTextRight(applyTime);
						}

						this.setMoneyTextLeft(context
								.getString(R.string.msg_current__notify_text)
								+ ":");
						if (amount > 0.0) {
							// Fractions are cut off by the int cast, e.g. 99.9 becomes 99元; zero,
							// negative or missing amounts take the else branch.
							String amY = String.format("%s元", (int) amount);
							this.setMoneyTextRight(amY);
						} else {
							this.setMoneyTextRight("0元");
						}
					}
				} catch (JSONException e) {
					// Malformed JSON is only printed; the title set above stays.
					e.printStackTrace();
				}
			}
		}

		hideAccountView();
		hidePayDateView();
	}

}
