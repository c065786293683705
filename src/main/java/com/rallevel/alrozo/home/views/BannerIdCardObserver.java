/*
 * Maps a boolean check result to a banner action: true opens the banner's web page, false opens
 * its credit start flow.
 */
package com.rallevel.alrozo.home.views;

import com.rallevel.alrozo.other.observer.AlrozoObserver.CheckIdCardExsitObserver;

class BannerIdCardObserver implements CheckIdCardExsitObserver {
    final HomeBannerView banner;

    BannerIdCardObserver(HomeBannerView banner) {
        this.banner=banner;
    }

    @Override
    public void handle(boolean isShow) {
        if (isShow) {
            banner.openBannerWebPage();
        } else {
            banner.openCreditStartLine();
        }
    }
}
