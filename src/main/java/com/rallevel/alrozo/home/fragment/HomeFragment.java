/*
 * Home screen with a top view, a menu, a banner carousel, an error view and a hidden WebView that
 * is preloaded when views are set up and again on every resume. loadHomeData sends two requests.
 * The index query goes to HomePageResponseHandler, which fills the menu, the banners and the top
 * view. The pending-repayment count goes to RepaymentNumCallbackImpl. Retry clicks on the error
 * view and refreshes from the top view both call loadHomeData(true). Those helper classes read the
 * package-visible view fields directly, so initContentView must have assigned them before any
 * response arrives.
 */
package com.rallevel.alrozo.home.fragment;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.home.banner.HomeBannerController;
import com.rallevel.alrozo.home.views.HomeMenuView;
import com.rallevel.alrozo.home.views.HomeTopView;
import com.rallevel.alrozo.other.api.home.HomeModel;
import com.rallevel.alrozo.other.base.BaseNewFragment;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.PreWebViewManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.EntryUtil;
import com.rallevel.alrozo.views.CommonErrorView;

/**
 * 首页，有menu菜单以及banner轮播图。
 * 
 */
public class HomeFragment extends BaseNewFragment  {
	
	/**
	 * Holds the home content layout rather than a spinner: showErrorView hides it, a successful
	 * response shows it again, and the banner controller is bound to it.
	 */
	View loadingView;
	
	CommonErrorView errorView;
	
	/**
	 * 顶部
	 */
	HomeTopView topView;
	
	/**
	 * 顶部布局
	 */
	LinearLayout topLayout;
	
	/**
	 * menu菜单
	 */
	HomeMenuView menuView;
	
	/**
	 * 轮播控制器
	 */
	private HomeBannerController bannerController;
	
	private WebView webView;
	
	private HomeFragmentIdCardObserver idCardObserver = new HomeFragmentIdCardObserver(this);
	
	private Handler handler = new Handler();
	
	public HomeFragment() {
	}
	
	@Override
	public void initContentView() {
		this.webView = (WebView)getCommonBaseView().findViewById(R.id.home_hidden_web_view);
		// Preloading starts as soon as the hidden WebView is found, so it is ready before the
		// first resume.
		PreWebViewManager.getPreWebViewManager().preWebView(webView, getActivity());
		topView = (HomeTopView) getCommonBaseView().findViewById(R.id.home_top_view);
		topView.setUserHomeItemCallBack(new HomeTopItemCallbackImpl(this));
		topLayout = (LinearLayout)getCommonBaseView().findViewById(R.id.home_top_layout);
		menuView = new HomeMenuView(getActivity());
		loadingView = getCommonBaseView().findViewById(R.id.home_content_layout);
		// Must come after loadingView is assigned, because the banner controller binds to that
		// layout; getBannerController creates the controller on first use.
		getBannerController().bindView(getActivity(), loadingView); 
		errorView = (CommonErrorView)getCommonBaseView().findViewById(R.id.common_error_view);
		// A tap on the error view reloads the home data with the loading dialog shown.
		errorView.setUserClickViewObserver(new RetryClickObserverImpl(this));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Preloads again on each resume; preloadWebView skips the call while webView is still
		// unassigned.
		preloadWebView();
	}
	
	private void preloadWebView() {
		if (null != webView) {
			PreWebViewManager.getPreWebViewManager().preWebView(webView, getActivity());
		}
	}
	
	/**
	 * 切换到额度页面
	 */
	final void openCreditLimitTab() {
		AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(EntryUtil.EntranceMainPageTabType.CreditLimit);
	}
	
	/**
	 * Lazily creates one controller and returns the same instance afterwards, so initContentView
	 * and the response handler work on the same banner.
	 */
	final HomeBannerController getBannerController() {
		
		if(bannerController == null) {
			
			bannerController = new HomeBannerController();
		}
		
		return bannerController;
	}
	
	final void showErrorView() {
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Only stops the banner rotation; it does not fetch new banner data.
	 */
	public void refreshBanner() {
		
		getBannerController().stopBanner();
	}
	
	public void loadHomeData(boolean isShowLoading) {
		// regId falls back to an empty string when it was never stored, and the query is sent
		// anyway.
		String regId = AlrozoApp.getSharedPreference().getString("regId", "");
		HttpRequest httpRequest = AppRequestFactory.createIndexQuery(getActivity(),regId);
		httpRequest.setResponseHandler(new HomePageResponseHandler(this, isShowLoading));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		
		//加载首页待还款状态
		HomeModel homeModel = new HomeModel();
		homeModel.loadHomeRepaymentNum(new RepaymentNumCallbackImpl(this));
	}
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.fragment_home);
	}

	@Override
	public void setNavigationBarView() {
		setNavigationBar(R.layout.navigation_bar_main_lunch);
		setNavigationTitle("DemoApp");
		setNavigationBackButtonVisible(false);
	}
	
}
