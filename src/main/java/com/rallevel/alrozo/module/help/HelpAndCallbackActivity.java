/*
 * Shows the help and feedback screen: a help list from HelpListAdapter plus buttons that open the
 * about and feedback screens. A right title button for SmallAssistantActivity is added only when
 * AccountManager returns a non-blank customer id, and taps on it reach onClick as
 * public_title_right_tv. Clicks are logged to TCAgent, and onStart and onStop open and close this
 * screen's page event.
 */
package com.rallevel.alrozo.module.help;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.help.adapter.HelpListAdapter;
import com.rallevel.alrozo.module.help.samllassistant.SmallAssistantActivity;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.tendcloud.tenddata.TCAgent;

/**
 * @Description:帮助与反馈
 */
public class HelpAndCallbackActivity extends BaseActivity implements
		View.OnClickListener {

	private Button aboutBtn,callBackBtn;
	private ListView helpLV;
	private HelpListAdapter helpListAdapter;
	/**
	 * Request code used when SmallAssistantActivity is started for a result, so its reply can be
	 * told apart from other results.
	 */
	public static final int SMALL_ASSISTANT_REQ_CODE = 20481;
	
	@Override
	protected int getLayoutResID() {
		return R.layout.activity_help_callback;
	}

	@Override
	protected void initViews() {
		
		showLeftBtn(R.drawable.back, this);

		helpListAdapter = new HelpListAdapter(this);
		helpLV = (ListView) findViewById(R.id.help_list);
		helpLV.setAdapter(helpListAdapter);
		
		aboutBtn = (Button) findViewById(R.id.help_about_btn);
		aboutBtn.setOnClickListener(this);
		
		callBackBtn = (Button) findViewById(R.id.help_callback_btn);
		callBackBtn.setOnClickListener(this);
		
		String custId = AccountManager.getCustomerId();
		// Without a customer id, the right button is not added and the user has no entry point to
		// the small assistant here.
		if (StringUtil.isNotBlank(custId)){
			showRightBtn("小助手", this);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected String getTitleStr() {
		return "帮助与反馈";
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.help_about_btn://关于Wecash闪银
			TCAgent.onEvent(getApplicationContext(), "button", "dc-1-关于Wecash闪银-点击");
			intent = new Intent(this, AboutActivity.class);
			this.startActivity(intent);
			break;
		case R.id.help_callback_btn://意见反馈
			TCAgent.onEvent(getApplicationContext(), "button", "dc-1-意见反馈-点击");
			intent = new Intent(this, CallbackActivity.class);
			this.startActivity(intent);
			break;
		case R.id.public_title_left_iv://返回
			TCAgent.onEvent(getApplicationContext(), "button", "dc-1-返回-点击");
			finish();
			break;
		// The small assistant is started for a result rather than with a plain startActivity,
		// tagged with SMALL_ASSISTANT_REQ_CODE.
		case R.id.public_title_right_tv:
			intent = new Intent(this,SmallAssistantActivity.class);
			startActivityForResult(intent, SMALL_ASSISTANT_REQ_CODE);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		TCAgent.onPageStart(getApplicationContext(), "dc-跳入");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// TalkingData统计
		TCAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		TCAgent.onPageEnd(getApplicationContext(), "dc-跳出");
	}
}
