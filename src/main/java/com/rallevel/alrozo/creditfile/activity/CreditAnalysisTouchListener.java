/*
 * Gives the activity's close button pressed feedback: its text turns a red tint on touch down and
 * back to white on release.
 */
package com.rallevel.alrozo.creditfile.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

class CreditAnalysisTouchListener implements OnTouchListener {
	final CreditAnalysisActivity activity;

	CreditAnalysisTouchListener(CreditAnalysisActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			activity.closeButton.setTextColor(Color.parseColor("#f36c60"));
			break;
		}
		case MotionEvent.ACTION_UP:
			activity.closeButton.setTextColor(Color.parseColor("#ffffff"));
			break;
		}
		// Returning false leaves the event unconsumed, so the button still handles it, including
		// its click.
		return false;
	}
}
