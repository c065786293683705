package com.rallevel.alrozo.module.achievement.learningnetwork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

/**
 * 学信网认证: two pages, one for those who have a Xuexin account (log in, ItemFragment arg 1) and
 * one for those who have none yet (register, ItemFragment arg 2), switched by the two tabs or by
 * swiping.
 */
public class LearningNetworkActivity extends BaseActivity implements View.OnClickListener {

	private ViewPager viewPager;
	private TextView tvRegistered;// 已注册
	private TextView tvUnRegistered;// 未注册

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_learning_network_page;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		tvRegistered = (TextView) findViewById(R.id.tv_xueli_registered);
		tvRegistered.setOnClickListener(this);
		tvUnRegistered = (TextView) findViewById(R.id.tv_xueli_unregistered);
		tvUnRegistered.setOnClickListener(this);

		viewPager = (ViewPager) findViewById(R.id.learning_network_viewpager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				ItemFragment fragment = new ItemFragment();
				Bundle bundle = new Bundle();
				bundle.putInt("arg", position + 1);
				fragment.setArguments(bundle);
				return fragment;
			}

			@Override
			public int getCount() {
				return 2;
			}
		});
		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setTabSelected(position);
			}
		});
		setTabSelected(0);
	}

	private void setTabSelected(int position) {
		tvRegistered.setSelected(position == 0);
		tvUnRegistered.setSelected(position == 1);
	}

	@Override
	protected String getTitleStr() {
		return "学历认证";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:
			this.finish();
			break;
		case R.id.tv_xueli_registered:
			viewPager.setCurrentItem(0);
			break;
		case R.id.tv_xueli_unregistered:
			viewPager.setCurrentItem(1);
			break;
		default:
			break;
		}
	}

}
