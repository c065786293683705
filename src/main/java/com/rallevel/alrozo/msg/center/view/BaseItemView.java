/*
 * Base for message list rows: a LinearLayout that stores the item it displays and, when built with
 * the context-only constructor, a LayoutInflater for subclasses to inflate their layout.
 */
package com.rallevel.alrozo.msg.center.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseItemView extends LinearLayout {
	public LayoutInflater mLayoutInflater;
	public Object item;
	public View view;

	public BaseItemView(Context context) {
		super(context);
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Leaves mLayoutInflater null; subclasses that inflate must go through the one-argument
	 * constructor.
	 */
	public BaseItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@SuppressLint("NewApi")
	public BaseItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setItem(Object item) {
		this.item = item;
	}
	
	public View getItemView(){
		return view;
	}

	public Object getItem() {
		return item;
	}

}
