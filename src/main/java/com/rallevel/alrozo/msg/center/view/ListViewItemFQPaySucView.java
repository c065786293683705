/*
 * Used for type 11 items. The item is stored and logged but none of its fields are shown; the
 * account, apply time and pay date sections are collapsed and the rest keep the layout's default
 * text.
 */
package com.rallevel.alrozo.msg.center.view;

import android.content.Context;
import android.util.AttributeSet;

import com.rallevel.alrozo.msg.center.data.MessageCenterItemInfo;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 分期付款成功
 * 
 */
public class ListViewItemFQPaySucView extends ListViewItemCommonView {
	public Context context;

	public ListViewItemFQPaySucView(Context context) {
		super(context);
		this.context = context;
	}

	public ListViewItemFQPaySucView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	public void setItem(Object item) {
		super.setItem(item);

		MessageCenterItemInfo info = (MessageCenterItemInfo) item;
		// Only non-null items are logged; the hide calls run either way.
		if (info != null) {
			Logger.e("setItem=" + info.toString());
		}
		hideAccountView();
		hideApplyDateView();
		hidePayDateView();
	}
}
