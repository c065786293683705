/*
 * Screen where the user enters the phone verification code for a Taobao account and then binds
 * that account. The sid, account and password come in as intent extras. Tapping the get-code
 * button sends a code request and starts a 60-second countdown: a Timer thread lowers the shared
 * TIME field and posts each value to a main-thread Handler, which relabels the button. Submitting
 * sends the code with the sid, and a reply code of "0" triggers a bind request with the account
 * and password. A successful bind notifies observers and closes the screen.
 */
package com.rallevel.alrozo.module.achievement.taobao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.achievement.AchievementActivity.AuthType;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝验证码页面
 */
public class TaobaoSafeIdentificationActivity extends BaseActivity implements
		OnClickListener {

	private static final long serialVersionUID = 1L;
	private EditText etCode;
	private ImageView etCodeClear;
	private Button btnCodeAction;
	private Button btnTaobaoWebConfirm;
	private TextView tvNoReceiveve;
	private LinearLayout layoutParent;

	/**
	 * Created once in initViews and reused by every countdown; onDestroy cancels it so no tick
	 * runs after the screen is gone.
	 */
	private Timer timer = null;
	/**
	 * Shared countdown value: the Timer thread decrements it and the Handler reads it on the main
	 * thread to decide when the countdown has finished.
	 */
	private int TIME = 60;

	/**
	 * Sent with both the code request and the code submission; the account and password below are
	 * used only by the bind request.
	 */
	private String sid;
	private String taobaoAccount;
	private String taobaoPasswordStr;

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_taobao_safe_identification_page;
	}

	@Override
	protected void initViews() {
		initParam();
		showLeftBtn(R.drawable.back, this);
		timer = new Timer();
		etCode = (EditText) findViewById(R.id.etCode);
		etCodeClear = (ImageView) findViewById(R.id.et_code_clear);
		layoutParent = (LinearLayout) findViewById(R.id.layoutParent);
		setTextChangedListener(etCode, etCodeClear);

		tvNoReceiveve = (TextView) findViewById(R.id.tvNoReceiveve);
		tvNoReceiveve.setOnClickListener(this);

		btnCodeAction = (Button) findViewById(R.id.btnCodeAction);
		btnCodeAction.setOnClickListener(this);

		btnTaobaoWebConfirm = (Button) findViewById(R.id.btnTaobaoWebConfirm);
		btnTaobaoWebConfirm.setOnClickListener(this);
		loadingUtils = new LoadingUtils(this);

		// Registered because a rejected code turns the text red, and focusing the field again
		// turns it back to black.
		setdTextColor();
	}

	/**
	 * 输入框获取焦点时，文本颜色变成黑色
	 */
	public void setdTextColor() {
		etCode.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					etCode.setTextColor(Color.BLACK);
				}
			}
		});
	}

	/**
	 * 初始化参数
	 */
	private void initParam() {
		// Missing extras come back as null, and bindTaobaoAction then does nothing, because it
		// needs a non-empty account and password.
		sid = getIntent().getStringExtra("sid");
		taobaoAccount = getIntent().getStringExtra("taobaoAccount");
		taobaoPasswordStr = getIntent().getStringExtra("taobaoPasswordStr");
	}

	@Override
	protected String getTitleStr() {
		return getString(R.string.taobao_web_login_identifytion_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back arrow opens the Taobao login screen explicitly instead of just returning to the
		// previous screen.
		case R.id.public_title_left_iv:
			Intent intent = new Intent(TaobaoSafeIdentificationActivity.this,
					TaobaoAuthActivity.class);
			startActivity(intent);
			this.finish();
			break;
		case R.id.tvNoReceiveve:// 重新获取验证码
			againGetCodeAction();
			break;
		case R.id.btnCodeAction:// 获取验证码
			// The button stays disabled until the Handler sees the countdown reach zero, so a
			// second tap cannot start another countdown.
			btnCodeAction.setEnabled(false);
			initTimer();
			// An empty argument marks a first request; the "not received" link sends "re" instead.
			getCodeAction("");
			break;
		case R.id.btnTaobaoWebConfirm:// 提交淘宝
			commitTaobaoAction();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化定时器
	 */
	private void initTimer() {
		// Reset on every start. With a 1000 ms delay and period, the first tick sets 59 and shows
		// "还剩59秒". The sixtieth tick sets 0, which is still posted, and the Handler then
		// re-enables the button.
		TIME = 60;
		timerTask = new TimerTask() {
			@Override
			public void run() {
				TIME--;
				Logger.e(String.format("还剩%s秒", TIME));
				if (TIME >= 0) {
					Message message = new Message();
					message.arg1 = TIME;
					handler.sendMessage(message);
				} else {
					// Reached only if another tick runs before the Handler has cancelled the task
					// after the zero message.
					timerTask = null;
				}
			}
		};
		timer.schedule(timerTask, 1000, 1000);
	}

	/**
	 * Created on the main thread, so handleMessage touches the views on the UI thread, while the
	 * TimerTask runs on the Timer's own thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int second = msg.arg1;
			// Tests the shared TIME rather than msg.arg1; arg1 is used only for the label text.
			if (TIME <= 0) {
				btnCodeAction.setEnabled(true);
				btnCodeAction
						.setText(getString(R.string.taobao_web_code_get_text));
				if (timerTask != null) {
					timerTask.cancel();
				}
			} else {
				btnCodeAction.setText(String.format("还剩%s秒", second));
				btnCodeAction.setEnabled(false);
			}
		}
	};
	private TimerTask timerTask = null;

	/**
	 * 设置edittext失去焦点
	 */
	private void setEditTextLoseFocus() {
		etCode.setSelected(false);
		etCode.clearFocus();
		// The parent layout has to be made focusable first, or requestFocus could not take the
		// focus away from the code field.
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
	}

	/**
	 * 提交淘宝验证码网络请求
	 */
	private void commitTaobaoAction() {
		// Trimming makes a code of only spaces count as empty, so no request is sent for it.
		String code = etCode.getText().toString().trim();
		if (!TextUtils.isEmpty(code)) {
			createPhoneLoginRequest(code);
		} else {
			ToastUtils.showToast(TaobaoSafeIdentificationActivity.this,
					"请先输入手机验证码");
			return;
		}
	}

	private void createPhoneLoginRequest(final String code) {
		HttpRequest httpRequest = AppRequestFactory.createTaobaoPhonelogin(sid,
				code);
		httpRequest.setAddCookie();
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.d("提交成功      " + content);
				try {
					JSONObject jsonObject = new JSONObject(String
							.valueOf(content));
					String code = jsonObject.optString("code");
					String result = jsonObject.optString("result");
					if (TextUtils.isEmpty(code)) {
						return;
					} else if ("0".equals(code)) {
						bindTaobaoAction();
					} else if ("4".equals(code)) {
						if (!TextUtils.isEmpty(result)) {
							DialogUtils.showBankcardIsActiveDialog(result);
						}
					} else {
						ToastUtils.showToast(
								TaobaoSafeIdentificationActivity.this, result);
						etCode.setTextColor(Color.RED);
						btnCodeAction.setText("获取验证码");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				closeLoading();
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(TaobaoSafeIdentificationActivity.this,
						R.string.net_error);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(TaobaoSafeIdentificationActivity.this,
						R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 获取验证码网络请求
	 * 
	 * @param re
	 */
	private void getCodeAction(String re) {
		HttpRequest httpRequest = AppRequestFactory.createTaobaoGetPhone(sid,
				re);
		httpRequest.setAddCookie();
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(Object content) {
				// Only a non-empty result message is shown; the code is not checked, and the
				// countdown runs on regardless of the reply.
				Logger.e("getCodeAction=" + content);
				try {
					JSONObject jsonObject = new JSONObject(String
							.valueOf(content));
					String result = jsonObject.optString("result");
					if (!TextUtils.isEmpty(result)) {
						ToastUtils.showToast(
								TaobaoSafeIdentificationActivity.this, ""
										+ result);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				ToastUtils.showToast(TaobaoSafeIdentificationActivity.this,
						R.string.net_error);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(TaobaoSafeIdentificationActivity.this,
						R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 重新获取验证码事件
	 */
	private void againGetCodeAction() {
		getCodeAction("re");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the Timer drops every scheduled task, so no more messages reach the Handler
		// after the screen is destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask = null;
		}
	}

	private void bindTaobaoAction() {
		// Without both stored credentials no request is made and the screen stays open.
		if (!TextUtils.isEmpty(taobaoAccount)
				&& !TextUtils.isEmpty(taobaoPasswordStr)) {
			HttpRequest httpRequest = AppRequestFactory
					.createTaobaoBindRequest(taobaoAccount, taobaoPasswordStr);
			httpRequest.setAddCookie();
			httpRequest.setResponseHandler(new ResponseHandler() {

				@Override
				public void onStart() {
					super.onStart();
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					String result = String.valueOf(content);
					Logger.e("bindTaobaoAction result =" + result);
					try {
						JSONObject jsonResult = new JSONObject(result);
						int successful = jsonResult.optInt("successful");
						String type = jsonResult.optString("type");
						// Binding counts as done only when successful is non-zero and the returned
						// type differs from the TAOBAO_AUTHED auth type; any other reply shows
						// errorDescription in a one-button dialog.
						if (successful != 0
								&& !AuthType.TAOBAO_AUTHED.getAuthType()
										.equals(type)) {
							AlrozoAgent.getAlrozoAgent()
									.notifyUserBindTaobaoObserver(true);
							finish();
						} else {
							String errorDescription = jsonResult
									.optString("errorDescription");
							DialogUtils.showOneBtnDialog(errorDescription,
									getString(R.string.confirm), null);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					Logger.e("bindTaobaoAction onFailure =" + error.toString());
					// Observers are told that binding failed, but the screen stays open so the
					// user can try again.
					AlrozoAgent.getAlrozoAgent().notifyUserBindTaobaoObserver(
							false);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(
							TaobaoSafeIdentificationActivity.this,
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
}
