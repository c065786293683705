/*
 * Supplies the fragment's prebuilt card views as ViewPager pages. getCount reads cardCount,
 * instantiateItem attaches the card at that index and returns the view itself as the page key, and
 * isViewFromObject matches by identity. destroyItem only detaches the view, so the same card
 * instance is attached again when the page comes back.
 */
package com.rallevel.alrozo.creditlimit;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rallevel.alrozo.creditlimit.view.CreditLimitCardView;

	class CreditLimitPagerAdapter extends PagerAdapter{

		final CreditLimitFragment fragment;
		
		CreditLimitPagerAdapter(CreditLimitFragment creditLimitFragment){
			fragment = creditLimitFragment;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			((ViewPager)container).removeView((View) object);
		}

		@Override
		public int getCount() {
			return fragment.cardCount;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(fragment.cardViews.get(position));
			CreditLimitCardView creditLimitCardView = fragment.cardViews.get(position);
			return fragment.cardViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
		
	}
