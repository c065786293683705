/*
 * Posts message 1 to the banner's scrollHandler, so scrolling runs on that handler's thread and
 * not on the timer's.
 */
package com.rallevel.alrozo.home.banner;

import java.util.TimerTask;

class AutoBannerTimerTask extends TimerTask {

	final AutoBannerView autoBannerView;

	AutoBannerTimerTask(AutoBannerView owner) {
		autoBannerView = owner;
	}

	@Override
	public void run() {
		autoBannerView.scrollHandler.sendMessage(autoBannerView.scrollHandler.obtainMessage(1));
	}
}
