package com.rallevel.alrozo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A number that counts up from 0 to its value, once, when it first comes into sight in a
 * MagicScrollView (the days left to repay on the bill page).
 */
public class MagicTextView extends TextView {

	private static final long DURATION = 1000;

	private int value;
	private boolean counted = false;

	public MagicTextView(Context context) {
		super(context);
	}

	public MagicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MagicTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The number to count up to; it shows 0 until it is in sight.
	 */
	public void setValue(int value) {
		this.value = value;
		counted = false;
		setText("0");
	}

	/**
	 * Counts up to the value, the first time only.
	 */
	void showValue() {
		if (counted) {
			return;
		}
		counted = true;
		ValueAnimator animator = ValueAnimator.ofInt(0, value);
		animator.setDuration(DURATION);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setText(String.valueOf(animation.getAnimatedValue()));
			}
		});
		animator.start();
	}
}
