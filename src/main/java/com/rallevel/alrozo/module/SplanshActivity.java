/*
 * Splash screen: it shows the splash layout with the shared top bar hidden, waits 2000 ms, then
 * opens StartActivity and finishes itself so Back does not return here.
 */
package com.rallevel.alrozo.module;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

public class SplanshActivity extends BaseActivity{

	/**
	 * Static reference to the running splash instance, set in initViews and used as the Intent's
	 * context when the delay ends.
	 */
	public static Context mContext;
	@Override
	protected int getLayoutResID() {
		return R.layout.splash_layout;
	}


	protected void initViews() {
		findViewById(R.id.layoutTop).setVisibility(View.GONE);
		mContext = this;
		// The Handler posts to the thread that creates it, so the delayed launch runs on the UI
		// thread.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				showStartActivity("");
			}
		}, 2000);
	}

	@Override
	protected String getTitleStr() {
		return "启动页";
	}

	private void showStartActivity(String content) {
		Intent intent = new Intent(mContext, StartActivity.class);
		startActivity(intent);
		// Finishing removes the splash from the back stack.
		finish();
	}

	
}
