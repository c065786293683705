package com.rallevel.alrozo.module.integral;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * We积分任务墙的录音按钮：按住录音、点击播放，按钮上的文字随状态改变（见 WeIntegralFragment）
 */
public class TextButton extends Button {

	public TextButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextButton(Context context) {
		super(context);
	}
}
