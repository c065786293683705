/*
 * Shows the result screen of a liveness check, chosen by the String code in the intent extra
 * "extra_successful". onCreate reads the extra before the base class's onCreate, then inflates a
 * layout looked up by name. initViews picks the tip text and the icon from the code. Leaving by
 * the button, the back key or onBackAction always calls the registered WECSDK.LivenessSuccess
 * listener, if there is one, before finishing.
 */
package com.alrozo.sdk.liveness;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class LivenessSuccessActivity extends SdkBaseActivity implements
		View.OnClickListener {
	private Context context;
	private String extra_successful;
	private ImageView ivLivenessStateIcon;
	private Button btnBack;
	private TextView tvTips;

	private void closeCurrentActivity() {
		finish();
	}

	private void initParams() {
		Intent getIntent = getIntent();
		// Without the extra the field stays null, so initViews matches no code and the layout
		// keeps its default text and icon.
		if (getIntent.hasExtra("extra_successful")) {
			extra_successful = (String) getIntent
					.getSerializableExtra("extra_successful");
		}
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(ResourceUtil.getLayoutId(this,
				"sdk_common_navigation_bar"));
		setNavigationTitle("授权状态");
	}

	@Override
	public void initViews() {
		ivLivenessStateIcon = (ImageView) this.findViewById(ResourceUtil
				.getId(this, "ivLivenessStateIcon"));
		btnBack = (Button) this
				.findViewById(ResourceUtil.getId(this, "btnBack"));
		btnBack.setOnClickListener(this);
		tvTips = (TextView) this.findViewById(ResourceUtil.getId(this,
				"tvTips"));

		// "1" means success, "2" under review, "3" face and ID comparison failed, and "4" wrong
		// name or ID number. Each case sets colored HTML text and a drawable found by name.
		if ("1".equals(extra_successful)) {
			tvTips.setText(Html
					.fromHtml("<font color=#646464>认证成功<br/><br/>"
							+ "身份证和人脸对比成功</font>"));
			ivLivenessStateIcon.setImageResource(ResourceUtil.getDrawableId(
					this, "sdk_liveness_success"));

		} else if ("2".equals(extra_successful)) {
			tvTips.setText(Html
					.fromHtml("<font color=#646464>人脸识别审核中<br/><br/>"
							+ "请主公耐心等待</font>"));

			ivLivenessStateIcon.setImageResource(ResourceUtil.getDrawableId(
					this, "sdk_liveness_ing"));

		} else if ("3".equals(extra_successful)) {
			tvTips.setText(Html
					.fromHtml("<font color=#646464>认证失败<br/><br/>"
							+ "身份证和人脸对比失败</font>"));
			ivLivenessStateIcon.setImageResource(ResourceUtil.getDrawableId(
					this, "sdk_liveness_fail"));

		} else if ("4".equals(extra_successful)) {
			tvTips.setText(Html
					.fromHtml("<font color=#646464>认证失败<br/><br/>姓名或身份证号错误</font>"));
			ivLivenessStateIcon.setImageResource(ResourceUtil.getDrawableId(
					this, "sdk_liveness_fail"));

		}

	}

	@Override
	protected void onBackAction() {
		WECSDK.LivenessSuccess livenessSuccess = WECSDK.getLivenessSuccess();
		if (livenessSuccess != null) {
			livenessSuccess.LoadSuccessRefresh();
		}
		closeCurrentActivity();
	}

	@Override
	public void onClick(View v) {
		if (v == btnBack) {
			WECSDK.LivenessSuccess livenessSuccess = WECSDK
					.getLivenessSuccess();
			if (livenessSuccess != null) {
				livenessSuccess.LoadSuccessRefresh();
			}
			closeCurrentActivity();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so that the code is already set for any base-class code that
		// runs during onCreate.
		this.initParams();
		super.onCreate(savedInstanceState);
		this.context = this;
		setContentView(ResourceUtil.getLayoutId(this,
				"sdk_liveness_auth_success_page"));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean keyDown = true;

		// The back key is consumed (returns true) after the listener call and finish. Other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			WECSDK.LivenessSuccess livenessSuccess = WECSDK
					.getLivenessSuccess();
			if (livenessSuccess != null) {
				livenessSuccess.LoadSuccessRefresh();
			}
			closeCurrentActivity();

		} else {
			keyDown = super.onKeyDown(keyCode, event);
		}

		return keyDown;

	}

}
