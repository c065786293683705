/*
 * Connects the home-screen banner view to banner data and to click handling. bindView must run
 * first, because setBanners and the click path use the context and views it stores. setBanners
 * ignores a null or empty list; otherwise it stops any running scroll, keeps the list, restarts
 * auto-scroll every 2000 ms with the dot drawables and registers itself for clicks. A click opens
 * the banner's link, except when the user has no ID card on file and the banner's extension is
 * "1": then an ID card check runs first and BannerIdCardObserver picks the link or the credit
 * start screen.
 */
package com.rallevel.alrozo.home.banner;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomePageBanner;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.CheckIdCardManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

import java.util.List;

public class HomeBannerController implements BannerItemClickListener {

	private List<HomePageBanner> banners;
	private Context context;
	private LinearLayout indicatorLayout;
	private static boolean bannerFlag = false;

	private AutoBannerView autoBannerView;

	void handleBannerClick(final HomePageBanner mBanners) {
		if (isDefaultBannerUrl(mBanners)) {
			HomeBannerController.setBannerFlag(true);
		}

		String url = mBanners.getUrl() + "&channel=android";
		IntentUtils.showCommonWebViewActivity(context, url);
	}

	public static void setBannerFlag(boolean flag) {
		HomeBannerController.bannerFlag = flag;
	}

	private boolean isDefaultBannerUrl(final HomePageBanner mBanners) {
		String bannerUrl = mBanners.getBannerUrl();

		if (TextUtils.isEmpty(bannerUrl)) {
			return false;
		}

		// Matches when the banner's image path is part of this fixed path, for example
		// "jyd-banner.png"; the empty check above matters because every string contains the empty
		// string.
		return "/banners/jyd-banner.png".contains(bannerUrl);
	}

	final void openCreditStartLine() {
		IntentUtils.showCreditStartLineActivity(context, "extra_home_menu_entry");
	}

	public void hideBanner() {
		if (autoBannerView != null) {
			autoBannerView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(int position) {
		if (banners == null || banners.size() == 0) {
			return;
		}
		// position must be a valid index into banners.
		final HomePageBanner mBanners = banners.get(position);
		String hasIdCard = mBanners.getExtension();
		CommonBaseUserInfo cursor = AccountManager.getCommonBaseUserInfo();

		if (cursor == null || TextUtils.isEmpty(cursor.getIdcard())) {
			if (TextUtils.isEmpty(hasIdCard) || !"1".equals(hasIdCard)) {
				handleBannerClick(mBanners);
				return;
			}
			CheckIdCardManager.checkIdCard(context, new BannerIdCardObserver(this, mBanners));
		} else {
			handleBannerClick(mBanners);
		}
	}

	public void bindView(Context context, View view) {
		this.context = context;
		autoBannerView = (AutoBannerView) view.findViewById(R.id.home_banner);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_indicator);
	}

	public void setBanners(List<HomePageBanner> banners) {
		if (banners == null || banners.size() == 0) {
			return;
		}
		stopBanner();
		this.banners = banners;
		autoBannerView.startAutoScroll(context, 2000, indicatorLayout, R.drawable.banner_dot_selected,
				R.drawable.banner_dot_normal, banners);
		autoBannerView.setMyOnItemClickListener(this);

	}

	public void stopBanner() {
		if (autoBannerView != null) {
			autoBannerView.stopAutoScroll();
		}
	}

}
