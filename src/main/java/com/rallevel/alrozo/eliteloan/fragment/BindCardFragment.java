/*
 * Drives one step of a loan application: the user completes identity certification, picks or adds
 * a bank card, requests a voice verification code, accepts the agreement, and then submits.
 * initViews wires every click to onClick and calls createSaveAuthIdentity, which loads the
 * certification status and any bound card. Card choices come back through onBankListItemClick or
 * onActivityResult, and both write the shared fields bankCardId, cardBank and cardNo. The submit
 * path runs next, then checkInfoAction, then mHandler's LoadInfoDialog, then enterConsumeQuery,
 * and finally goToApplicationStatusQuery, which finishes the host activity. The identifyed flag
 * and bankCardId gate both the code request and the submit.
 */
package com.rallevel.alrozo.eliteloan.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.eliteloan.AddCardActivity;
import com.rallevel.alrozo.eliteloan.dialogutil.EliteLoanCommonFilterResult;
import com.rallevel.alrozo.eliteloan.dialogutil.HBankInfoDialog;
import com.rallevel.alrozo.eliteloan.dialogutil.IdentityDialog;
import com.rallevel.alrozo.eliteloan.dialogutil.LoadInfoDialog;
import com.rallevel.alrozo.eliteloan.dialogutil.LoadingDialogManager;
import com.rallevel.alrozo.eliteloan.dialogutil.HBankInfoListener;
import com.rallevel.alrozo.eliteloan.dialogutil.CertificationResultListener;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponseData;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo;
import com.rallevel.alrozo.other.api.eliteloan.BankInfo.CustomerCardList;
import com.rallevel.alrozo.other.api.eliteloan.UserBorrowInfo;
import com.rallevel.alrozo.other.api.eliteloan.V4Data;
import com.rallevel.alrozo.other.api.eliteloan.V4Result;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager.UserSendSmsObserver;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BindCardFragment extends BasicFragment implements HBankInfoListener,CertificationResultListener{

	/**
	 * 0xff is 255. It keeps AddCardActivity's result apart from the 3021/3022/3025 request codes,
	 * which onActivityResult forwards to the identity dialog.
	 */
	private static final int ADD_CARD_REQUESTCODE = 0xff;
	private View certificationView;
	TextView certificationStateTV;
	private View arrowView;
	private View bindCardView;
	private Button nextBtn;

	private ImageView cardViewIv;
	private TextView cardNoTV;
	private String cardBank;
	private String cardNo;
	private String bankCardId;
	private TextView dealTv;
	private CheckBox checkBox;
	EditText codeET;
	Button getCodeBtn;
	private String verityCode;
	
	/**
	 * Set to true when the server reports status 0 or 1, or when the certification listener
	 * reports "1". Both getVoiceCodeAction and next refuse to proceed while it is false.
	 */
	boolean identifyed;
	private IdentityDialog identityDialog;
	/**
	 * Reacts to any message, so arg1 is not read; checkInfoAction sends one only after the check
	 * succeeds. Each message builds a new LoadInfoDialog.
	 */
	Handler mHandler = new Handler(){

		
		public void handleMessage(Message msg) {
			LoadInfoDialog dialog = new LoadInfoDialog();
			dialog.setConfirmListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The clicked view's tag must be an Integer, because unboxing a null tag
					// throws. Tag 1 continues to the application confirmation, and any other value
					// sends the step observer back to step 0.
					int tag = (Integer) v.getTag();
					if(tag == 1){
						enterConsumeQuery();
					}else{
						getUserEliteLoanStepObserver().onStepChanged(0);
					}
				}
				
			});
			dialog.show(getChildFragmentManager(), "LOADINFO");
		};
	};
	
	//used to holding already Bind Bank Cards
	List<CustomerCardList> mHList = new ArrayList<CustomerCardList>();
	/**
	 * Kept in a field so destoryCountDownTime can cancel the running timer and reset the button.
	 */
	private CountDownTimer countDownTimerImpl = null;
	int countDown;
	
	/**
	 * Sends the investor id and verityCode, so next must assign verityCode before calling this.
	 * Only a successful check reaches mHandler; a rejection turns the code field red and shows the
	 * server's errorDescription.
	 */
	private void checkInfoAction(){
		HttpRequest request = AppRequestFactory.createCheck(getInvestorId(), verityCode);
		request.setResponseHandler(new ResponseHandler() {
			
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getActivity(), getString(R.string.bad_connect));
			}
			
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(getActivity(), getString(R.string.bad_connect));
			}
			
			public void onStart() {
				super.onStart();
				showLoading("正在检查信息...");
			}
			
			public void onSuccess(Object content) {
				super.onSuccess(content);
				clearAllFocus();
				closeLoading();
				try{
					JSONObject object = new JSONObject(String.valueOf(content));
					if(object != null){
						String suc = object.optString("successful");
						// Success is the string "1" only. A missing key makes optString return an
						// empty string, which falls through to the error branch.
						if(!TextUtils.isEmpty(suc) && "1".equals(suc)){
							Message msg = new Message();
							msg.arg1 = 1;
							mHandler.sendMessage(msg);
						}else{
							setEditTextToRedAndUnfocusable(codeET);
							ToastUtils.showToast(getActivity(), object.optString("errorDescription"));
						}
					}
				}catch(Exception e){
					e.printStackTrace();
					setEditTextToRedAndUnfocusable(codeET);
					ToastUtils.showToast(getActivity(), getString(R.string.bad_connect));
				}
			}
			
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	/**
	 * An empty field passes, and only a non-empty code shorter than 6 characters fails. For
	 * example, "123" returns false and turns the field red, while "" returns true. The emptiness
	 * check for submission is done separately in next.
	 */
	boolean checkisFillinCode() {
		boolean checked = true;
		String verCode = codeET.getText().toString();
		if (!TextUtils.isEmpty(verCode)
				&& verCode.length() < 6) {
			ToastUtils.showToast(getActivity(), "请输入正确的验证码");
			setEditTextToRedAndUnfocusable(codeET);
			checked = false;
		}
		return checked;
	}
	

	/**
	 * Counts down in 1000 ms steps from seconds * 1000, so countDownAction(30) runs a 30000 ms
	 * timer. The button shows countDown % 60 seconds and stays disabled.
	 */
	void countDownAction(long seconds) {
		synchronized (this) {
			countDownTimerImpl = new CountDownTimer(seconds * 1000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					countDown = (int) (millisUntilFinished / 1000);
					int minute = countDown / 60;
					int second = countDown % 60;
					getCodeBtn.setText(String.format("还剩%ds", second));
					getCodeBtn.setEnabled(false);
					// When the displayed second reaches 1, the button is re-enabled early and the
					// timer is torn down instead of waiting for the last tick.
					if (second == 1) {
						getCodeBtn.setEnabled(true);
						getCodeBtn.setText("获取验证码");
						destoryCountDownTime();
					}
				}

				@Override
				public void onFinish() {
					getCodeBtn.setEnabled(true);
					getCodeBtn.setText("获取验证码");
				}
			};

			countDownTimerImpl.start();
		}
	}

	/**
	 * Each failure or bad connection shows a connection-error toast. The request is not reissued
	 * on its own.
	 */
	synchronized void createSaveAuthIdentity() {
		// Called from initViews. It loads the identity status and bound-card data that every later
		// action depends on.
		HttpRequest request = AppRequestFactory
				.createMasterenterConsumeQuery(getInvestorId());
		request.setResponseHandler(new ResponseHandler() {


			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getActivity(), R.string.bad_connect);
			}

			
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(getActivity(), R.string.bad_connect);
			}

			
			public void onStart() {
				super.onStart();
				showLoading("正在请求...");
			}

			
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("createMasterenterConsumeQuery="
						+ content);
				V4Result result = new Gson().fromJson(String.valueOf(content),
						V4Result.class);
				// Nothing changes on screen if successful is not "1" or data is null; identifyed
				// keeps its previous value.
				if (result != null && "1".equals(result.getSuccessful())) {
					V4Data data = result.getData();
					if (data != null) {
						int status = data.getIdentityAuth();
						// The card row is updated before the status branch, so a bound card is
						// shown whatever the certification result is.
						setCardStatus(data);
						// Status 1 and 0 both count as certified. For example, status 0 sets
						// identifyed to true and hides the arrow; -1 means not yet done, and any
						// other value means failed.
						if(status ==1 || status == 0){
							identifyed = true;
							certificationStateTV.setText("已完成");
							Logger.ee("提现界面数据"+String.valueOf(content).toString());
							hideCertificationstateView();
						}else if(status ==-1){
							identifyed = false;
							certificationStateTV.setText("未完成");
							showCertificationstateView();
						}else{
							identifyed = false;
							certificationStateTV.setText("认证失败");
							showCertificationstateView();
						}
					}
				}
			}

		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * CountDownTimer.cancel does not call onFinish, so it is invoked by hand to restore the button
	 * text and enable it. Setting the field to null makes a second call do nothing.
	 */
	void destoryCountDownTime(){
		if(countDownTimerImpl != null){
			countDownTimerImpl.cancel();
			countDownTimerImpl.onFinish();
			countDownTimerImpl = null;
		}
	}
	
	/**
	 * Confirms the application with the currently selected bankCardId. On success it hands off to
	 * the status page, which finishes the activity.
	 */
	void enterConsumeQuery() {
		HttpRequest request = AppRequestFactory.createConfrimApply(
				getActivity(), getInvestorId(), bankCardId);
		request.setResponseHandler(new ResponseHandler() {
			
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(getActivity(),
						getString(R.string.bad_connect));
			}

			public void onStart() {
				super.onStart();
				showLoading("");
			}

			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("createEnterConsumeQuery="
						+ content);
				String json = content.toString();
				try {
					JSONObject object = new JSONObject(json);
					String successful = object
							.optString("successful");
					if ("1".equals(successful)) {
						goToApplicationStatusQuery();
					} else {

						String errorMsg = object
								.optString("errorDescription");
						// The server text "服务器异常" is replaced by the generic bad-connection
						// message; any other error text is shown as it is.
						if ("服务器异常".equals(errorMsg)) {
							ToastUtils.showToast(
									getActivity(), R.string.bad_connect);
						} else {
							ToastUtils.showToast(getActivity(),
									errorMsg);
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
					ToastUtils.showToast(getActivity(),
							"数据解析失败");
				}
			}

		});
		request.start(AlrozoApp.getInstance()
				.getHttpEngine());
	}
	
	/**
	 * Uses the same guards as next, in the same order: certification first, then a selected card.
	 */
	void getVoiceCodeAction() {
		if(!identifyed){
			ToastUtils.showToast(getActivity(), "请先进行实名认证");
			return;
		}
		if(TextUtils.isEmpty(bankCardId)){
			ToastUtils.showToast(getActivity(), "请选择银行卡");
			return;
		}
		
		GrszSendSMSCodeRequest req = new GrszSendSMSCodeRequest();
		req.setSourceFlag("10");
		req.setCUSTOMER_ID(AccountManager.getCustomerId());
		req.setTel(AccountManager.getLoginCatcheMobile());
		
		// The result depends on both the success flag and the send count. For example, success
		// with count 3 starts a 30-second countdown. Success with count 5 or with null data shows
		// a one-button dialog with the server's text. Failure with count 5 or more also shows that
		// dialog, and any other failure shows a toast. A null response is ignored.
		AppSendSmsManager.sendSmsCodeReq(AccountManager.getCustomerId(), true, req, getActivity(), new UserSendSmsObserver() {
			
			@Override
			public void handle(GrszSendSMSCodeResponse response) {
				clearAllFocus();
				if(response != null){
					int isSuc = response.getSuccessful();
					GrszSendSMSCodeResponseData data = response.getData();
					if(isSuc ==1){
						if(data != null &&data.getCount() < 5){
							countDownAction(30);
						}else{
							DialogUtils.showOneBtnDialog(getActivity(), response.getErrorDescription(), "确定", new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
								}
							});
						}
					}else{
						if(data != null&& data.getCount() >= 5){
							DialogUtils.showOneBtnDialog(getActivity(), response.getErrorDescription(), "确定", new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
								}
							});
						}else{
							ToastUtils.showToast(getActivity(), response.getErrorDescription());
						}
					}
				}
			}
		});
	}

	/**
	 * Builds the status page URL from the common H5 base URL plus the customer id, investor id and
	 * investor code. It opens the page, then sets RESULT_OK and finishes the host activity, so no
	 * fragment work should follow this call.
	 */
	void goToApplicationStatusQuery() {

		String url = String
				.format("%s/investor/application_status_query.html?CUSTOMER_ID=%s&investorId=%s&investorCode=%s",
						AlrozoApp.getApiConfig().getCommonH5BaseUrl(),
						AccountManager.getCustomerId(), getInvestorId(),
						getInvestorCode());

		IntentUtils.showCommonWebViewActivity(getActivity(), url);
		getActivity().setResult(Activity.RESULT_OK);
		getActivity().finish();
	}

	/**
	 * The arrow and the red text together mark certification as still actionable; this hides the
	 * arrow and turns the text black.
	 */
	void hideCertificationstateView(){
		arrowView.setVisibility(View.GONE);
		certificationStateTV.setTextColor(Color.BLACK);
	}
	
	/**
	 * The checks run in order: certification, selected card, empty code, length under 6, then
	 * agreement checkbox. The first one that fails shows its message and returns. For example,
	 * "12345" fails the length check and is never sent.
	 */
	private void next(){
		if(!identifyed){
			ToastUtils.showToast(getActivity(), "请先进行实名认证");
			return;
		}
		if(TextUtils.isEmpty(bankCardId)){
			ToastUtils.showToast(getActivity(), "请选择银行卡");
			return;
		}
		verityCode = codeET.getText().toString();
		if(TextUtils.isEmpty(verityCode)){
			ToastUtils.showToast(getActivity(), getString(R.string.please_input_verifycode));
			setEditTextToRedAndUnfocusable(codeET);
			return;
		}
		if(verityCode.length() < 6){
			ToastUtils.showToast(getActivity(), "请输入正确的语音验证码");
			setEditTextToRedAndUnfocusable(codeET);
			return;
		}
		if(!checkBox.isChecked()){
			ToastUtils.showToast(getActivity(), "请先同意协议");
			return;
		}
		// The text is read again and trimmed, so surrounding spaces are not sent to the check. The
		// length check above is done on the untrimmed text.
		verityCode = codeET.getText().toString().trim();
		checkInfoAction();
	}
	
	/**
	 * Fetches the cards already bound to this investor. A non-empty list opens HBankInfoDialog,
	 * which reports back through onBankListItemClick or onAddClickListener. An empty or missing
	 * list goes straight to AddCardActivity.
	 */
	private void sendBankReq(){
		HttpRequest request = AppRequestFactory
				.createbankReq(getInvestorId());
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				ToastUtils.showToast(getActivity(),
						R.string.bad_connect);
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				ToastUtils.showToast(getActivity(),
						R.string.bad_connect);
			}

			@Override
			public void onStart() {
				super.onStart();
				showLoading("");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("银行卡信息"+String.valueOf(content).toString());
				BankInfo bankInfo = new Gson().fromJson(String.valueOf(content), BankInfo.class);
				if(bankInfo != null){
					if(Integer.parseInt(bankInfo.successful) ==1){
						
						mHList.clear();
						if(bankInfo.data!=null && 
								bankInfo.data.customerCardList !=null &&
								bankInfo.data.customerCardList.size() >0){
							List<CustomerCardList> cardList = bankInfo.data.customerCardList;
							mHList.addAll(cardList);
							HBankInfoDialog dialog = new HBankInfoDialog(mHList);
							dialog.setListener(BindCardFragment.this);
							dialog.show(getChildFragmentManager(), "HBANK");
						}else{
							/**
							 * 跳转到添加银行卡页面
							 */
							showAddCardActivity();
						}
					}else{
						ToastUtils.showToast(getActivity(), bankInfo.errorDescription);
					}
				}else{
					ToastUtils.showToast(getActivity(), "数据返回失败");
				}
			}

		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
	
	void setCardStatus(V4Data data) {
		// The card counts as unbound if isBindBank is not 1, or the id is empty, or the id is "0".
		// In that case the add-card prompt is shown and bankCardId keeps whatever value it had
		// before.
		if (data.getIsBindBank() != 1
				|| TextUtils.isEmpty(data.getBankCardId())
				|| "0".equals(data.getBankCardId())) {
			cardViewIv.setImageResource(R.drawable.add_card_to_bank);
			cardNoTV.setText("添加银行卡");
		} else {
			ImageLoader.getInstance().displayImage(data.getLogoUrl(),
					cardViewIv, CommonUtils.getDefaultDisplayOptions());

			// The server's card number is shown as received; the local selection paths below
			// format it with CommonUtils instead.
			cardNoTV.setText(String.format("%s  (%s)", data.getCardBank(),
					data.getCardNumber()));
			bankCardId = data.getBankCardId();
			cardBank = data.getCardBank();
			cardNo = data.getCardNumber();
		}
	}
	
	/**
	 * The red text marks an error. The focus listener in initViews switches it back to black as
	 * soon as the field regains focus.
	 */
	void setEditTextToRedAndUnfocusable(EditText et){
		et.setSelected(false);
		et.clearFocus();
		et.setTextColor(Color.RED);
	}
	
	/**
	 * The activity is started from the fragment, so its result comes back to this fragment's
	 * onActivityResult under ADD_CARD_REQUESTCODE.
	 */
	void showAddCardActivity(){
		Intent intent = new Intent(getActivity(), AddCardActivity.class);
		intent.putExtra("InvestorCode", getInvestorCode());
		intent.putExtra("InvestorId", getInvestorId());
		startActivityForResult(intent, ADD_CARD_REQUESTCODE);
	}
	void showCertificationstateView(){
		arrowView.setVisibility(View.VISIBLE);
		certificationStateTV.setTextColor(Color.RED);
	}
	
	/**
	 * The voice code is requested only after the user confirms the dialog, and the dialog is
	 * dismissed after the request is issued.
	 */
	private void showDialogVoiceCode(){
		LoadingDialogManager.showConfirmDialog(getActivity(), new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getVoiceCodeAction();
				LoadingDialogManager.dismissDialog();
			}
		});
	}

	/**
	 * Moving focus to bindCardView takes it away from codeET. If codeET had focus, its listener
	 * then runs checkisFillinCode, so calling this can show the short-code toast.
	 */
	public void clearAllFocus() {
		codeET.setSelected(false);
		codeET.clearFocus();
		bindCardView.setFocusable(true);
		bindCardView.setFocusableInTouchMode(true);
		bindCardView.requestFocus();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_bind_card;
	}

	/**
	 * All five clickable views route to this fragment's onClick. The certification row is first
	 * drawn from identifyed's current value, and createSaveAuthIdentity later corrects it from the
	 * server.
	 */
	@Override
	protected void initViews() {
		certificationView = findViewById(R.id.certification_view);
		certificationStateTV = (TextView) findViewById(R.id.certification_arrow);
		arrowView = findViewById(R.id.arrow_ima);
		
		bindCardView = findViewById(R.id.bind_card_all_view);
		cardViewIv = (ImageView) findViewById(R.id.card_view_image);
		cardNoTV = (TextView) findViewById(R.id.card_number_text);
		codeET = (EditText) findViewById(R.id.bindcard_pwd_edittext);
		codeET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(hasFocus){
					codeET.setTextColor(Color.BLACK);
				}else{
					// Validates the code whenever the field loses focus, including when
					// clearAllFocus moves focus away.
					checkisFillinCode();
				}
			}
		});
		getCodeBtn = (Button) findViewById(R.id.bindcard_getcode_btn);
		checkBox = (CheckBox) findViewById(R.id.accpet_deal_checkbox);
		dealTv = (TextView) findViewById(R.id.deal_text);
		// Html.fromHtml is used only to underline the agreement title so it reads as a link.
		dealTv.setText(Html.fromHtml("<u>《借款协议》</u>"));
		nextBtn = (Button) findViewById(R.id.bindcard_next_btn);
		
		certificationView.setOnClickListener(this);
		bindCardView.setOnClickListener(this);
		getCodeBtn.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		dealTv.setOnClickListener(this);
		clearAllFocus();
		
		if(!identifyed){
			showCertificationstateView();
		}else{
			hideCertificationstateView();
		}
		createSaveAuthIdentity();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// These request codes belong to the certification dialog. The result is passed on to the
		// child fragment tagged "IDENTITY", which onClick registers when it shows the dialog.
		if(requestCode == 3022 || requestCode == 3021 || requestCode == 3025){
			Fragment f = getChildFragmentManager().findFragmentByTag("IDENTITY");
			if(f != null){
				f.onActivityResult(requestCode, resultCode, data);
			}
		}else if(requestCode == ADD_CARD_REQUESTCODE){
			// The added card arrives as a Serializable extra named "CustomerCardList". bankCardId,
			// cardBank and cardNo are updated even when logoUrl is empty, but the row's image and
			// text change only when a logo URL is present.
			if(data!=null && data.getSerializableExtra("CustomerCardList")!=null){
				CustomerCardList card = (CustomerCardList) data.getSerializableExtra("CustomerCardList");
				bankCardId = String.valueOf(card.id);
				cardBank = card.bankName;
				cardNo = card.cardNo;
				if(!TextUtils.isEmpty(card.logoUrl)){
					ImageLoader.getInstance().displayImage(card.logoUrl, cardViewIv, CommonUtils.getDefaultDisplayOptions());
					cardNoTV.setText(String.format("%s  (%s)", card.bankName,CommonUtils.getTailNumberText(card.cardNo)));
				}
			}
		}
	}

	@Override
	public void onAddClickListener() {
		showAddCardActivity();
	}

	@Override
	public void onBankListItemClick(CustomerCardList info) {
		bankCardId = String.valueOf(info.id);
		cardBank = info.bankName;
		cardNo = info.cardNo;
		if(!TextUtils.isEmpty(info.logoUrl)){
			ImageLoader.getInstance().displayImage(info.logoUrl, cardViewIv, CommonUtils.getDefaultDisplayOptions());
			cardNoTV.setText(String.format("%s  (%s)", info.bankName,CommonUtils.removeSpaces(info.cardNo)));
		}
	}
	
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.certification_view:
			// The certification dialog opens only while uncertified; after certification, clicks
			// on this row do nothing.
			if (!identifyed) {
				clearAllFocus();
				// 点击则弹出认证框
				identityDialog = new IdentityDialog();
				identityDialog.setOnCertificationResultListener(this);
				identityDialog.show(getChildFragmentManager(), "IDENTITY");
			}
			break;
		case R.id.bind_card_all_view:
			clearAllFocus();
			sendBankReq();
			break;
		case R.id.bindcard_getcode_btn:
			showDialogVoiceCode();
			break;
		case R.id.bindcard_next_btn:
			clearAllFocus();
			next();
			break;
		case R.id.deal_text:
			clearAllFocus();
			// The agreement page needs a selected card, because cardNo, cardBank and bankCardId
			// are sent as query parameters.
			if(TextUtils.isEmpty(bankCardId)){
				ToastUtils.showToast(getActivity(), "请添加银行卡~");
				return;
			}
			StringBuffer sBuffer = new StringBuffer();
			UserBorrowInfo borrowInfo = EliteLoanCommonFilterResult.getBorrowInfo();
			sBuffer.append("investorId=");
			sBuffer.append(getInvestorId());
			sBuffer.append("&");
			sBuffer.append("investorCode=");
			sBuffer.append(getInvestorCode());
			sBuffer.append("&");
			sBuffer.append("idCard=");
			sBuffer.append(AccountManager.getIdCard());
			sBuffer.append("&");
			sBuffer.append("consumeAmount=");
			// With no stored borrow info, both consumeAmount and term are sent as "0".
			sBuffer.append(borrowInfo ==null ? "0" : borrowInfo.getMoney());
			sBuffer.append("&");
			sBuffer.append("cardNo=");
			sBuffer.append(cardNo);
			sBuffer.append("&");
			sBuffer.append("CUSTOMER_ID=");
			sBuffer.append(AccountManager.getCustomerId());
			sBuffer.append("&");
			sBuffer.append("cardBank=");
			sBuffer.append(cardBank);
			sBuffer.append("&");
			sBuffer.append("phone=");
			sBuffer.append(AccountManager.getCommonBaseUserInfo().getPhone());
			sBuffer.append("&");
			sBuffer.append("bankCardId=");
			sBuffer.append(bankCardId);
			sBuffer.append("&");
			sBuffer.append("cName=");
			sBuffer.append(AccountManager.getCommonBaseUserInfo().getName());
			sBuffer.append("&");
			sBuffer.append("term=");
			sBuffer.append(borrowInfo == null ? "0" : borrowInfo.getQxian());
			Logger.ee(AlrozoApp.getApiConfig().getEliteProtrol()
					+ sBuffer.toString());
			// All spaces are stripped from the whole query string before it is appended to the
			// agreement URL. For example, a bank name with a space in it is sent without that
			// space. The logged URL above keeps the spaces.
			IntentUtils.showCommonWebViewActivity(
					getActivity(),
					AlrozoApp.getApiConfig().getEliteProtrol()
							+ sBuffer.toString().replace(" ", ""));
			break;
		}
	}

	@Override
	public void setOnCertificationResultListener(String result, Dialog dialog) {
		// Only the result "1" marks the user as certified and closes the dialog; any other value
		// leaves the dialog open. The result must be numeric text, since Integer.parseInt throws
		// otherwise.
		if(Integer.parseInt(result)==1){
			identifyed = true;
			certificationStateTV.setText("已完成");
			hideCertificationstateView();
			dialog.dismiss();
		}
	}
}
