/*
 * Passes ViewPager page events on to CreditLimitFragment: scrolling and scroll-state changes
 * redraw the pager container, and selecting a page moves the highlighted indicator dot.
 */
package com.rallevel.alrozo.creditlimit;

import android.support.v4.view.ViewPager;

public class CreditLimitFragment$MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
		final CreditLimitFragment fragment;

		public CreditLimitFragment$MyOnPageChangeListener(CreditLimitFragment creditLimitFragment){
			fragment = creditLimitFragment;
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			if(fragment.pagerContainer != null) {
				fragment.pagerContainer.invalidate();
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			if(fragment.pagerContainer != null) {
				fragment.pagerContainer.invalidate();
			}
		}

		@Override
		public void onPageSelected(int positon) {
			// updateIndicator also stores the position in currentIndex, which CreditLimitHandler
			// restores after a reload.
			fragment.updateIndicator(positon);
		}
		
	}
