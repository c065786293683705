/*
 * Newer home screen made of a top item view, a banner view, a menu placed inside contentLayout,
 * and loading and error views. initContentView finishes by calling loadHomePageData(true), and
 * HomeNewResponseHandler then fills these views through package access. The right navigation
 * button, labelled 账单, checks the cached home-page credit: without credit it shows a dialog that
 * leads to the credit-limit tab, and with credit it opens the repayment web page. The error view
 * and the top view's refresh both reload the data. topItemView is static so that closeCountDown
 * can cancel the countdown without a fragment instance.
 */
package com.rallevel.alrozo.home.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.home.views.HomeBannerView;
import com.rallevel.alrozo.home.views.HomeMenuView;
import com.rallevel.alrozo.home.views.HomeTopItemView;
import com.rallevel.alrozo.other.api.home.HomePageCredit;
import com.rallevel.alrozo.other.base.BaseNewFragment;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.views.CommonErrorView;
import com.rallevel.alrozo.views.ViewClickObserver;

public class HomeNewFragment extends BaseNewFragment implements View.OnClickListener,ViewClickObserver {
	
	HomeBannerView bannerView;
	
	private View loadingView;
	
	private CommonErrorView errorView;
	
	/**
	 * 顶部
	 */
	static HomeTopItemView topItemView;
	
	/**
	 * Null until setUserClickHomeTopViewObserver is called; while it is null, refreshTopItem does
	 * nothing.
	 */
	private HomeTopObserver topObserver;
	
	/**
	 * 顶部布局
	 */
	LinearLayout contentLayout;
	
	/**
	 * menu菜单
	 */
	HomeMenuView menuView;
	
	/**
	 * Package-visible so HomeNewTopItemCallbackImpl can pass it to CheckIdCardManager; the check
	 * result comes back to this fragment.
	 */
	HomeNewIdCardObserver idCardObserver = new HomeNewIdCardObserver(this);
	
	@Override
	public void initContentView() {
		contentLayout = (LinearLayout)getCommonBaseView().findViewById(R.id.home_top_layout);
		menuView = new HomeMenuView(getActivity());
		// Assigning the static field means the most recently initialised fragment's view is the
		// one that closeCountDown and the response handler use.
		topItemView = (HomeTopItemView) getCommonBaseView().findViewById(R.id.home_top_view);
		topItemView.setUserHomeItemCallBack(new HomeNewTopItemCallbackImpl(this));
		bannerView = (HomeBannerView)getCommonBaseView().findViewById(R.id.home_banner_view);
		errorView = (CommonErrorView)getCommonBaseView().findViewById(R.id.common_error_view);
		// The fragment itself is the retry observer, so error-view taps arrive in onViewClick.
		errorView.setUserClickViewObserver(this);
		loadingView = getCommonBaseView().findViewById(R.id.home_loading_view);
		// Called last because the response handler writes to every view assigned above.
		loadHomePageData(true);
	}
	
	public void loadHomePageData(boolean isShowLoading) {
		// An empty regId is used when none was stored; the request is still sent.
		String regId = AlrozoApp.getSharedPreference().getString("regId", "");
		HttpRequest httpRequest = AppRequestFactory.createIndexQuery(getActivity(),regId);
		httpRequest.setResponseHandler(new HomeNewResponseHandler(this, isShowLoading));
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	public void setUserClickHomeTopViewObserver(final HomeTopObserver observer) {
		this.topObserver = observer;
	}
	
	/**
	 * 打开还款页面
	 */
	private void openRepaymentPage() {
		
		// Builds the URL as the common API base + "/repayment.html?custId=<customer
		// id>&channel=android&appVersion=<version name>", then opens it in the common web view
		// activity.
		StringBuilder sb = new StringBuilder();
		sb.append(AlrozoApp.getApiConfig().getApiCommonUrl())
		.append("/repayment.html").append("?")
		.append("custId=").append(AccountManager.getCustomerId())
		.append("&channel=android")
		.append("&appVersion=").append(DeviceUtil.getVersionName(getActivity()));
		
		IntentUtils.showCommonWebViewActivity(getActivity(), sb.toString());
	}
	
	private void showCreditLimitDialog() {
		// The "立得额度" button gets a CreditLimitClickListener that switches to the credit-limit tab;
		// "再逛逛" has a null listener.
		DialogUtils.showTwoBtnDialog("您还没有信用的额度，增加授权3分钟立得额度，有信用就有明天~", "立得额度", new CreditLimitClickListener(this),
				"再逛逛", null, getActivity());
	}
	
	/**
	 * Holds home_loading_view, which the response handler shows on success and hides on failure,
	 * so here it acts as the content area.
	 */
	void setLoadingVisible(boolean isVisible) {
		if(isVisible) {
			loadingView.setVisibility(View.VISIBLE);
		} else {
			loadingView.setVisibility(View.GONE);
		}
	}
	
	void setErrorVisible(boolean isVisible) {
		if(isVisible) {
			errorView.setVisibility(View.VISIBLE);
		} else {
			errorView.setVisibility(View.GONE);
		}
	}
	
	
	@Override
	protected void setContentView() {
		setContentView(R.layout.fragment_home_new);
	}

	@Override
	public void setNavigationBarView() {
		setNavigationBar(R.layout.navigation_bar_main_lunch);
		setNavigationTitle("DemoApp");
		setNavigationBackButtonVisible(false);
		// Registers this fragment as the button's listener, which routes taps to onClick below.
		setNavigationDoneButtonTitle("账单", this);
		setNavigationDoneButtonVisible(true);
	}

	@Override
	public void onClick(View v) {
		// Only taps on the right navigation button (the bill button set up above) are handled.
		if (v == butnNavigationRight) {
			HomePageCredit credit = AccountManager.getHomePageCredit();
			// Credit that was never cached, or one whose isAmount is false, leads to the prompt
			// dialog instead of the repayment page.
			if (null == credit || !credit.isAmount()) {
				showCreditLimitDialog();
			} else {
				openRepaymentPage();
			}
		}
	}
	
	/**
	 * 通知观察者刷新首页顶部
	 */
	void refreshTopItem() {
		if (null != topObserver) {
			topObserver.refresh();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * 关闭倒计时
	 */
	public static void closeCountDown() {
		// topItemView stays null until some fragment has run initContentView, so the call is
		// skipped before then.
		if (null != topItemView) {
			topItemView.cancelCountDown();
		}
	}

	/**
	 * 重新加载首页的数据
	 */
	@Override
	public void onViewClick() {
		// Reloads with the loading dialog, as on the first load.
		loadHomePageData(true);
	}
}
