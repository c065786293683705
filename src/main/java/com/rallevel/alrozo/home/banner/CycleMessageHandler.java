/*
 * Drives CycleViewPager's auto-scroll loop. A scroll message moves to the next page unless the
 * user is dragging, records the time and schedules scrollRunnable one interval later. A reset
 * message only reschedules. Both ignore an empty banner list, and since nothing is then reposted,
 * the loop stops.
 */
package com.rallevel.alrozo.home.banner;

import android.content.Context;
import android.os.Message;

class CycleMessageHandler extends BaseBannerHandler {

	final CycleViewPager pager;

	CycleMessageHandler(CycleViewPager owner, Context context) {
		super(context);
		pager = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == pager.scrollMessage && pager.bannerViews.size() != 0) {
			if (!pager.isDragging) {
				int maxIndex = pager.bannerViews.size() + 1;
				// The modulo wraps back to page 0; with three banners, position 2 gives 0.
				int nextPosition = (pager.currentPosition + 1) % pager.bannerViews.size();
				pager.viewPager.setCurrentItem(nextPosition, true);
				if (nextPosition == maxIndex) {
					pager.viewPager.setCurrentItem(1, false);
				}
			}

			pager.lastScrollTime = System.currentTimeMillis();
			// Removing first keeps at most one pending runnable.
			pager.handler.removeCallbacks(pager.scrollRunnable);
			pager.handler.postDelayed(pager.scrollRunnable, pager.interval);
		} else if (msg.what == pager.resetMessage && pager.bannerViews.size() != 0) {
			pager.handler.removeCallbacks(pager.scrollRunnable);
			pager.handler.postDelayed(pager.scrollRunnable, pager.interval);
		}
	}
}
