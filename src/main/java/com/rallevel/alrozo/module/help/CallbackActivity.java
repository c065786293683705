package com.rallevel.alrozo.module.help;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;

import java.util.Hashtable;

import org.json.JSONObject;

/**
 * @Description:意见反馈
 */
public class CallbackActivity extends BaseActivity implements View.OnClickListener {

	private EditText callbackET;
	private Button commitBtn;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_help_callback_commit;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		callbackET = (EditText) findViewById(R.id.callback_content_et);
		commitBtn = (Button) findViewById(R.id.callback_commit_btn);
		commitBtn.setOnClickListener(this);
	}

	@Override
	protected String getTitleStr() {
		return "意见反馈";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 返回
			finish();
			break;
		case R.id.callback_commit_btn:// 提交
			commitCallback();
			break;
		default:
			break;
		}
	}

	/**
	 * 提交反馈内容
	 */
	private void commitCallback() {
		String content = callbackET.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast(this, "多少说两句吧");
		} else if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			Hashtable<String, Object> args = new Hashtable<String, Object>();
			args.put("CUSTOMER_ID", AccountManager.getCustomerId());
			args.put("content", content);
			args.put("version", DeviceUtil.getClientVersion(this));
			HttpRequest httpRequest = AppRequestFactory.createRequest("/feedback", "POST", args);
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					try {
						JSONObject jsonObject = new JSONObject(String.valueOf(content));
						if ("1".equals(jsonObject.optString("successful"))) {
							callbackET.setText("");
							ToastUtils.showToast(CallbackActivity.this, "反馈意见提交成功");
						} else {
							ToastUtils.showToast(CallbackActivity.this, jsonObject.optString("errorDescription"));
						}
					} catch (Exception e) {
						ToastUtils.showToast(CallbackActivity.this, R.string.net_error);
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
					ToastUtils.showToast(CallbackActivity.this, R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
}
