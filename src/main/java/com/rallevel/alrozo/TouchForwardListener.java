/*
 * Forwards every touch on the guide root layout to StartActivity's ViewPager and returns whether
 * the pager consumed it.
 */
package com.rallevel.alrozo;

import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {
	final StartActivity activity;

	TouchForwardListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.viewPager.dispatchTouchEvent(event);
	}
}
