/*
 * Binds a message-center list row for a failed payout: after the common binding it logs the item
 * when there is one, then hides the account, apply-date and pay-date rows.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 打款失败
 */
public class ListViewItemKCashFailView extends ListViewItemCommonView {
	
	public Context context;
	public ListViewItemKCashFailView(Context context) {
		super(context);
		this.context=context;
	}
	
	public ListViewItemKCashFailView(Context context,AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);
		// An item that is not a MessageCenterItemInfo throws ClassCastException here; a null item
		// passes the cast and skips the logging.
		MessageCenterItemInfo messageCenterItemInfo = (MessageCenterItemInfo)item;
		if(messageCenterItemInfo!=null){
			Logger.e("setItem="+messageCenterItemInfo.toString());
		}
		hideAccountView();
		hideApplyDateView();	
		hidePayDateView();
	}
}
