/*
 * Forwards a click on the navigation bar's back area to the owning fragment's onBackAction.
 */
package com.rallevel.alrozo.other.base;

import android.view.View;

class BackLayoutListener implements View.OnClickListener {
	final BaseNewFragment fragment;

	BackLayoutListener(BaseNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackAction();
	}
}
