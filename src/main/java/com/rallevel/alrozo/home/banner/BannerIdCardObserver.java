/*
 * Receives the ID card check for one clicked banner: if a card exists, the banner link opens;
 * otherwise the controller opens the credit start screen.
 */
package com.rallevel.alrozo.home.banner;

import com.rallevel.alrozo.other.api.home.HomePageBanner;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

class BannerIdCardObserver implements AlrozoObserver.CheckIdCardExsitObserver {

	private final HomePageBanner mBanners;

	final HomeBannerController owner;

	BannerIdCardObserver(HomeBannerController owner, HomePageBanner banners) {
		this.owner = owner;
		this.mBanners = banners;
	}

	@Override
	public void handle(boolean isIdCardExsit) {
		if (isIdCardExsit) {
			owner.handleBannerClick(mBanners);
		} else {
			owner.openCreditStartLine();
		}
	}

}
