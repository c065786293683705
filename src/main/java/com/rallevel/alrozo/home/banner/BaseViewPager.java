/*
 * ViewPager whose swipe interception can be switched off through setScrollable.
 */
package com.rallevel.alrozo.home.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {

	private boolean scrollable = true;

	public BaseViewPager(Context context) {
		super(context);
	}

	public BaseViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// With scrollable false, the superclass is never asked, so the pager does not take touches
		// from its children.
		return scrollable && super.onInterceptTouchEvent(ev);
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}
}
