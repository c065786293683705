package com.rallevel.alrozo.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "loading failed, tap to retry" page shown in place of content that could not be loaded. A
 * tap anywhere on it tells the observer.
 */
public class CommonErrorView extends LinearLayout implements View.OnClickListener {

	private ViewClickObserver observer;

	public CommonErrorView(Context context) {
		super(context);
		init(context);
	}

	public CommonErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		TextView message = new TextView(context);
		message.setText("网络不给力，加载失败");
		message.setTextColor(Color.parseColor("#666666"));
		message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		message.setGravity(Gravity.CENTER);
		addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		TextView retry = new TextView(context);
		retry.setText("点击屏幕重试");
		retry.setTextColor(Color.parseColor("#999999"));
		retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		retry.setGravity(Gravity.CENTER);
		addView(retry, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(this);
	}

	public void setUserClickViewObserver(ViewClickObserver observer) {
		this.observer = observer;
	}

	@Override
	public void onClick(View v) {
		if (observer != null) {
			observer.onViewClick();
		}
	}
}
