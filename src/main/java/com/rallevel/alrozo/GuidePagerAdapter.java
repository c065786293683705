/*
 * Pager adapter over a fixed list of prebuilt page views. instantiateItem adds the view at the
 * given position to the ViewPager and returns that same view as the page key, so isViewFromObject
 * compares by identity. destroyItem removes the view again, and a null list yields zero pages.
 */
package com.rallevel.alrozo;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

class GuidePagerAdapter extends PagerAdapter {

	final StartActivity activity;
	private final List<View> pages;

	public GuidePagerAdapter(StartActivity activity, List pagerViewList) {
		this.activity = activity;
		this.pages = pagerViewList;
	}

	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		ViewPager pViewPager = ((ViewPager) arg0);
		pViewPager.removeView(pages.get(arg1));
	}

	@Override
	public int getCount() {
		return null != pages ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		ViewPager pViewPager = ((ViewPager) arg0);
		pViewPager.addView(pages.get(arg1), 0);
		return pages.get(arg1);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return (arg0 == arg1);
	}

}
