/*
 * Handles the home index reply for HomeNewFragment. onStart shows the loading dialog only when
 * asked to. A bad connection or an exception closes the dialog, hides the loading view and shows
 * the error view. On success the JSON is parsed with Gson. When it is marked successful and
 * carries data, the user info, ID card and credit are cached in AccountManager, the menu, top item
 * and banner are filled, and home-page data-load observers are notified. Otherwise the error view
 * is shown together with a toast.
 */
package com.rallevel.alrozo.home.fragment;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomePage;
import com.rallevel.alrozo.other.api.home.HomePageData;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.views.DataLoadObserver;

class HomeNewResponseHandler extends ResponseHandler {
	
	final HomeNewFragment fragment;
	
	/**
	 * False for the top view's pull refresh, which passes false, so no dialog covers the screen.
	 */
	private final boolean showLoading;
	
	HomeNewResponseHandler(HomeNewFragment fragment, boolean showLoading) {
		this.fragment = fragment;
		this.showLoading = showLoading;
	}
	
	@Override
	public void onBadConnected() {
		super.onBadConnected();
		fragment.closeLoading();
		fragment.setLoadingVisible(false);
		fragment.setErrorVisible(true);
	}
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		fragment.closeLoading();
		fragment.setLoadingVisible(false);
		fragment.setErrorVisible(true);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		if (showLoading) {
			fragment.showLoading("");
		}
		
	}
	
	@Override
	public void onSuccess(Object response) {
		super.onSuccess(response);
		fragment.closeLoading();
		Logger.ee("loadHomePageData=" + response);
		Gson gson = new Gson();
		// A null response becomes the text "null", which Gson parses to null, and that leads to
		// the final else branch.
		HomePage homePage = gson.fromJson(String.valueOf(response), HomePage.class);
		if (homePage != null) {
			HomePageData data = homePage.getData();
			// Comparing from the literal side means a missing successful flag simply counts as
			// failure, without an exception.
			if ("1".equals(homePage.getSuccessful()) && data != null) {
				CommonBaseUserInfo commonBaseUserInfo = data.getBasicInfo();
				if (null != commonBaseUserInfo) {
					// Copies the top-level customer id into the basic info before it is
					// serialised, so the cached info carries it.
					commonBaseUserInfo.setCustId(homePage.getCustId());
					AccountManager.setBaseUserInfo(gson.toJson(commonBaseUserInfo));

					String idCard = commonBaseUserInfo.getIdcard();
					// An empty ID card in the reply leaves any previously stored card untouched.
					if (!TextUtils.isEmpty(idCard)) {
						AccountManager.setIdCard(idCard);
					}
				}
				// HomeNewFragment.onClick reads this cached credit back to decide between the
				// dialog and the repayment page.
				AccountManager.saveHomePageCredit(gson.toJson(data.getCredit()));
				fragment.menuView.setHomeMenuAdapter(data.getMenus(), data.getCredit());
				// menuView is a single instance that is re-added on every reload, so it is
				// detached first; Android throws if a view that already has a parent is added
				// again.
				fragment.contentLayout.removeAllViews();
				fragment.contentLayout.addView(fragment.menuView);
				// Goes through the static field, so the top view of the most recently initialised
				// fragment is updated.
				HomeNewFragment.topItemView.setTopValue(data);
				fragment.bannerView.setBannerLogo(data.getBanner());
				fragment.setLoadingVisible(true);
				fragment.setErrorVisible(false);
				AlrozoAgent.getAlrozoAgent().notifyDataLoadObserver(DataLoadObserver.DataLoadEnterType.HOME_PAGE);
			} else {
				fragment.setLoadingVisible(false);
				fragment.setErrorVisible(true);
				String errorDes = homePage.getErrorDescription();
				if (TextUtils.isEmpty(errorDes)) {
					ToastUtils.showToast(fragment.getActivity(), R.string.data_service_info);
				} else {
					// The server's generic "服务器异常" message is replaced by the app's own string
					// resource, as is an empty description.
					if("服务器异常".equals(errorDes)) {
						ToastUtils.showToast(fragment.getActivity(), R.string.data_service_info);
					} else {
						ToastUtils.showToast(fragment.getActivity(), errorDes);
					}
				}
			}
			
		} else {
			ToastUtils.showToast(fragment.getActivity(), R.string.data_service_info);
			fragment.setLoadingVisible(false);
			fragment.setErrorVisible(true);
		}
		
		
	}

}
