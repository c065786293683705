/*
 * Shows a tappable logo image on the home page, built from a banner record, and sends taps either
 * to the banner's web page or to an ID-card check. onFinishInflate inflates the layout into this
 * view and binds the image, so setBannerLogo needs inflation to have happened first or logoView is
 * still null. A tap opens the web page when the cached user info holds an ID card number;
 * otherwise it hands off to CheckIdCardManager with a BannerIdCardObserver that wraps this view.
 */
package com.rallevel.alrozo.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomePageBanner;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.CheckIdCardManager;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.utils.CommonUtils;

/**
 * 首页logo布局
 */
public class HomeBannerView extends LinearLayout implements View.OnClickListener {

	/**
	 * 人性化图标
	 */
	private ImageView logoView;

	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * banner类
	 */
	private HomePageBanner banner;

	/**
	 * The constructors only keep the context; the logo view exists only after onFinishInflate has
	 * run.
	 */
	public HomeBannerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public HomeBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public HomeBannerView(Context context) {
		super(context);
		this.context = context;
	}

	private void bindViews() {
		logoView = (ImageView) findViewById(R.id.iv_home_logo);
		logoView.setOnClickListener(this);
	}

	/**
	 * 前往信用闯关
	 */
	final void openCreditStartLine() {
		IntentUtils.showCreditStartLineActivity(context, "extra_home_menu_entry");
	}

	/**
	 * 打开Banner链接
	 */
	final void openBannerWebPage() {
		// The channel is added with a leading ampersand, so the banner URL is expected to carry a
		// query already; a URL ending in ?id=7 becomes ?id=7&channel=android.
		String connectionStr = banner.getUrl() + "&channel=android";
		IntentUtils.showCommonWebViewActivity(context, connectionStr);
	}

	/**
	 * Logo响应事件
	 */
	@Override
	public void onClick(View v) {

		if (v == logoView) {

			// A tap is ignored until a banner with an image URL has been stored. A later null or
			// empty banner only hides the logo and keeps the earlier banner.
			if (banner == null) {
				return;
			}
			// 查询是否已经认证过身份证
			CommonBaseUserInfo userInfo = AccountManager
					.getCommonBaseUserInfo();
			if (userInfo != null
					&& !TextUtils.isEmpty(userInfo.getIdcard())) {
				openBannerWebPage();
			} else {
				CheckIdCardManager.checkIdCard(context, new BannerIdCardObserver(this));
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		LayoutInflater.from(context)
				.inflate(R.layout.layout_home_logo, this, true);
		bindViews();
	}

	/**
	 * 设置banner内容
	 */
	public void setBannerLogo(HomePageBanner banner) {

		if (banner == null || TextUtils.isEmpty(banner.getBannerUrl())) {
			logoView.setVisibility(View.GONE);
			return;
		} else {
			this.banner = banner;
			ImageLoader.getInstance().displayImage(banner.getBannerUrl(), logoView, CommonUtils
					.getDefaultDisplayOptions());
			logoView.setVisibility(View.VISIBLE);
		
		}
	}



}
