/*
 * Binds a list row for a failed withdrawal: after the common binding it sets a fixed title and
 * fills time, amount, card and failure reason from the item's JSON content. It then hides the
 * pay-date row, keeping the apply-date row, which is relabelled to show the reason.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现失败
 */
public class ListViewItemTakeCashApplyFailView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemTakeCashApplyFailView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemTakeCashApplyFailView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle("提现失败通知");
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					if(msgObject!=null){
						// Five strict getters run before any setter, so one missing key throws and
						// leaves every row unfilled; the pay-date row is still hidden afterwards.
						double amount=msgObject.getDouble("amount");
						String time=msgObject.getString("cashTime");
						String bank=msgObject.getString("bank");
						String cardNo=msgObject.getString("cardNo");
						String reason=msgObject.getString("reason");
						setTimeTextRight(time);
						// The money row's left label is not set here, and the cast truncates, so
						// 88.6 shows as 88.
						setMoneyTextRight(String.format("%s元",(int)amount));
						setAccountTextRight(String.format("%s(卡尾号%s)",bank,cardNo));
						setApplyTimeTextLeft("失败原因:");
						setApplyTimeTextRight(reason);
					}		
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
			hidePayDateView();
		}
}
