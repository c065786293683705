/*
 * Binds a list row for a system adjustment of the credit limit: after the common binding it sets a
 * fixed title, reads time and amount from the item's JSON content without throwing on missing
 * keys, and hides the account, apply-date and pay-date rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统调整信用额度
 */
public class ListViewItemSysAdjustEDView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemSysAdjustEDView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemSysAdjustEDView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle("信用额度审批通知");
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					//金额
					double amount=msgObject.optDouble("amount");
					//审批时间
					String time=msgObject.optString("time");
					// The time comes from the time key, not applyTime; an absent key gives an
					// empty string and the time row is not set.
					if(!TextUtils.isEmpty(time)){
						setTimeTextRight(time);
					
					}
					setMoneyTextLeft("您当前的信用额度:");
					
					//无金额字段时显示0元
					if(amount>0){
						// Only positive amounts reach this line, truncated by the cast so 300.2
						// shows as 300; NaN from a missing key fails the test and shows 0 plus the
						// unit.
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
