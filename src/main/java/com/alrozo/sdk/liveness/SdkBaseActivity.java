/*
 * Wraps every screen in a shared layout that holds a navigation-bar slot and a content slot. Each
 * setContentView overload swaps in that common layout, looks up both slots, puts the caller's view
 * into the content slot and then calls the subclass hooks initNavigationBarView and initViews. The
 * navigation setters act only after setNavigationBarView has found the matching child views, and
 * taps on either back control go to onBackAction. A lazily created LoadingUtils backs showLoading
 * and closeLoading.
 */
package com.alrozo.sdk.liveness;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public abstract class SdkBaseActivity extends FragmentActivity {

	private FrameLayout flNavigationBar;
	private ImageView butnNavigationBack;
	private View layoutNavigationBack;
	protected Button butnNavigationRight;
	private TextView tvTitle;

	protected Fragment currentFragment;
	protected FrameLayout flContent;
	private LoadingUtils loadingUtils;

	/**
	 * Closing also drops the instance, so the next getLoading or showLoading builds a fresh
	 * LoadingUtils.
	 */
	public void closeLoading() {

		if (loadingUtils != null) {
			loadingUtils.closeProgress();
			loadingUtils = null;
		}

	}

	/**
	 * Created on first use and reused until closeLoading clears it.
	 */
	public LoadingUtils getLoading() {
		if (loadingUtils == null) {
			loadingUtils = new LoadingUtils(this);
		}
		return loadingUtils;
	}

	/**
	 * The fullscreen flag is applied only below API 16; on newer versions this call leaves the
	 * window unchanged.
	 */
	protected void hideStatusBar() {

		if (Build.VERSION.SDK_INT < 16) {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

	}

	/**
	 * 初始化导航栏控件
	 */
	public abstract void initNavigationBarView();

	public abstract void initViews();

	private static boolean sActivityInitialized = false;

	/**
	 * Called from both back controls wired in setNavigationBarView; subclasses can override it to
	 * handle back taps without finishing.
	 */
	protected void onBackAction() {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before any content is set, so this runs ahead of
		// super.onCreate and any setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		super.onCreate(savedInstanceState);

	}

	@Override
	public void setContentView(int layoutResID) {

		// The requested layout is not set directly: the shared base layout becomes the window
		// content, and the caller's layout is nested inside its content slot.
		super.setContentView(ResourceUtil.getLayoutId(this,
				"sdk_common_base_activity"));

		flNavigationBar = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_navigation_bar"));
		flContent = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_content"));

		// set content
		View content = getLayoutInflater().inflate(layoutResID, null);

		// The layout is inflated without a parent and then added to flContent; the hooks below run
		// afterwards so subclasses can find views from this layout.
		if (content != null) {
			flContent.addView(content);
		}

		// The hooks run on every setContentView call, including the one that setNavigationBarView
		// triggers when no layout was set yet.
		initNavigationBarView();
		initViews();

	}

	@Override
	public void setContentView(View view) {

		super.setContentView(ResourceUtil.getLayoutId(this,
				"sdk_common_base_activity"));

		flNavigationBar = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_navigation_bar"));
		flContent = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_content"));

		if (view != null) {
			flContent.addView(view);
		}

		initNavigationBarView();
		initViews();

	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(ResourceUtil.getLayoutId(this,
				"sdk_common_base_activity"));
		flNavigationBar = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_navigation_bar"));
		flContent = (FrameLayout) findViewById(ResourceUtil.getId(this,
				"fl_activity_content"));

		if (view != null) {
			// params apply to the view inside flContent, not to the base layout.
			flContent.addView(view, params);
		}

		initNavigationBarView();
		initViews();
	}

	public void setNavigationBackButtonImageIcon(int resid) {

		if (butnNavigationBack != null) {
			butnNavigationBack.setImageResource(resid);
		}

	}

	public void setNavigationBackButtonVisible(Boolean isVisible) {

		if (butnNavigationBack != null) {
			// true shows the icon; false makes it INVISIBLE, so it still takes its space in the
			// bar; a null Boolean fails on unboxing.
			butnNavigationBack.setVisibility((isVisible == true) ? View.VISIBLE
					: View.INVISIBLE);
		}

	}

	/**
	 * 设置标题栏视图，通过ID指定
	 * 
	 * @param resid
	 */
	protected void setNavigationBarView(int resid) {
		// The bar is inflated without a parent, so it is sized by flNavigationBar when it is
		// added.
		View navigationBar = LayoutInflater.from(this).inflate(resid, null);
		setNavigationBarView(navigationBar);
	}

	/**
	 * 设置标题栏视图
	 * 
	 * @param view
	 */
	protected void setNavigationBarView(View view) {

		// Without a prior setContentView the slots are unset. setContentView(null) resolves to the
		// View overload, builds the base layout with an empty content slot and also runs both init
		// hooks.
		if (flNavigationBar == null) {
			setContentView(null);
		}

		// Views are added, not replaced, so each call stacks another bar into the slot; the fields
		// below are then looked up again across the whole slot.
		flNavigationBar.addView(view);
		// 返回按钮
		butnNavigationBack = (ImageView) flNavigationBar.findViewById(ResourceUtil.getId(
				this, "btn_navigation_back"));
		// 返回区域
		layoutNavigationBack = flNavigationBar.findViewById(ResourceUtil.getId(
				this, "layoutNavigationBack"));
		// 右边按钮
		butnNavigationRight = (Button) flNavigationBar.findViewById(ResourceUtil.getId(
				this, "btn_navigation_done"));
		// 标题
		tvTitle = (TextView) flNavigationBar.findViewById(ResourceUtil.getId(
				this, "tv_navigation_title"));

		// Either back control may be absent from a given bar layout; each one that is found sends
		// its taps to onBackAction.
		if (butnNavigationBack != null) {
			butnNavigationBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackAction();
				}
			});
		}
		if (layoutNavigationBack != null) {
			layoutNavigationBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackAction();
				}
			});
		}

	}

	public void setNavigationDoneButtonImageIcon(int resid) {

		if (butnNavigationRight != null) {
			// This sets the background drawable rather than an image, so it replaces the button's
			// whole background.
			butnNavigationRight.setBackgroundResource(resid);
		}

	}

	public void setNavigationDoneButtonTitle(int resid) {
		setNavigationDoneButtonTitle(getString(resid));
	}

	public void setNavigationDoneButtonTitle(String title) {

		if (butnNavigationRight != null) {
			butnNavigationRight.setText(title);
		}

	}

	public void setNavigationDoneButtonTitle(String title,
			View.OnClickListener onClick) {

		if (butnNavigationRight != null) {
			butnNavigationRight.setText(title);
			// Replaces any earlier click listener on the right button.
			butnNavigationRight.setOnClickListener(onClick);
		}

	}

	public void setNavigationDoneButtonVisible(Boolean isVisible) {

		if (butnNavigationRight != null) {
			butnNavigationRight.setVisibility((isVisible == true) ? View.VISIBLE
					: View.INVISIBLE);
		}

	}

	protected void setNavigationTitle(int resId) {
		setNavigationTitle(getString(resId));
	}

	protected void setNavigationTitle(String title) {

		// Throws when no bar containing the title view has been set, rather than ignoring the
		// call.
		if (tvTitle == null) {
			throw new IllegalStateException("未设置标题栏文本控件，不能设置标题");
		}

		// A null or empty title keeps the current text.
		if (TextUtils.isEmpty(title)) {
			return;
		}

		tvTitle.setText(title);

	}

	public void showLoading(String message) {
		getLoading().showProgress(message);

	}

	protected void showStatusBar() {

		if (Build.VERSION.SDK_INT < 16) {
			getWindow()
					.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}

	}

	public void showToast(String toastMessage) {
		Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
	}
}
