/*
 * Callback with one method that receives a clicked View.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.view.View;

/**
 *点击某个入口后处理事件
 */
public interface ViewClickListener {

	void onViewClick(View view);

}
