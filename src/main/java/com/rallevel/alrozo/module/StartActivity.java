/*
 * Entry screen after the splash. If AccountManager reports a logged-in user, it starts an
 * asynchronous user-info fetch and goes straight to the main screen, finishing itself. Otherwise
 * it starts a location client and builds a four-page ViewPager of guide images with a row of dots;
 * reaching the last page swaps the dots for login and registration buttons. The buttons open the
 * next screen for a result, and onActivityResult finishes this screen when login reports back or
 * when a result arrives carrying REQUEST_CODE_MAIN.
 */
package com.rallevel.alrozo.module;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.api.UserCenterInfoData;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.user.LoginActivity;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tencent.weibo.sdk.android.api.util.Util;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：引导页
 */
public class StartActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Container around the pager; its touch listener forwards every event to the pager so touches
	 * anywhere in it drive the paging.
	 */
	private RelativeLayout vp_contener_rl;
	private ViewPager guidVp;
	private LinearLayout layoutDotView;
	private View layoutLoginRegisterView; // 登录注册两个按钮
	/**
	 * One guide page is built per entry, so this array's length must match TOTAL_COUNT and the
	 * hard-coded last index 3 in onPageSelected.
	 */
	private int[] imageId = { R.drawable.start_1, R.drawable.start_2, R.drawable.start_3,  R.drawable.start_4 };
	private LocationClient mLocationClient;
	/**
	 * Sets both the number of dots and the pager's off-screen limit.
	 */
	private static int TOTAL_COUNT = 4; // 页面数
	private final int REQUEST_CODE_LOGIN = 0xFF;
	private final int REQUEST_CODE_SCAN = 0xFE;

	/**
	 * Filled from the "exitlogin" extra; when non-empty, onResume jumps straight to the last page
	 * with the buttons.
	 */
	private String userExitLogin; // 用户退出登录

	private Button loginBtn;
	private Button scanBtn;

	/**
	 * Result codes checked in onActivityResult to decide whether this screen should finish.
	 */
	protected final int RESULT_CODE_BACK = 0xEE;
	protected final int REQUEST_CODE_MAIN = 0xDF;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before onResume, which reads userExitLogin.
		initParam();
		AlrozoApp.pushStack(this);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_start);
		if (AccountManager.isLogin()) {
			// The fetch is asynchronous and the next line does not wait for it; the result reaches
			// AccountManager whenever the reply arrives.
			loadUserInfo(AccountManager.getCustomerId());
			showGoToMainPage();
		} else {
			initView();
		}
	}

	private void initParam() {
		Intent intent = getIntent();
		if (intent.hasExtra("exitlogin")) {
			userExitLogin = (String) intent.getSerializableExtra("exitlogin");
		}
	}

	private void showGoToMainPage() {
		// Persists the value "1" under the key "StartActivity" before opening the main screen.
		Util.saveSharePersistent(this, "StartActivity", "1");
		IntentUtils.showMainActivity(this);
		finish();
	}

	// 拉取用户信息
	private void loadUserInfo(String custId) {
		HttpRequest httpRequest = AppRequestFactory.createUserInfoRequest(custId);
		httpRequest.setResponseHandler(new ResponseHandler() {

			public void onSuccess(Object content) {
				super.onSuccess(content);
				Gson gson = new Gson();
				try {
					// The reply is converted with String.valueOf and parsed by Gson; info is
					// stored only when successful equals 1 and data is non-null, with the customer
					// id copied from the wrapper into it. Any parse exception is printed and
					// leaves the stored info unchanged.
					UserCenterInfoData userCenterInfoData = gson.fromJson(String.valueOf(content), UserCenterInfoData.class);
					if (userCenterInfoData != null && userCenterInfoData.getSuccessful() == 1) {
						UserCenterInfo userCenterInfo = userCenterInfoData.getData();
						if (userCenterInfo != null) {
							userCenterInfo.setCustomerid(userCenterInfoData.getCustId());
							AccountManager.setUserCenterInfo(userCenterInfo);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
			}

			public void onStart() {
				super.onStart();
			}

			public void onBadConnected() {
				super.onBadConnected();
				// Only a lost connection gets a visible message; other failures pass silently to
				// the base handler.
				ToastUtils.showToast(getApplicationContext(), R.string.net_not_connected);
			}
		});

		// Runs on the app-wide HTTP engine shared through AlrozoApp.
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private void initView() {
		// 初始化定位操作
		mLocationClient = AlrozoApp.getInstance().mLocationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度，默认值gcj02
		option.setScanSpan(10000);// 设置发起定位请求的间隔时间为10000ms
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
		mLocationClient.setLocOption(option);
		// The client is the shared instance held by the app object, so the options set here apply
		// wherever else it is used.
		mLocationClient.start();

		layoutLoginRegisterView = findViewById(R.id.layoutLoginRegisterView);
		initNavigationDotView();
		vp_contener_rl = (RelativeLayout) findViewById(R.id.vp_contener_rl);
		initViewPager();
		// With the limit equal to the page count, all four pages stay attached once created.
		guidVp.setOffscreenPageLimit(TOTAL_COUNT);
		guidVp.setPageMargin(0);
		vp_contener_rl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return guidVp.dispatchTouchEvent(event);
			}
		});
		// Clears the stored "mobile" and "pass" values to empty strings whenever the guide is
		// shown.
		AlrozoApp.getInstance().setSharedPreference("mobile", "");
		AlrozoApp.getInstance().setSharedPreference("pass", "");
	}

	// 初始化画点
	@SuppressLint("NewApi")
	private void initNavigationDotView() {
		layoutDotView = (LinearLayout) findViewById(R.id.layoutDotView);
		// One dot per page, with dot 0 highlighted to match the pager's initial page.
		for (int i = 0; i < TOTAL_COUNT; i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.navigation_imageview, null);
			final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
			if (i == 0) {
				imageView.setBackgroundResource(R.drawable.guide_doc_selected);
			} else {
				imageView.setBackgroundResource(R.drawable.guide_doc);
			}
			layoutDotView.addView(view);
		}
	}

	// 初始化ViewPager
	private void initViewPager() {
		guidVp = (ViewPager) findViewById(R.id.start_vp);
		List<View> views = new ArrayList<View>();
		// Pages are inflated up front and kept in a list, so the adapter never creates views
		// lazily.
		for (int i = 0; i < imageId.length; i++) {
			View iv = LayoutInflater.from(this).inflate(R.layout.item_new_guide_image, null);
			ImageView imageView = (ImageView) iv.findViewById(R.id.new_guide_image);
			imageView.setImageResource(imageId[i]);
			views.add(iv);
		}
		loginBtn = (Button) findViewById(R.id.start_login);
		loginBtn.setOnClickListener(this);
		scanBtn = (Button) findViewById(R.id.start_scan);
		scanBtn.setOnClickListener(this);
		guidVp.setAdapter(new ViewPagerAdapter(views));
		guidVp.setOnPageChangeListener(this);
	}

	/**
	 * Serves the prebuilt page views; instantiateItem returns the view itself as the page key,
	 * which is why isViewFromObject can compare by identity.
	 */
	class ViewPagerAdapter extends PagerAdapter {
		private final List<View> views;

		public ViewPagerAdapter(List<View> views) {
			this.views = views;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public int getCount() {
			// A null list is reported as zero pages.
			return views != null ? views.size() : 0;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		guidVp.getBottom();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int currentIndex) {
		// Rebuilds the dots rather than updating them: it counts the current dots, removes them,
		// and inflates the same number again, highlighting only currentIndex. Selecting page 2,
		// for example, gives dots 0, 1 and 3 plain and dot 2 selected.
		int childCount = layoutDotView.getChildCount();
		layoutDotView.removeAllViews();
		for (int idx = 0; idx < childCount; idx++) {
			View view = LayoutInflater.from(this).inflate(R.layout.navigation_imageview, null);
			final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
			if (currentIndex == idx) {
				imageView.setBackgroundResource(R.drawable.guide_doc_selected);
			} else {
				imageView.setBackgroundResource(R.drawable.guide_doc);
			}
			layoutDotView.addView(view);
		}

		// Index 3 is the last of the four pages, where the dots give way to the login and
		// registration buttons.
		if (currentIndex == 3) {
			layoutDotView.setVisibility(View.GONE);
			layoutLoginRegisterView.setVisibility(View.VISIBLE);
		} else {
			layoutDotView.setVisibility(View.VISIBLE);
			layoutLoginRegisterView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Stays 0 for the registration button; only login sets REQUEST_CODE_LOGIN, which
		// onActivityResult checks.
		int request_code = 0x00;
		switch (v.getId()) {
		case R.id.start_scan:
			intent.setClass(StartActivity.this, RegistFirstActivity.class);
			break;
		case R.id.start_login:
			request_code = REQUEST_CODE_LOGIN;
			// Records a "button" analytics event labelled 登录 before opening the login screen.
			TCAgent.onEvent(StartActivity.this, "button", "登录");
			intent.setClass(StartActivity.this, LoginActivity.class);
			break;
		default:
			break;
		}
		startActivityForResult(intent, request_code);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(userExitLogin)) {
			// The second argument animates the jump to the last page.
			guidVp.setCurrentItem(3, true);
		}
		// The push SDK calls are paired: onResume here and onPause in the method below.
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		JPushInterface.onPause(this);
		super.onPause();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Login returning RESULT_CODE_BACK closes this screen.
		if ((requestCode == REQUEST_CODE_LOGIN) && (resultCode == RESULT_CODE_BACK)) {
			finish();
		}

		// Any request other than REQUEST_CODE_SCAN that returns REQUEST_CODE_MAIN also finishes
		// here; registration, for example, is started with request code 0, so a REQUEST_CODE_MAIN
		// result from it passes this check and closes the guide.
		if (resultCode == REQUEST_CODE_MAIN) { // 判断是否登录返回
			// 如果不是返回二维码登录界面
			if (requestCode != REQUEST_CODE_SCAN) {
				finish(); // 结束引导页
			}
		}
	}
}
