/*
 * Static guide screen that shows its layout under a fixed title; its only interaction is the title
 * bar back icon, which finishes the activity.
 */
package com.rallevel.alrozo.module.redpager;

import android.view.View;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

/**
 * Description : 攻略
 */
public class StrategyActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_strategy;
	}

	@Override
	protected void initViews() {
		//返回按钮
		showLeftBtn(R.drawable.back, this);
	}

	@Override
	protected String getTitleStr() {
		return "攻略";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv://返回
			finish();
			break;
		}
	}
}
