/*
 * While valueServiceButton is pressed its text takes the colour #f36c60, and on release it goes
 * back to #ffffff. It works the same way as BlueTouchListener does for analysisButton.
 */
package com.rallevel.alrozo.creditfile;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class OrangeTouchListener implements View.OnTouchListener{
	final CreditFileFragment fragment;

	OrangeTouchListener(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.valueServiceButton.setTextColor(Color.parseColor("#f36c60"));
			break;
		case MotionEvent.ACTION_UP:
			fragment.valueServiceButton.setTextColor(Color.parseColor("#ffffff"));
			break;
		default:
			break;
		}
		// Returns false so the press still reaches the button's click listener.
		return false;
	}

}
