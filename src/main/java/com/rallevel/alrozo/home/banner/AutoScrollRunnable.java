package com.rallevel.alrozo.home.banner;

class AutoScrollRunnable implements Runnable {

	final CycleViewPager pager;

	AutoScrollRunnable(CycleViewPager owner) {
		pager = owner;
	}

	@Override
	public void run() {
		if (pager.getActivity() == null || pager.getActivity().isFinishing()) {
			return;
		}

		if (!pager.isAutoScrolling) {
			return;
		}

		// Scroll only if the last scroll is nearly a full interval ago; otherwise reschedule.
		if (System.currentTimeMillis() - pager.lastScrollTime > pager.interval - 500) {
			pager.handler.sendEmptyMessage(pager.scrollMessage);
		} else {
			pager.handler.sendEmptyMessage(pager.resetMessage);
		}
	}
}
