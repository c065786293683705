package com.rallevel.alrozo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that is as tall as all its rows, for a list inside a scrolling page (the small
 * assistant's questions and answers): the page scrolls, not the list.
 */
public class ExtListView extends ListView {

	public ExtListView(Context context) {
		super(context);
	}

	public ExtListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExtListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expanded);
	}
}
