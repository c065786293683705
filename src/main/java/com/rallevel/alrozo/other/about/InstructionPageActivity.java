/*
 * Shows a four-page swipeable guide of instruction images. initViewPager inflates one page per
 * drawable in imageId, decoding each bitmap up front, and hands the list to ViewPagerAdapter,
 * which attaches and detaches those same views. initViews then keeps every page alive and forwards
 * touches on the surrounding layout to the pager.
 */
package com.rallevel.alrozo.other.about;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class InstructionPageActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener {

	private RelativeLayout vp_contener_rl;
	ViewPager guidVp;
	private int[] imageId = new int[] {
			R.drawable.instruction_page1_image,
			R.drawable.instruction_page2_image,
			R.drawable.instruction_page3_image,
			R.drawable.instruction_page4_image };

	/**
	 * Used as the offscreen page limit. With four pages, a limit of 4 keeps them all attached, so
	 * none is destroyed while swiping.
	 */
	private static int TOTAL_COUNT = 4; // 一共有多少页

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_instruction);
	}

	/**
	 * 初始化页面
	 */
	@Override
	public void initViews() {
		vp_contener_rl = (RelativeLayout) findViewById(R.id.vp_contener_rl);
		initViewPager();
		guidVp.setOffscreenPageLimit(TOTAL_COUNT);
		guidVp.setPageMargin(0);
		vp_contener_rl.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Touches on the container outside the pager are replayed on it, so swiping
				// anywhere in the layout turns pages.
				return guidVp.dispatchTouchEvent(arg1);
			}
		});

	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bitmap);
		setNavigationTitle("版本说明");
	}

	private void initViewPager() {
		guidVp = (ViewPager) this.findViewById(R.id.guideVp);
		List<View> views = new ArrayList<View>();

		for (int i = 0; i < imageId.length; i++) {
			View view = LayoutInflater.from(InstructionPageActivity.this)
					.inflate(R.layout.layout_instruction_imageview, null);
			ImageView ib = (ImageView) view
					.findViewById(R.id.iv_instruction_page);
			Bitmap bm = BitmapUtils.readBitMap(this, imageId[i]);
			ib.setImageBitmap(bm);
			views.add(view);
		}
		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		guidVp.setAdapter(adapter);
		guidVp.setOnPageChangeListener(this);
	}

	class ViewPagerAdapter extends PagerAdapter {
		private final List<View> views;

		public ViewPagerAdapter(List<View> views) {
			this.views = views;
		}

		/**
		 * Removes the view from the pager but keeps it in the list, so instantiateItem can add the
		 * same instance again later.
		 */
		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(views.get(position));
		}

		@Override
		public int getCount() {
			// A null list yields zero pages rather than an exception.
			return views != null ? views.size() : 0;
		}

		/**
		 * Returns the view itself as the page key, so isViewFromObject can match pages by
		 * reference.
		 */
		@Override
		public Object instantiateItem(View view, int position) {
			((ViewPager) view).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View instantView, Object object) {
			return instantView == object;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		int bottom = guidVp.getBottom();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {

	}

}
