/*
 * Withdrawal page for the red-packet balance. The intent's wallet info fills four read-only rows
 * (card number, bank name, branch name, unwithdrawn amount) and the commit-info view. Tapping the
 * withdraw button copies the row texts into fields and checks them together with the commit view.
 * Only then does it build a request from those fields plus the commit view's phone, code, amount,
 * password, province and city, and send it through the app's HTTP engine. The JSON response is
 * parsed with Gson. A positive cash amount opens the success page, and a first-time payment
 * password notifies the red-wallet observer through AlrozoAgent.
 */
package com.rallevel.alrozo.module.redpager;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.wallet.TakeOutWalletData;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstRequest;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstSuccess;
import com.rallevel.alrozo.api.wallet.TakeOutWalletFirstSuccessData;
import com.rallevel.alrozo.api.wallet.TakeOutWalletInfo;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.redpager.view.CommonItemView;
import com.rallevel.alrozo.module.redpager.view.RedWalletCommitInfoView;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * 提现页
 */
public class RedWalletCashActivity extends BaseActivity implements View.OnClickListener{

	private RedWalletCommitInfoView layoutRedWalletCommitInfoView;//转账，验证码，手机号，省市识别卡view
	private Button btnTakeOutWallet;
	/**
	 * Read once in initParam and possibly null; when null, the commit view is left unset and every
	 * row stays blank.
	 */
	private TakeOutWalletInfo takeOutWalletInfo;

	private CommonItemView layoutCardNoView;
	/**
	 * bankCardNo, bankKhhName, bankKhhZh and totalAcount are snapshots of the row texts, refreshed
	 * on each submit click. getTakeOutWalletFirstRequest reads them, so they are current only
	 * after commitTakeOutWalletAction has run.
	 */
	private String bankCardNo;
	private CommonItemView layoutCardBankNameView;
	private String bankKhhName;
	private CommonItemView layoutCardBankZhiHangView;
	private String bankKhhZh;
	private CommonItemView layoutCardRedWalletView;
	private String totalAcount;
	
	
	@Override
	protected int getLayoutResID() {
		return R.layout.layout_red_wallet_cash_page;
	}
	
	@Override
	protected void initViews() {
		// initParam must come first because both initBankCardInfoViews and initView read
		// takeOutWalletInfo.
		initParam();
		showLeftBtn(R.drawable.back, this);
		initBankCardInfoViews();
		initView();
	}

	/**
	 * 初始化参数
	 */
	private void initParam() {
		takeOutWalletInfo = (TakeOutWalletInfo)getIntent().getSerializableExtra("takeOutWalletInfo");
	}
	
	/**
	 * 初始化页面View
	 */
	private void initView() {
		
		layoutRedWalletCommitInfoView = (RedWalletCommitInfoView)findViewById(R.id.layoutRedWalletCommitInfoView);
		if(takeOutWalletInfo!=null){
			layoutRedWalletCommitInfoView.setPageValue(takeOutWalletInfo);
		}
		btnTakeOutWallet = (Button)findViewById(R.id.btnTakeOutWallet);
		btnTakeOutWallet.setOnClickListener(this);
	}

	/**
	 * 初始化银行卡信息view，包括银行卡，开户行，支行名称
	 */
	private void initBankCardInfoViews() {
		TakeOutWalletData walletData = takeOutWalletInfo != null ? takeOutWalletInfo.getData() : null;
		//银行卡卡号
		layoutCardNoView= (CommonItemView)findViewById(R.id.layoutCardNoView);
		layoutCardNoView.setLeftText(R.string.red_pager_cash_card_no);
		// Each row's edit text is disabled, so its value can only come from the server data below,
		// never from typing.
		layoutCardNoView.setRightEditTextEnabled(false);
		//开户行名称
		layoutCardBankNameView = (CommonItemView)findViewById(R.id.layoutCardBankNameView);
		layoutCardBankNameView.setLeftText(R.string.red_pager_cash_khh_name);
		layoutCardBankNameView.setRightEditTextEnabled(false);
		//支行名称
		layoutCardBankZhiHangView = (CommonItemView)findViewById(R.id.layoutCardBankZhiHangView);
		layoutCardBankZhiHangView.setLeftText(R.string.red_pager_cash_khh_zh_name);
		layoutCardBankZhiHangView.setRightEditTextEnabled(false);
		//红包金额
		layoutCardRedWalletView = (CommonItemView)findViewById(R.id.layoutCardRedWalletView);
		layoutCardRedWalletView.setLeftText(R.string.red_pager_cash_keling);
		layoutCardRedWalletView.setRightEditTextEnabled(false);
		
		if(walletData!=null){
			String cardNo = walletData.getCardNumber();//银行卡号
			if(!TextUtils.isEmpty(cardNo)){
				layoutCardNoView.setRightText(cardNo);
			}
			String bankName = walletData.getCardBank();//开户行名称
			if(!TextUtils.isEmpty(bankName)){
				layoutCardBankNameView.setRightText(bankName);
			}
			String khname = walletData.getBinkInfo();//支行名称
			if(!TextUtils.isEmpty(khname)){
				layoutCardBankZhiHangView.setRightText(khname);
			}
			int redWallet = walletData.getAdvanceAcount();//未提现金额
			// Zero still shows, for example 0 gives "0元"; only a negative amount leaves the row
			// blank.
			if(redWallet>=0){
				layoutCardRedWalletView.setRightText(String.valueOf(String.valueOf(redWallet))+"元");
			}
		}
	}

	@Override
	protected String getTitleStr() {
		return getString(R.string.red_pager_cash_title);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.public_title_left_iv:
			 finish();
			break;
		case R.id.btnTakeOutWallet://提现
			commitTakeOutWalletAction();
			break;
		}
	}

	/**
	 * 提现所需信息验证,若全部通过，则请求网络
	 */
	private void commitTakeOutWalletAction() {
		bankCardNo = layoutCardNoView.getRightText();
		bankKhhName = layoutCardBankNameView.getRightText();
		bankKhhZh = layoutCardBankZhiHangView.getRightText();
		totalAcount = layoutCardRedWalletView.getRightText();
		//--------------各个输入框信息验证
		boolean checkCardInfo = checkBankInfo();//检查银行卡信息
		boolean checkInfoValue = layoutRedWalletCommitInfoView.checkIsValue();//结算信息检查，包括结算所需的手机号 验证码，金额，支付密码，省市
		if(checkCardInfo&&checkInfoValue){
			createCommitInfoReq();
		}
	}

	/**
	 * 发起结算请求
	 */
	private void createCommitInfoReq() {
		// Without a network, the method toasts and returns before any request object is built.
		if (!NetWorkUtils.isNetworkConnected(this)) {
			ToastUtils.showToast(this, R.string.net_not_connected);
			return;
		}
		TakeOutWalletFirstRequest takeOutWalletFirstRequest = getTakeOutWalletFirstRequest();
		HttpRequest request = AppRequestFactory
				.createExtractWalletRequest(takeOutWalletFirstRequest);
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				// Removing the click listener blocks duplicate submits while the request runs;
				// onSuccess, onFailure and onBadConnected each put it back.
				btnTakeOutWallet.setOnClickListener(null);
				showLoading("", false);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				btnTakeOutWallet.setOnClickListener(RedWalletCashActivity.this);
				closeLoading();
				// The listener is restored and loading closed before parsing, so a parse exception
				// caught below leaves the page usable. A null parse result falls to the net_error
				// toast.
				String retStr = String.valueOf(content);
				Gson gson = new Gson();
				try {
					TakeOutWalletFirstSuccess takeOutWalletFirstSuccess = gson.fromJson(retStr, TakeOutWalletFirstSuccess.class);
					Logger.e("takeOutWalletFirstSuccess="+takeOutWalletFirstSuccess);
					if(takeOutWalletFirstSuccess!=null){
						String errorDescription = takeOutWalletFirstSuccess.getErrorDescription();
						// The server's error description is shown independently of the data block,
						// so a message and a navigation can both happen.
						if(!TextUtils.isEmpty(errorDescription)){
							ToastUtils.showToast(RedWalletCashActivity.this, errorDescription);
						}
						TakeOutWalletFirstSuccessData takeOutWalletFirstSuccessData = takeOutWalletFirstSuccess.getData();
						if(takeOutWalletFirstSuccessData!=null){
							float moneyValue = takeOutWalletFirstSuccessData.getTakeOutCash();//提现数值
							float takeOutAdvanceAcount = takeOutWalletFirstSuccessData.getAdvanceAcount();//还剩余数值
							// Both values must pass. For example, cash 50 with remaining 0 opens
							// the success page with "0.0" as the balance and "50.0" as the cash,
							// since String.valueOf of a float adds ".0". Note that the remaining
							// balance is passed before the cash.
							if(moneyValue>0&&takeOutAdvanceAcount>=0){
								IntentUtils.showTakeOutWalletSuccessActivity(RedWalletCashActivity.this, String.valueOf(takeOutAdvanceAcount), String.valueOf(moneyValue));
							}
							// This runs whenever data is present, whether or not the success page
							// was opened.
							isPaymentPassword(takeOutWalletFirstSuccessData);
						}
					}else{
						ToastUtils.showToast(RedWalletCashActivity.this, getString(R.string.net_error));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				btnTakeOutWallet.setOnClickListener(RedWalletCashActivity.this);
				closeLoading();
				ToastUtils.showToast(RedWalletCashActivity.this, R.string.net_error);
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				btnTakeOutWallet.setOnClickListener(RedWalletCashActivity.this);
				closeLoading();
				ToastUtils.showToast(RedWalletCashActivity.this, R.string.net_not_connected);
			}

		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 判断提现成功后，是否初次设置了支付密码，若是则通知红包观察者
	 */
	private void isPaymentPassword(TakeOutWalletFirstSuccessData takeOutWalletFirstSuccessData) {
		// Only an isTruePassword of 0 sends the notification (always with true); any other value
		// does nothing.
		if(takeOutWalletFirstSuccessData.getIsTruePassword()==0){//假如没设过密码，则初次设置支付密码，并且设置成功后，重置页面
			AlrozoAgent.getAlrozoAgent().notifyPaymentPasswordToRedWalletObserver(true);
		}
	}

	/**
	 * 获取提现需要填写的各种信息
	 * @return
	 */
	private TakeOutWalletFirstRequest getTakeOutWalletFirstRequest() {
		// Card fields come from the snapshots taken on click, while the commit-view fields are
		// read live at build time.
		TakeOutWalletFirstRequest takeOutWalletFirstRequest = new TakeOutWalletFirstRequest();
		takeOutWalletFirstRequest.setCardNumber(bankCardNo);//卡号
		takeOutWalletFirstRequest.setCardBank(bankKhhName);//开户行名称
		takeOutWalletFirstRequest.setCardCity(layoutRedWalletCommitInfoView.getCardCity());//市
		takeOutWalletFirstRequest.setCardProvince(layoutRedWalletCommitInfoView.getCardProvice());//省
		takeOutWalletFirstRequest.setBinkInfo(bankKhhZh);//支行名称
		takeOutWalletFirstRequest.setCardPhone(layoutRedWalletCommitInfoView.getCardPhone());//手机号
		takeOutWalletFirstRequest.setCode(layoutRedWalletCommitInfoView.getCode());//验证码
		takeOutWalletFirstRequest.setTakeOutCash(layoutRedWalletCommitInfoView.getInputMoney());//转账金额
		takeOutWalletFirstRequest.setPassword(layoutRedWalletCommitInfoView.getPayPwd());//支付密码
		return takeOutWalletFirstRequest;
	}

	/**
	 * 银行卡信息验证
	 * @return
	 */
	private boolean checkBankInfo() {
		// The && stops at the first empty value, checked in the order card number, bank name,
		// branch, so at most one toast appears.
		boolean result = checkTextAndTip(bankCardNo, "请输入借记卡号")
				&& checkTextAndTip(bankKhhName, "请输入开户行名称")
				&& checkTextAndTip(bankKhhZh, "请输入开户支行名称");
		return result;
	}
	
	/**
	 * 输入框内容提示
	 * @param value
	 * @param tip
	 * @return
	 */
	private boolean checkTextAndTip(String value, String tip) {
		// TextUtils.isEmpty treats only null or zero length as empty, so a whitespace-only value
		// passes.
		boolean result = true;
		if (TextUtils.isEmpty(value)) {
			commonTips(tip);
			result = false;
		}
		return result;
	}
	
	/**
	 * Toast提示
	 * @param tip
	 */
	private void commonTips(String tip) {
		ToastUtils.showToast(this, tip);
	}

}
