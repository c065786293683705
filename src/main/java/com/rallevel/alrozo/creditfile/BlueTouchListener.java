/*
 * While analysisButton is pressed its text takes the colour #009ce2, and on release it goes back
 * to #ffffff.
 */
package com.rallevel.alrozo.creditfile;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class BlueTouchListener implements View.OnTouchListener{
	final CreditFileFragment fragment;

	BlueTouchListener(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			fragment.analysisButton.setTextColor(Color.parseColor("#009ce2"));
			break;
		case MotionEvent.ACTION_UP:
			fragment.analysisButton.setTextColor(Color.parseColor("#ffffff"));
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the button's click listener still fires.
		return false;
	}
}
