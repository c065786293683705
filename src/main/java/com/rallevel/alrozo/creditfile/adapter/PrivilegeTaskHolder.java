/*
 * Caches the five views of one task row for reuse in getView.
 */
package com.rallevel.alrozo.creditfile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PrivilegeTaskHolder {
	public ImageView logoView;// 图标
	public TextView nameView;// 名字
	public TextView descView;// 描述
	public TextView expiredView;// 到期
	public ImageView highIcon;// 小标志
}
