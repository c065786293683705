/*
 * Handles the home index reply for HomeFragment. onStart shows the loading dialog if asked. A bad
 * connection or an exception closes it and switches to the error view. On success the reply is
 * parsed with Gson, and a successful reply with data restores the content layout. It then caches
 * the user info, ID card and credit, fills the menu, shows or hides the banners and fills the top
 * view before notifying home-page data-load observers. An unsuccessful reply shows the error view
 * and a toast. When parsing yields null, the views are left as they are.
 */
package com.rallevel.alrozo.home.fragment;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomePage;
import com.rallevel.alrozo.other.api.home.HomePageBanner;
import com.rallevel.alrozo.other.api.home.HomePageData;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.views.DataLoadObserver;

import java.util.ArrayList;

class HomePageResponseHandler extends ResponseHandler {

	final HomeFragment fragment;
	
	private final boolean showLoading;
	
	HomePageResponseHandler(HomeFragment fragment, boolean showLoading) {
		this.fragment = fragment;
		this.showLoading = showLoading;
	}
	
	@Override
	public void onBadConnected() {
		super.onBadConnected();
		fragment.closeLoading();
		fragment.showErrorView();
	}
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		fragment.closeLoading();
		fragment.showErrorView();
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
		// A null response becomes "null", which Gson parses to null, so the outer check is
		// skipped.
		HomePage homePage = gson.fromJson(String.valueOf(response), HomePage.class);
		if (homePage != null) {
			
			HomePageData data = homePage.getData();
			if ("1".equals(homePage.getSuccessful()) && data != null) {
				
				// Restores the content and hides the error view first, so a retry after a failure
				// brings the layout back.
				fragment.loadingView.setVisibility(View.VISIBLE);
				fragment.errorView.setVisibility(View.GONE);
				
				CommonBaseUserInfo commonBaseUserInfo = data.getBasicInfo();
				
				if (null != commonBaseUserInfo) {
					// Copies the top-level customer id into the basic info before caching it.
					commonBaseUserInfo.setCustId(homePage.getCustId());
					AccountManager.setBaseUserInfo(gson.toJson(commonBaseUserInfo));

					String idCard = commonBaseUserInfo.getIdcard();
					// Only a non-empty ID card overwrites the stored one.
					if (!TextUtils.isEmpty(idCard)) {
						AccountManager.setIdCard(idCard);
					}
				}
				
				AccountManager.saveHomePageCredit(gson.toJson(data.getCredit()));
				
				//设置menu
				fragment.menuView.setHomeMenuAdapter(data.getMenus(), data.getCredit());
				//设置banner
				
				ArrayList<HomePageBanner> banners = data.getBanners();
				// A null list or one with size 0 hides the banner area instead of passing an empty
				// list to the controller.
				if (null != banners && banners.size() > 0) {
					
					fragment.getBannerController().setBanners(banners);
				} else {
					
					fragment.getBannerController().hideBanner();
				}
				// menuView is reused across reloads, so it is detached before it is added again.
				fragment.topLayout.removeAllViews();
				fragment.topLayout.addView(fragment.menuView);
				fragment.topView.setTopValue(data);
				AlrozoAgent.getAlrozoAgent().notifyDataLoadObserver(DataLoadObserver.DataLoadEnterType.HOME_PAGE);
			} else {
				
				fragment.showErrorView();
				String errorDes = homePage.getErrorDescription();
				if (TextUtils.isEmpty(errorDes)) {
					ToastUtils.showToast(fragment.getActivity(), R.string.data_service_info);
				} else if("服务器异常".equals(errorDes)) {
					ToastUtils.showToast(fragment.getActivity(), R.string.data_service_info);
				} else {
					ToastUtils.showToast(fragment.getActivity(), errorDes);
				}
			}
			
		}
		
	}
	
}
