package com.rallevel.alrozo.module.main;

import android.view.View;
import android.widget.Button;

import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.tencent.weibo.sdk.android.api.util.Util;

/**
 * 首页：左上角打开菜单，We积分入口（从这里进入的We积分页显示返回，返回时回到首页）
 */
public class MainFragment extends BaseFragment implements View.OnClickListener {

	private Button weScoreBtn;

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_main_home;
	}

	@Override
	protected String getTitleStr() {
		return "首页";
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.main_left_menu, this);
		weScoreBtn = (Button) findViewById(R.id.main_wescore_btn);
		weScoreBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 菜单
			((MainActivity) getActivity()).toggle();
			break;
		case R.id.main_wescore_btn:// We积分
			String enterType = MainActivity.MainEnterType.MainEnterWeScoreType.getEnterType();
			Util.saveSharePersistent(getActivity(), enterType, enterType);
			((MainActivity) getActivity()).doWeIntegral();
			break;
		default:
			break;
		}
	}
}
