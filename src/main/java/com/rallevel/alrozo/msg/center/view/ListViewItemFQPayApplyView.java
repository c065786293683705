/*
 * Used by the adapter for type 10 items. setItem stores the item and logs it without writing any
 * text, then collapses the account, apply time and pay date sections, so the title, time and money
 * sections keep the inflated layout's own text.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 分期付款申请
 * 
 */
public class ListViewItemFQPayApplyView extends ListViewItemCommonView {
	public Context context;

	public ListViewItemFQPayApplyView(Context context) {
		super(context);
		this.context = context;
	}

	public ListViewItemFQPayApplyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);

		MessageCenterItemInfo info = (MessageCenterItemInfo) item;
		// A null item passes the cast and just skips the log.
		if (info != null) {
			Logger.e("setItem=" + info.toString());
		}
		hideAccountView();
		hideApplyDateView();
		hidePayDateView();
	}
}
