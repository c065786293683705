/*
 * Binds a list row for an overdue notice: after the common binding it sets a fixed title and, from
 * the item's JSON content, fills the time, amount due, overdue days and overdue amount rows. It
 * then sets the handling label and a fixed information text, and hides no rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 逾期通知
 */
public class ListViewItemOverTimeView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemOverTimeView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemOverTimeView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle("逾期通知");

		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					if(msgObject!=null){
						// All four strict reads throw JSONException on a missing key or wrong
						// type, which skips every setter below, including the information text;
						// only the time is checked for emptiness.
						double amount=msgObject.getDouble("amount");
						String time=msgObject.getString("time");
						double money=msgObject.getDouble("money");
						int overTime=msgObject.getInt("overdue");
						if(!TextUtils.isEmpty(time)){
							setTimeTextRight(time);
						}
						setMoneyTextLeft("应当扣款金额:");
						// Here %.2f rounds rather than truncating, so 99.999 shows as 100.00 plus
						// the unit.
						setMoneyTextRight(String.format("%.2f元",amount));

						setAccountTextLeft("逾期天数:");
						setAccountTextRight(String.format("%s天",overTime));

						setApplyTimeTextLeft("逾期金额:");
						// Shown with two decimals, so 12.345 becomes "12.35元", as is the amount
						// above.
						setApplyTimeTextRight(String.format("%.2f元",money));
						// Only the label of the pay-date row is set; no right-hand text is set for
						// it here.
						setPayDateTextLeft("处理方式:");
						setInformationText("1、请您尽快充值，否则会产生逾期费用(当失败原因为绑定借记卡金额不足时)\n2、联系在线客服或者拨打Acme客户中心 010-55550100，会有超sweet的客服mm为您办理");

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
