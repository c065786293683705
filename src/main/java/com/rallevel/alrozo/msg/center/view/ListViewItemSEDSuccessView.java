/*
 * Binds a list row for a successful credit-limit approval: after the common binding it sets the
 * title from string resources, reads the approval time and amount from the item's JSON content
 * with lenient optional getters, and hides the account, apply-date and pay-date rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信用额度审批成功
 */
public class ListViewItemSEDSuccessView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemSEDSuccessView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemSEDSuccessView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		// Reads the resource through the context field set in both constructors; the title is set
		// even when the item is null or its content is empty.
		setItemTitle(context.getString(R.string.msg_ed_check_notify_title));
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					//金额
					double amount=msgObject.optDouble("amount");
					//审批时间
					String time=msgObject.optString("applyTime");
					// optString returns an empty string for a missing applyTime, so the time row
					// is then left unset.
					if(!TextUtils.isEmpty(time)){
						setTimeTextRight(time);
					
					}
					setMoneyTextLeft("您当前的信用额度:");
					
					//无金额字段时显示0元
					if(amount>0){
						// The int cast drops the fraction, so 5000.5 shows as 5000; NaN from a
						// missing amount, zero and negatives take the else branch and show 0 plus
						// the unit.
						setMoneyTextRight(String.format("%s元",(int)amount));
					}else{
						setMoneyTextRight("0元");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		hideAccountView();
		hideApplyDateView();
		hidePayDateView();
	}
}
