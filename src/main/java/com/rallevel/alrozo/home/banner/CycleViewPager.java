/*
 * Fragment hosting a banner pager with an auto-scroll loop and dot indicators. onCreateView
 * inflates the layout and creates the CycleMessageHandler, which, with AutoScrollRunnable, reads
 * and updates the package-visible fields below. Page events feed back into that loop: a drag sets
 * isDragging so the handler skips its move, and a settled page records lastScrollTime so the next
 * scroll waits about a full interval.
 */
package com.rallevel.alrozo.home.banner;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class CycleViewPager extends Fragment implements OnPageChangeListener {

	BaseViewPager viewPager;
	private BaseViewPager scrollablePager;
	BaseBannerHandler handler;
	List<ImageView> bannerViews = new ArrayList<ImageView>();
	/**
	 * Period in milliseconds; the runnable scrolls only once more than interval minus 500 ms have
	 * passed since lastScrollTime, so 5000 means after 4500 ms.
	 */
	int interval = 5000;
	int currentPosition = 0;
	boolean isDragging = false;
	private boolean isLooping = false;
	boolean isAutoScrolling = false;
	long lastScrollTime = 0L;

	/**
	 * Codes the handler tells apart: scroll moves a page, and reset only reschedules.
	 */
	int scrollMessage = 100;
	int resetMessage = 101;

	private ImageView[] indicatorImages;
	private LinearLayout indicatorLayout;
	private FrameLayout pagerContainer;
	final Runnable scrollRunnable = new AutoScrollRunnable(this);

	private void updateIndicator(int current) {
		// Every dot is cleared first, and current is marked only if it is a valid index; a larger
		// value leaves all dots plain.
		for (int i = 0; i < indicatorImages.length; i++) {
			indicatorImages[i].setBackgroundResource(R.drawable.banner_dot_normal);
		}
		if (indicatorImages.length > current) {
			indicatorImages[current].setBackgroundResource(R.drawable.banner_dot_selected);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.view_cycle_viewpager_contet, null);
		viewPager = (BaseViewPager) view.findViewById(R.id.vp);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_indicator);
		pagerContainer = (FrameLayout) view.findViewById(R.id.pager_container);
		handler = new CycleMessageHandler(this, getActivity());
		return view;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		// States follow ViewPager: 1 is dragging, 0 is idle and others are settling. On idle, the
		// time is recorded and the pager snaps to currentPosition without animation.
		if (arg0 == 1) {
			isDragging = true;
		} else if (arg0 == 0) {
			if (scrollablePager != null) {
				scrollablePager.setScrollable(true);
			}
			lastScrollTime = System.currentTimeMillis();
			viewPager.setCurrentItem(currentPosition, false);
			isDragging = false;
		} else {
			isDragging = false;
		}

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int position) {
		int maxIndex = bannerViews.size() - 1;
		currentPosition = position;
		if (isLooping) {
			// In loop mode the first and last pages are copies; jump to the real page.
			if (position == 0) {
				currentPosition = maxIndex - 1;
			} else if (position == maxIndex) {
				currentPosition = 1;
			}

			position = currentPosition - 1;
		}
		updateIndicator(position);
	}

}
