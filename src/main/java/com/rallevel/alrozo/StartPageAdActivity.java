/*
 * Splash ad screen: onCreate sets the layout and starts a background countdown from 3 that updates
 * the skip label each second. Tapping the image or the skip label, or the countdown reaching 1,
 * opens the main screen and finishes this activity.
 */
package com.rallevel.alrozo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NavigationControlViewUtil;

public class StartPageAdActivity extends BaseActivity implements View.OnClickListener {
	private ImageView adImage;
	TextView skipText;
	/**
	 * Shared state: CountdownRunnable decrements it on its own thread, while CountdownUiUpdater
	 * reads it on the UI thread.
	 */
	int countdown = 3;

	/**
	 * 关闭当前页面，跳转到主页面
	 */
	final synchronized void goToMainAndFinish() {
		IntentUtils.showMainActivity(this, "");
		finish();
	}

	/**
	 * 启动倒计时线程，倒计时结束后跳转到主页面
	 */
	public void startCountdown() {
		Runnable runnable = new CountdownRunnable(this);
		// Each call starts a new thread that runs its own countdown loop.
		new Thread(runnable).start();
	}

	@Override
	public void initViews() {
		adImage = (ImageView) findViewById(R.id.start_page_ad_image);
		adImage.setOnClickListener(this);
		adImage.setImageResource(R.drawable.background02);
		
		skipText = (TextView) findViewById(R.id.skip_text);
		skipText.setOnClickListener(this);
	}

	@Override
	public void initNavigationBarView() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_page_ad_image:
			goToMainAndFinish();
			break;
		case R.id.skip_text:
			goToMainAndFinish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_ad);
		NavigationControlViewUtil.hideNavigationH(flContent);
		startCountdown();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
