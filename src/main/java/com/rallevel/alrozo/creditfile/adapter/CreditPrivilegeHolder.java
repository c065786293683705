/*
 * Caches the count, description and logo views of one privilege row.
 */
package com.rallevel.alrozo.creditfile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CreditPrivilegeHolder {
	public TextView countView; // 统计数\总数
	public TextView descView; // 描述
	public ImageView logoView; // 图片
}
