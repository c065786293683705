/*
 * A click listener whose onClick is empty, so any view given it handles clicks with no effect.
 */
package com.rallevel.alrozo.module.integral.httpUtil;

import android.view.View;

public class SelfieActivity implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	}

}
