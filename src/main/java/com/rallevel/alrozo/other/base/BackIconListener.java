/*
 * Forwards a click on the navigation bar's back icon to the owning fragment's onBackAction.
 */
package com.rallevel.alrozo.other.base;

import android.view.View;

class BackIconListener implements View.OnClickListener {
	final BaseNewFragment fragment;

	BackIconListener(BaseNewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onBackAction();
	}
}
