/*
 * Shows a page titled 信用档案 under a navigation bar with the back button hidden; initContentView
 * sets up nothing in the inflated layout.
 */
package com.rallevel.alrozo.creditlimitfile;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseNewFragment;

public class CreditLimitFileFragment extends BaseNewFragment{

	@Override
	protected void setContentView() {
		setContentView(R.layout.fragment_creditlimitfile);
	}

	@Override
	public void setNavigationBarView() {
		setNavigationBar(R.layout.navagation_noback);
		setNavigationTitle("信用档案");
		setNavigationBackButtonVisible(false);
	}

	@Override
	public void initContentView() {

	}

	
}
