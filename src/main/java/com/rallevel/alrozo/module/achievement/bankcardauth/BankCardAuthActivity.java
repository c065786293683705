/*
 * Bank card authorization screen where the user types a card number, ticks an agreement box and
 * submits. commitAction runs three checks in order (non-empty, IDCardUtils.isValidStr, box ticked)
 * and then sends the add-bank-card request. The JSON reply's success and active fields choose the
 * outcome: an active card opens AnswerQuestionIdentificationActivity with the number, an inactive
 * card shows a dialog, and a failure shows the server message. An observer is registered with
 * AlrozoAgent in initView and removed in onDestroy. Through it the embedded BankCardLinearLayout
 * reveals itself when it has cards or closes this page.
 */
package com.rallevel.alrozo.module.achievement.bankcardauth;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.achievement.creditcardbill.AnswerQuestionIdentificationActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**银行卡认证页面**/
public class BankCardAuthActivity extends BaseActivity implements View.OnClickListener {
	private EditText etBankcardText;
	private Button btnCommit;
	private TextView linkWebview;
	private CheckBox checkBox;
	private BankCardLinearLayout addDispalyBankCard;
	/**
	 * Registered with AlrozoAgent in initView. The embedded card list uses it to reveal itself or
	 * to close this page.
	 */
	private DisPlayBankCardActionObserverImpl DisPlayBankCardActionObserverImpl = new  DisPlayBankCardActionObserverImpl();
	private LinearLayout layoutParent;

	@Override
	protected void onDestroy() {
		// Unregisters the observer added in initView so the agent stops calling into this page
		// once it is destroyed.
		AlrozoAgent.getAlrozoAgent().removeDisPlayBankCardObserver(DisPlayBankCardActionObserverImpl);
		super.onDestroy();
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_bank_card_auth_page;
	}

	@Override
	protected void initViews() {
		// 左侧
		showLeftBtn(R.drawable.back, this);
		initView();
	}

	private void initView() {
		addDispalyBankCard=(BankCardLinearLayout) findViewById(R.id.addDispalyBankCard);
		layoutParent=(LinearLayout)findViewById(R.id.layoutParent);
		AlrozoAgent.getAlrozoAgent().addDisPlayBankCardObserver(DisPlayBankCardActionObserverImpl);
		etBankcardText = (EditText) findViewById(R.id.etBankcardText);
		// Clicking or focusing the input resets its text to black, undoing the red colour that
		// isValid sets after a rejected number.
		etBankcardText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				etBankcardText.setTextColor(Color.BLACK);
			}
		});
		etBankcardText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Tracking events record the input gaining focus and losing focus; commitAction's
				// focus shift also fires the losing one.
				if(hasFocus){
					etBankcardText.setTextColor(Color.BLACK);
					TCAgent.onEvent(BankCardAuthActivity.this, "输入框", "攒额度银行卡认证－3-银行卡号进入");
				}else{
					TCAgent.onEvent(BankCardAuthActivity.this, "输入框", "攒额度银行卡认证－3-银行卡号离开");
				}
			}
		});
		btnCommit = (Button) findViewById(R.id.btnCommit);
		btnCommit.setOnClickListener(this);
		linkWebview = (TextView) findViewById(R.id.linkWebview);
		linkWebview.setOnClickListener(this);
		linkWebview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		checkBox = (CheckBox) findViewById(R.id.isChecked);
		checkBox.setOnClickListener(this);
	}

	@Override
	protected String getTitleStr() {
		return getString(R.string.bank_card_auth_title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.isChecked:
			// By the time this runs the click has already toggled the box, so the branch reads the
			// new state and only swaps the drawable and event; setChecked repeats the same value.
			if (checkBox.isChecked()) {
				checkBox.setChecked(true);
				checkBox.setBackgroundResource(R.drawable.protocol_ok);
				TCAgent.onEvent(this, "选择框", "攒额度银行卡认证－2-1");
			} else {
				checkBox.setChecked(false);
				checkBox.setBackgroundResource(R.drawable.protocol_no);
				TCAgent.onEvent(this, "选择框", "攒额度银行卡认证－2-2");
			}
			break;
		case R.id.linkWebview:
			TCAgent.onEvent(this, "协议", "银行卡用户服务协议－4-点击");
			IntentUtils.showWebviewActivity(this,
					"银行卡用户服务协议",
					AlrozoApp.getInstance().getApiConfig().getBankCardProtocolHtml());
			break;
		case R.id.btnCommit:
			TCAgent.onEvent(this, "button", "攒额度-银行卡认证－1-提交");
			commitAction();
			break;
		// This is the back arrow that initViews installs through showLeftBtn with this page as
		// listener.
		case R.id.public_title_left_iv:
			TCAgent.onEvent(this, "button", "攒额度-银行卡认证－1-返回");
			finish();
			break;

		default:
			break;
		}
	}

	private void commitAction() {
		String bankCardNo = etBankcardText.getText().toString().trim();
		// Moving focus to the parent layout takes it off the input before validation starts.
		etBankcardText.setSelected(false);
		etBankcardText.clearFocus();
		layoutParent.setFocusable(true);
		layoutParent.setFocusableInTouchMode(true);
		layoutParent.requestFocus();
		// Validation stops at the first failure and each check shows its own toast, so at most one
		// message appears per submit.
		if (isForNull(bankCardNo)) {
			if (isValid(bankCardNo)) {
				if (isAgreed()) {
					// The button is re-enabled after 1000 ms whatever the response, so rapid
					// repeat taps are blocked for only about a second. The response handler also
					// toggles it.
					setButtonEnable(false);
					createAddBankCardRequest(bankCardNo);
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							setButtonEnable(true);
						}
					}, 1000);
				}
			}
		}
	}

	private void setButtonEnable(boolean b) {
		btnCommit.setEnabled(b);
	}

	/**
	 * Returns true when the trimmed number is non-empty.
	 */
	private boolean isForNull(String bankCardNo) {
		boolean flag = true;
		if (TextUtils.isEmpty(bankCardNo)) {
			flag = false;
			ToastUtils.showToast(this, "银行卡号不能为空");
		} 
		return flag; 
	}

	private boolean isValid(String bankCardNo) {
		boolean flag = false;
		if (IDCardUtils.isValidStr(bankCardNo)) {
			flag = true;
		} else {
			ToastUtils.showToast(this, "请输入有效的银联卡卡号");
			// The red colour stays until the input is clicked or focused again.
			etBankcardText.setTextColor(Color.parseColor("#FF3333"));
		}
		return flag;
	}

	private boolean isAgreed() {
		boolean flag = checkBox.isChecked();
		if (!flag) {
			ToastUtils.showToast(this, "请先同意银行卡授权协议");
		}
		return flag;
	}
 
	public void createAddBankCardRequest(final String bankcard) {
		// With no connection only a toast appears and no request is sent.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
		} else {
			HttpRequest httpRequest = AppRequestFactory
					.createAddBankCardRequest(bankcard);
			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
					setButtonEnable(false);
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					setButtonEnable(true);
					Logger.d("是否为活跃卡      "+content);		
					try {
						JSONObject jsonObject = new JSONObject(
								String.valueOf(content));
						String success = jsonObject.optString("success");
						String active = jsonObject.optString("active");
						String message = jsonObject.optString("message");
						// Both fields must be present or nothing is shown at all. For example,
						// {"success":"true","active":"false"} shows the inactive-card dialog,
						// while {"success":"false","active":"x","message":"m"} toasts "m".
						if (!TextUtils.isEmpty(success)&&!TextUtils.isEmpty(active)) {
							if ("true".equals(success)) {
								if("true".equals(active)){
									Intent intent = new Intent(BankCardAuthActivity.this,AnswerQuestionIdentificationActivity.class);
									intent.putExtra("bankcardNo", bankcard);
									startActivity(intent);
								}else{
									DialogUtils.showBankcardIsActiveDialog("确定");
								}
							} else {
								ToastUtils.showToast(BankCardAuthActivity.this,
										message);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFailure(Exception error) {
					super.onFailure(error);
					closeLoading();
					setButtonEnable(true);
					ToastUtils.showToast(BankCardAuthActivity.this,
							R.string.net_error);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					setButtonEnable(true);
					ToastUtils.showToast(BankCardAuthActivity.this,
							R.string.net_error);
				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	private class DisPlayBankCardActionObserverImpl implements AlrozoObserver.DisPlayBankCardObserver{

		@Override
		public void handle(boolean isFlag) {
			// true reveals the card list, and false closes the whole page.
			if(isFlag){
				addDispalyBankCard.setVisibility(View.VISIBLE);
			}else{
				finish();
			}
		}
	}
}
