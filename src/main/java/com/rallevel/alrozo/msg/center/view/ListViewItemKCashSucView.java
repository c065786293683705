/*
 * Binds a list row for a successful deduction notice: after the common binding it sets a fixed
 * title, reads amount, time, bank and card number from the item's JSON content, and hides the
 * apply-date and pay-date rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扣款成功
 */
public class ListViewItemKCashSucView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemKCashSucView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemKCashSucView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		setItemTitle("扣款成功通知");
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			String content=messageCenterItemInfo.getContent();
			if(!TextUtils.isEmpty(content)){
				try {
					JSONObject msgObject=new JSONObject(content);
					if(msgObject!=null){
						// getDouble and getString throw JSONException on any missing key, so then
						// none of the setters below run and the row keeps only the title; the two
						// hide calls still run after the catch.
						double amount=msgObject.getDouble("amount");
						String time=msgObject.getString("time");
						String bank=msgObject.getString("bank");
						String cardNo=msgObject.getString("cardNo");
						setTimeTextRight(time);
						setMoneyTextLeft("扣款金额");
						// The int cast truncates, so an amount of 150.75 shows as 150 followed by
						// the unit.
						setMoneyTextRight(String.format("%s元",(int)amount));
						setAccountTextRight(String.format("%s(卡尾号%s)",bank,cardNo));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		hideApplyDateView();	
		hidePayDateView();
	}
}
