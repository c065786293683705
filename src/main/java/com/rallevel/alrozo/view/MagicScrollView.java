package com.rallevel.alrozo.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view that starts the count of each MagicTextView added to it when the text comes into
 * sight, by scrolling or by sendScroll.
 */
public class MagicScrollView extends ScrollView {

	private final List<MagicTextView> listeners = new ArrayList<MagicTextView>();

	public MagicScrollView(Context context) {
		super(context);
	}

	public MagicScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MagicScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void AddListener(MagicTextView textView) {
		listeners.add(textView);
	}

	/**
	 * Scrolls to (x, y) and starts the counts now in sight; the text views may have got their
	 * values after the last scroll. The check runs once the views are laid out.
	 */
	public void sendScroll(int x, int y) {
		scrollTo(x, y);
		post(new Runnable() {
			@Override
			public void run() {
				showValuesInSight();
			}
		});
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		showValuesInSight();
	}

	private void showValuesInSight() {
		Rect visible = new Rect();
		for (MagicTextView textView : listeners) {
			if (textView.getLocalVisibleRect(visible)) {
				textView.showValue();
			}
		}
	}
}
