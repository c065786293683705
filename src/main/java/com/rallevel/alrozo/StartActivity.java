/*
 * Guide screen shown before login: it builds four full-screen image pages in a ViewPager with a
 * matching row of dot indicators, and offers login and register buttons that launch their screens
 * carrying a BIEntity that describes the action. onCreate reads the intent extras, registers the
 * activity with AlrozoApp, hides the navigation bar and builds the layout. On a launch where no
 * first-start flag is stored, it also stores the flag and fires a user statistics trigger. Each
 * page change rebuilds the dot row so that only the selected dot is highlighted, and when the
 * activity is opened after a settings logout it jumps to the last page.
 */
package com.rallevel.alrozo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.other.api.bi.BIEntity;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.BIManager;
import com.rallevel.alrozo.other.utils.BitmapUtils;
import com.rallevel.alrozo.other.utils.NavigationControlViewUtil;
import com.rallevel.alrozo.user.login.LoginActivity;
import com.rallevel.alrozo.user.register.RegisterNewActivity;
import com.rallevel.alrozo.utils.DateUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 引导页面，里面只包含引导页
 */
public class StartActivity extends BaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Package-visible so that TouchForwardListener can forward root-layout touches to it.
	 */
	ViewPager viewPager;
	/**
	 * Sets both the number of dots and the off-screen page limit; it matches the four entries of
	 * pageImages, so the two must be changed together to keep dots and pages in step.
	 */
	private static int pageCount = 4;
	private int[] pageImages = { R.drawable.alrozo_guide_01,
			R.drawable.alrozo_guide_02, R.drawable.alrozo_guide_03,
			R.drawable.alrozo_guide_04 };
	private Button loginButton, registerButton;
	private RelativeLayout rootLayout;
	private LinearLayout indicatorLayout;
	private View bottomView;
	/**
	 * Set only when the launching intent carries from_setting_exit; a non-empty value makes
	 * onResume jump to the last page.
	 */
	private String fromSettingExit;
	private String startTime;

	/**
	 * 读取意图传递过来的数据。
	 */
	private void readIntentExtras() {
		// The extra is read as a Serializable and cast to String, so a non-String value under this
		// key throws ClassCastException.
		Intent intent = this.getIntent();
		if (intent.hasExtra("from_setting_exit")) {
			fromSettingExit = (String) intent
					.getSerializableExtra("from_setting_exit");
		}
	}

	private void initLayout() {
		// 引导页下面登录注册按钮等一些布局
		bottomView = findViewById(R.id.start_guide_bottom_layout);
		bottomView.setVisibility(View.VISIBLE);
		// The dots must exist before any page is selected, because onPageSelected rebuilds exactly
		// as many dots as indicatorLayout already holds.
		initIndicators();

		rootLayout = (RelativeLayout) findViewById(R.id.start_guide_root);

		initViewPager();
		// With a limit of 4 and four pages, every page stays attached to the pager at once.
		viewPager.setOffscreenPageLimit(pageCount);
		viewPager.setPageMargin(0);

		// 每个页面上都有一个大的图片，其会阻止viewpagert的横滑。这个函数可以解决这个问题。
		rootLayout.setOnTouchListener(new TouchForwardListener(this));
	}

	/**
	 * 初始化下面的几个点
	 */
	@SuppressLint("NewApi")
	private void initIndicators() {
		indicatorLayout = (LinearLayout) findViewById(R.id.start_guide_linear_layout);
		// Dot 0 starts highlighted because the pager opens on page 0.
		for (int i = 0; i < pageCount; i++) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(
					R.layout.pager_indicator_layout_item, null);
			ImageView ivIndicator = (ImageView) view
					.findViewById(R.id.iv_indicator_mark);
			if (i == 0) {
				ivIndicator
						.setBackgroundResource(R.drawable.guide_viewpager_point_show);
			} else {
				ivIndicator
						.setBackgroundResource(R.drawable.guide_viewpager_point_none);
			}
			indicatorLayout.addView(view);
		}
	}

	/**
	 * 初始化几个页面，填充数据，添加到viewpager
	 */
	private void initViewPager() {
		viewPager = (ViewPager) findViewById(R.id.start_guide_view_pager);
		List<View> pagerViewList = new ArrayList<View>();
		// All page views are inflated up front, each with its own background bitmap from
		// BitmapUtils.readBitMap, and handed to GuidePagerAdapter as a single list.
		for (int i = 0; i < pageImages.length; i++) {
			View startImageView = LayoutInflater.from(this).inflate(
					R.layout.fragment_guide_layout, null);
			((ImageView) startImageView.findViewById(R.id.iv_page_background))
					.setImageBitmap(BitmapUtils.readBitMap(this, pageImages[i]));
			pagerViewList.add(startImageView);
		}

		// The buttons are looked up in the activity layout rather than inside a page, and this
		// activity handles their clicks.
		loginButton = (Button) findViewById(R.id.start_login_btn);
		loginButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.start_register_btn);
		registerButton.setOnClickListener(this);

		PagerAdapter pagerAdapter = new GuidePagerAdapter(this, pagerViewList);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before initLayout, whose findViewById calls depend on it.
		setContentView(R.layout.a_start_alrozo);

		readIntentExtras();

		AlrozoApp.pushStack(this);
		NavigationControlViewUtil.hideNavigationH(flContent);

		initLayout();

		// 首次启动时记录标志位并触发用户统计
		if (TextUtils.isEmpty(AccountManager.getAppFristState())) {

			// Once the flag is stored, the empty check fails, so biUserTrigger is not repeated
			// while the stored value stays non-empty.
			AccountManager.setAppFristState("frist");
			BIManager.biUserTrigger(this);
		}
	}

	/**
	 * 用户从设置页面退出登录之后，直接显示最后一页引导页。
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (!TextUtils.isEmpty(fromSettingExit)) {
			// Index 3 is the last of the four pages. Because this runs on every resume while the
			// extra is set, it scrolls there smoothly each time, and onPageSelected updates the
			// dots.
			viewPager.setCurrentItem(3,true);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		viewPager.getBottom();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Counts the existing dots before clearing them, then re-inflates that many with only
		// index arg0 highlighted; for example, selecting page 2 of 4 gives the dots none, none,
		// show, none.
		int size = indicatorLayout.getChildCount();
		indicatorLayout.removeAllViews();
		for (int i = 0; i < size; i++) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View view = inflater.inflate(
					R.layout.pager_indicator_layout_item, null);
			ImageView ivIndicator = (ImageView) view
					.findViewById(R.id.iv_indicator_mark);
			if (arg0 == i) {
				ivIndicator
						.setBackgroundResource(R.drawable.guide_viewpager_point_show);
			} else {
				ivIndicator
						.setBackgroundResource(R.drawable.guide_viewpager_point_none);
			}
			indicatorLayout.addView(view);
		}
		// Re-shows the dot row and the bottom bar on every page change.
		indicatorLayout.setVisibility(View.VISIBLE);
		bottomView.setVisibility(View.VISIBLE);
	}

	@Override
	public void initViews() {

	}

	@Override
	public void initNavigationBarView() {

	}

	@Override
	public void onClick(View view) {
		// Both buttons build equivalent BIEntity objects (type 1, same parent, title, source and
		// class name). They differ only in the doWhat text and the extra key, and the end time is
		// the current time formatted with DateUtil.DEFAULT_DATETIME_FORMAT.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.start_login_btn:// 登陆
			TCAgent.onEvent(StartActivity.this,"button","登录");
			
			BIEntity biEntity = new BIEntity();
			biEntity.setType(1);
			biEntity.setParent("登录注册导航页");
			biEntity.setStartTime(startTime);
			biEntity.setEndTime(DateUtil.getStringOfDate(new Date(),
					DateUtil.DEFAULT_DATETIME_FORMAT));

			biEntity.setFrom("SplanshActivity");
			biEntity.setUrlOrClassName("StartActivity");
			biEntity.setTitle("登录注册导航页");
			biEntity.setDoWhat("用户登录操作");
			
			// LoginActivity receives isStartLoginPage=true and the entity under bi_extra_login.
			intent.setClass(StartActivity.this, LoginActivity.class);
			intent.putExtra("isStartLoginPage", true);
			intent.putExtra("bi_extra_login", biEntity);
			break;
		case R.id.start_register_btn:// 注册
			BIEntity biRegis = new BIEntity();
			biRegis.setType(1);
			biRegis.setParent("登录注册导航页");
			biRegis.setStartTime(startTime);
			biRegis.setEndTime(DateUtil.getStringOfDate(new Date(),
					DateUtil.DEFAULT_DATETIME_FORMAT));

			biRegis.setFrom("SplanshActivity");
			biRegis.setUrlOrClassName("StartActivity");
			biRegis.setTitle("登录注册导航页");
			biRegis.setDoWhat("用户注册操作");
			
			// RegisterNewActivity receives isRegister=true and the entity under bi_extra_register.
			intent.setClass(this, RegisterNewActivity.class);
			intent.putExtra("isRegister", true);
			intent.putExtra("bi_extra_register", biRegis);
			break;
		default:
			break;
		}
		// Whatever the switch chose is started for a result with request code 0.
		startActivityForResult(intent, 0);
	}
}
