/*
 * Holds the child views of one history row, so getView can refill a recycled row without looking
 * them up again.
 */
package com.rallevel.alrozo.creditfile.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CreditHistoryHolder {

	public TextView scoreView;
	public ImageView topLineView; // 竖线
	public ImageView bottomLineView;
	public ImageView iconView; // 图片
	public TextView descView; // 描述
	public TextView timeView;
	public LinearLayout containerView; // 容器
}
