/*
 * Runs the screen for a repeat cash withdrawal. It fills the bank card, limit and rate from a
 * QcashNewIndexData intent extra, then collects an amount, a repayment period picked in
 * OnlyNameListView, a pay password, a phone number, an SMS or voice code, the agreement tick and
 * an optional voice recording. Submitting validates locally, checks the code with the server, and
 * only then sends a signed save request. The shared state is lastInfo (limits and card data), the
 * two period arrays that decide how a picked index is read back, the countdown counter driven by a
 * worker thread through a Handler, and the recorder/player pair behind the touch-to-record area.
 */
package com.rallevel.alrozo.module.withdrawcash;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.qcash.QcashNewIndexData;
import com.rallevel.alrozo.api.qcash.QcashnewCheckCodeResponse;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.PaySignManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveResponse;
import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeReq;
import com.rallevel.alrozo.module.user.UserCenterFindPassActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DeviceUtil;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.views.EditTextWithCancelIcon;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 提现申请--非首次提现界面
 */
@SuppressLint("ResourceAsColor") 
public class WithdrawCashNotFirstActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Empty parent layout that doEditFoucus makes focusable so it can take focus away from the
     * amount field.
     */
    @ViewInject(R.id.layoutParent)
    LinearLayout layoutParent;
    @ViewInject(R.id.rLay_repayment_period)
    RelativeLayout rLay_repayment_period;//还款期数
    @ViewInject(R.id.tv_withdraw_agreement)
    TextView tv_withdraw_agreement;//借款与还款协议
    @ViewInject(R.id.tv_repayment_period)
    TextView tv_repayment_period; // 选择还款期数
    @ViewInject(R.id.tv_can_borrow_money)
    TextView tv_can_borrow_money; // 可提现金额
    @ViewInject(R.id.tv_bank_card_number)
    TextView tv_bank_card_number; // 银行卡号码
    @ViewInject(R.id.tv_bank_name)
    TextView tv_bank_name; // 银行名称
    @ViewInject(R.id.tv_bank_branch_name)
    TextView tv_bank_branch_name; // 开户行名称
    @ViewInject(R.id.btn_get_verifcation)
    Button btn_get_verifcation; // 获取验证码
    @ViewInject(R.id.et_input_withdraw_money)
    EditText et_input_withdraw_money; // 输入提现金额
    @ViewInject(R.id.et_input_repay_password)
    EditText et_input_repay_password; // 输入支付密码
    @ViewInject(R.id.et_phone_number)
    EditTextWithCancelIcon et_phone_number; // 预留手机
    @ViewInject(R.id.et_verifcation)
    EditText et_verifcation;
    @ViewInject(R.id.tv_month_rate_text)
    TextView tv_month_rate_text; // 月利率
    @ViewInject(R.id.tv_month_repayment_money)
    TextView tv_month_repayment_money; // 月还款
    @ViewInject(R.id.cb_agreen)
    CheckBox cb_agreen; // 勾选借款与还款协议
    @ViewInject(R.id.tv_forget_passwrod)
    TextView tv_forget_passwrod; // 忘记密码
    @ViewInject(R.id.btn_submit)
    Button btn_submit; // 立即提现
    @ViewInject(R.id.tv_verifcation_not_received)
    TextView tv_verifcation_not_received;
    
    @ViewInject(R.id.lLay_record)
    LinearLayout lLay_record;
    @ViewInject(R.id.ib_record)
    ImageButton ib_record;
    @ViewInject(R.id.tv_record_tips)
    TextView tv_record_tips;
    
    
    /**
     * Wall-clock millis set when recording stops; stopRecord subtracts recordStartTime from it to
     * log the duration.
     */
    long recordEndTime;
    /**
     * Set right after recorder.start() succeeds in doRecord.
     */
    long recordStartTime;

    /**
     * Filled by chooseRepaymentPeriod only for amounts from 100 to 500; nulled on every new choice
     * so at most one of the two arrays is non-null.
     */
    private String[] repaymentPeriodDatasLess; // 还款期数 不超过500
    /**
     * Filled for amounts above 500; doCareRepaymentPeriod reads this array first whenever it is
     * non-null.
     */
    private String[] repaymentPeriodDatasMore; // 还款期数 大于500

    /**
     * Starts as an empty instance so the getters used in initBankInfo and the checks have an
     * object even when no intent extra was passed.
     */
    private QcashNewIndexData lastInfo = new QcashNewIndexData();
    /**
     * Observer whose handle() reruns doSubmit.
     */
    private UserSignObserverImpl userSignObserverImpl = new UserSignObserverImpl();

    /**
     * Request code that pairs the period picker launch with its result in onActivityResult.
     */
    public static final int CARD_REPAYMENT_PERIOD_REQUEST_NUMBER = 4; // 选择还款期数
    /**
     * Request code used when opening SubmitApplySuccessActivity after a successful save;
     * onActivityResult takes no action for it.
     */
    public static final int WITHDRAW_HAS_SUBMIT_SUCCESS = 16385; // 提现申请已提交

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw_cash_not_first;
    }

    @Override
    protected void initViews() {

        // Html.fromHtml turns the markup in the agreement string resource into styled text for the
        // clickable agreement link.
        tv_withdraw_agreement.setText(Html.fromHtml(UIUtils.getString(R.string.withdraw_agreement)));
        
        // getSerializableExtra returns null when the caller sent no extra; lastInfo then keeps its
        // default instance.
        QcashNewIndexData data=(QcashNewIndexData)getIntent().getSerializableExtra("QcashNewIndexData");
        
        if(null!=data){
            lastInfo=data;
        }

        showLeftBtn(R.drawable.back, new View.OnClickListener() {
            public void onClick(View view) {
                finish(); // 返回
            }
        });

        // Registers this activity as the click handler before anything else, because the countdown
        // later removes and restores the verification button listener.
        initOnClickListen();
        
        //处理录音
        initRecord();
        //处理初始化银行卡数据
        initBankInfo();

        // Recolors the amount as it is typed and clears any chosen period and monthly figure once
        // the text is numeric, so a changed amount always forces a new period choice.
        et_input_withdraw_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the error color that the focus-loss and picker checks may have set.
                et_input_withdraw_money.setTextColor(UIUtils.getColor(R.color.light_gray));
                String withdrawMoney = et_input_withdraw_money.getText().toString();
                if (!TextUtils.isEmpty(withdrawMoney) && WithdrawCashActivity.isNumber(withdrawMoney)) {
                    Double withdrawMoneyD = Double.valueOf(withdrawMoney);
                    String payMentPeroid = tv_repayment_period.getText().toString();// 提现金额变了，还款期数清空
                    // 不能为空
                    if (TextUtils.isEmpty(payMentPeroid) || payMentPeroid.toString().contains("请选择")) {
                        
                    }else {
                        int payMentPeroidI = Integer.valueOf(payMentPeroid);// int 强转
                        if (StringUtil.isBlank(withdrawMoney)) {

                            // 不能为0
                            if (Double.valueOf(withdrawMoney) > 0) {
                                // 提现金额不能超过可以最大提现金额
                                if (withdrawMoneyD > lastInfo.getAdvanceCash()) {
                                    UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                                } else {
                                    float everyMonthMoney = (float) (withdrawMoneyD / payMentPeroidI + withdrawMoneyD * lastInfo.getMonthRate());
                                    et_input_withdraw_money.setText(Utils.getTwoDecimalPlace(everyMonthMoney) + "元");
                                }

                            } else {
                                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
                            }
                        
                        }
                      
                    }
                    // Runs for every numeric edit, whatever the inner branches did: the period
                    // text goes back to the placeholder that later checks recognise by its "请选择"
                    // part.
                    tv_repayment_period.setText("请选择还款期数");
                    tv_month_repayment_money.setText("");
                }
            }
        });

        // Focus gain restores black text and records an analytics event; focus loss validates the
        // amount, recomputes the monthly figure and logs the raw amount.
        et_input_withdraw_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
               
                if(hasFocus){
                    et_input_withdraw_money.setTextColor(Color.BLACK);
                    TCAgent.onEvent(getApplicationContext(), "输入框", "非首次提现-3-提现金额-点入");
                }else{
                    // Focus loss is the main trigger for the monthly repayment calculation;
                    // doEditFoucus causes it after a period is picked.
                    caluteMonthMoney();
                    TCAgent.onEvent(getApplicationContext(), "输入框", "非首次提现-3-提现金额-点出");
                    //手动提现金额失焦时，记录日志
                    LogRequest req=new LogRequest();
                    req.setCustId(AccountManager.getCustomerId());
                    req.setName("非首次提现");
                    req.setOpName("提现金额");
                    req.setOpType("3");
                    req.setOpValue(et_input_withdraw_money.getText().toString());
                    // Sends op type "3" with the typed amount to the log service; the callback
                    // ignores the response.
                    ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

						@Override
						public void callback(LogResponse response) {
							
						}
                    });
                }
                    
            }
        });
        
        // Typing into the password field clears any error color left by the focus check below.
        et_input_repay_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_input_repay_password.setTextColor(UIUtils.getColor(R.color.light_gray));
            }
        });
        
        // Validates the password only on focus loss and only when something was typed; an empty
        // field raises no toast here and is caught in doCheckSubmitConditon.
        et_input_repay_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //焦点的判断
                if(hasFocus){
                    TCAgent.onEvent(getApplicationContext(), "输入框", "非首次提现-3-支付密码-点入");
                }else{
                    String password = et_input_repay_password.getText().toString();
                    
                    if(!StringUtil.isBlank(password)){
                        // Length must be 6 to 20 characters inclusive; for example 5 or 21
                        // characters turn the text red.
                        if(password.length() < 6 || password.length() > 20){
                            ToastUtils.showToast(getApplicationContext(), "请输入6-20位密码");
                            et_input_repay_password.setTextColor(UIUtils.getColor(R.color.input_error));
                        }else{
                            // Character rules are delegated to MatchUtils.isPwdRight; only a
                            // password that passes both checks is logged.
                            if(!MatchUtils.isPwdRight(password)){
                                ToastUtils.showToast(getApplicationContext(), "请设置数字或字母的密码");
                                et_input_repay_password.setTextColor(UIUtils.getColor(R.color.input_error));
                            }else{
                                
                                TCAgent.onEvent(getApplicationContext(), "输入框", "非首次提现-3-支付密码-点出");
                                //支付密码失焦时，记录日志（不记录密码明文）
                                LogRequest req=new LogRequest();
                                req.setCustId(AccountManager.getCustomerId());
                                req.setName("非首次提现");
                                req.setOpName("支付密码");
                                req.setOpType("3");
                                // The log carries a fixed mask instead of the typed password.
                                req.setOpValue("******");
                                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

									@Override
									public void callback(LogResponse response) {
										
									}
                                });
                            }
                        }
                    }
                }
            }
        });
        
        et_phone_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_phone_number.setTextColor(UIUtils.getColor(R.color.light_gray));
            }
        });
        
        // Checks the phone on focus loss with the same two rules getVerifcation uses before
        // sending a code. hasError is never set, so only the blank and format tests decide.
        et_phone_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean focus) {
				if(!focus){
					
	                String cardPhone = et_phone_number.getText().toString(); 
	                String verifyResult;
	                boolean hasError = false;

	                // A blank number gets its own message; otherwise the number is checked by
	                // MatchUtils.isMobileRight.
	                if (StringUtil.isBlank(cardPhone) && !hasError) {
	                    verifyResult = "预留手机号不能为空";
	                    et_phone_number.setTextColor(UIUtils.getColor(R.color.input_error));
	                    ToastUtils.showToast(getApplicationContext(), verifyResult);
	                } else if (!hasError && !MatchUtils.isMobileRight(cardPhone)) {
	                    verifyResult = "请输入正确的手机号";
	                    ToastUtils.showToast(getApplicationContext(), verifyResult);
	                    et_phone_number.setTextColor(UIUtils.getColor(R.color.input_error));
	                }

				}
			}

        });
        /**
         * 如果用户选中了协议，给他记录下
         */
        cb_agreen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            // Only reports the tick state to analytics; the actual gate on the checkbox is in
            // doCheckSubmitConditon.
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    TCAgent.onEvent(getApplicationContext(), "选择框", "非首次提现-2-借款与还款协议-1");
                   
                }else{
                    TCAgent.onEvent(getApplicationContext(), "选择框", "非首次提现-2-借款与还款协议-2");
                }
                
            }
        });
        
    }

    /**
     * Validates the typed amount and, when a period is chosen, shows amount / periods + amount ×
     * monthRate. For example 1200 over 12 periods at a rate of 0.01 gives 100 + 12 = 112, shown
     * with two decimals and "元". Non-numeric or blank text is silently ignored.
     */
    private void caluteMonthMoney() {
        String withdrawMoney = et_input_withdraw_money.getText().toString();
        if (!StringUtil.isBlank(withdrawMoney) && WithdrawCashActivity.isNumber(withdrawMoney)) {
            Double withdrawMoneyD = Double.valueOf(withdrawMoney);
            // Amounts under 100 are rejected first, so the formula never sees them.
            if(Double.parseDouble(withdrawMoney)<100){
                ToastUtils.showToast(this, R.string.toast_withdraw_input_avaible_money_more100);
                et_input_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
            }else if (withdrawMoneyD > lastInfo.getAdvanceCash()) {
                String verifyResult = UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                ToastUtils.showToast(this, verifyResult);
                et_input_withdraw_money.setTextColor(UIUtils.getColor(R.color.input_error));
            } else {

                // 还款期数
                String payMentPeroid = tv_repayment_period.getText().toString();

                // 如果提现金额为空，或者不符合规则。弹出提示信息，不计算月还款
                if (TextUtils.isEmpty(payMentPeroid) || payMentPeroid.toString().contains("请选择")) {
                    // 还款期数为空，不处理
                } else {
                    // Reaching this line means the period text is neither empty nor the
                    // placeholder, so it is expected to be one of the numeric strings from the
                    // period arrays.
                    int payMentPeroidI = Integer.valueOf(payMentPeroid);// int 强转
                    if (StringUtil.isNotBlank(withdrawMoney)) {

                        // 不能为0
                        if (Double.valueOf(withdrawMoney) > 0) {
                            // 提现金额不能超过可以最大提现金额
                            if (withdrawMoneyD > lastInfo.getAdvanceCash()) {
                                String verifyResult = UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                                ToastUtils.showToast(getApplicationContext(), verifyResult);
                            } else {
                                // The rate is applied to the full amount in every period, not to a
                                // declining balance, and the result is narrowed to float before
                                // formatting.
                                float everyMonthMoney = (float) (withdrawMoneyD / payMentPeroidI + withdrawMoneyD * lastInfo.getMonthRate());
                                tv_month_repayment_money.setText(Utils.getTwoDecimalPlace(everyMonthMoney) + "元");
                            }

                        } else {
                            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
                        }
                    } else {
                        ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
                    }

                }
            }
        }

    }

    /**
     * All clickable views share this activity's onClick; the verification button listener is later
     * removed and restored by the countdown code.
     */
    private void initOnClickListen() {
        btn_get_verifcation.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        rLay_repayment_period.setOnClickListener(this);
        tv_forget_passwrod.setOnClickListener(this);
        tv_withdraw_agreement.setOnClickListener(this);
        tv_verifcation_not_received.setOnClickListener(this);
    }

    /**
     * 初始化银行和用户信息
     */
    private void initBankInfo() {
        // Copies card data and limits from lastInfo into read-only views; with a default lastInfo
        // these show whatever the empty getters return.
        tv_bank_card_number.setText(lastInfo.getCardNumber());
        tv_bank_name.setText(lastInfo.getCardBank());
        tv_bank_branch_name.setText(lastInfo.getBinkInfo());
        // Appending "" converts the numeric limit to text.
        tv_can_borrow_money.setText(lastInfo.getAdvanceCash() + "");
        // Shows the rate as a percentage, for example 0.02 × 100 becomes "2.0%".
        tv_month_rate_text.setText(lastInfo.getMonthRate() * 100.0F + "%");
        // Prefers the phone reserved for the card and falls back to the account phone when that is
        // blank.
        if (StringUtil.isNotBlank(lastInfo.getCardPhone())) {
            et_phone_number.setText(lastInfo.getCardPhone());
        } else {
            et_phone_number.setText(lastInfo.getPhone());
        }
    }

    // 返回activity标题
    @Override
    protected String getTitleStr() {
        return "立即提现";
    }

    /**
     * Routes clicks by view id; each branch records an analytics event around the real action.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) { // 事件处理
        case R.id.tv_withdraw_agreement:// 借款与还款协议
        	TCAgent.onEvent(getApplicationContext(), "点击项", "非首次提现-4-借款与还款协议");
            doAgreenMent();
            break;
        case R.id.rLay_repayment_period: // 还款期数

        	TCAgent.onEvent(getApplicationContext(), "选择框", "非首次提现-2-还款期数");
            chooseRepaymentPeriod();
            break;
        case R.id.tv_forget_passwrod: // 忘记密码
        	TCAgent.onEvent(getApplicationContext(), "button", "非首次提现-1-忘记密码");
            doForgetPasswrod();
            break;
        case R.id.tv_verifcation_not_received:
        	doSendVideoVerifcation();
        	break;
        case R.id.btn_get_verifcation: // 获取验证码
        	TCAgent.onEvent(getApplicationContext(), "button", "非首次提现-1-获取验证码");
            getVerifcation();
            break;
        // doSubmit runs before the analytics event, so the event is recorded even when validation
        // fails.
        case R.id.btn_submit: // 立即提现
            doSubmit();
            TCAgent.onEvent(getApplicationContext(), "button", "非首次提现-1-立即提现");
            break;
        default:
            break;
        }
    }
    
    /**
     * Moves focus off the amount field to the parent layout. Losing focus fires the amount field's
     * focus listener, which runs caluteMonthMoney and logs the amount.
     */
    private void doEditFoucus(){
    	
    	et_input_withdraw_money.setSelected(false);
    	et_input_withdraw_money.clearFocus();
    	
    	// The parent must be made focusable in both modes first, or requestFocus on a plain
    	// LinearLayout would do nothing.
    	layoutParent.setFocusable(true);
    	layoutParent.setFocusableInTouchMode(true);
    	layoutParent.requestFocus();
    }
    

    /**
     * 发送语音验证码弹窗
     */
    private void doSendVideoVerifcation(){
    	
    	// Asks for confirmation before requesting a voice code; cancel has no listener and simply
    	// closes the dialog.
    	DialogUtils.showTwoBtnDialog("您将收到来自010-55501234的语音验证码", 
    			"取消", null, 
    			"确认", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getWithdrawVoiceCode();
					}
				});
    }
    
    
    /**
     * 发送语音验证码
     */
    protected void getWithdrawVoiceCode() {
        // Builds a voice-code request with source flag "11", while the SMS path uses "10". Unlike
        // getVerifcation it sends the phone text without validating it and starts no countdown.
        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
        request.setSourceFlag("11");
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        String oldphone = et_phone_number.getText().toString();
        request.setTel(oldphone);

        // NetworkTask posts the request to the voice-code endpoint and parses the reply into
        // GrszSendSMSCodeResponse; the handler below drives a progress dialog around it.
        NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                GrszSendSMSCodeResponse.class, "http://api.lender.example/androidapi/adr/grsz/sendVoiceCode");
        task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {
            public void onTaskStart() {
                showDialog("正在请求，请稍等~");
            }

            public void onTaskProgress(Void... value) {
            }

            // Every failure closes the progress dialog first, then shows the exception message as
            // a toast.
            public void onTaskFailed(GrszSendSMSCodeResponse result, Exception exception) {
                dismissDialog();
                ToastUtils.showToast(WithdrawCashNotFirstActivity.this, exception.getMessage());
            }

            // Success requires successful "1" and isSend "yes"; a missing data block is reported
            // as a network error.
            public void onTaskFinish(GrszSendSMSCodeResponse result) {
                dismissDialog();
                if (result != null) {
                    if ("1".equals(result.getSuccessful())) {
                        if (result.getData() != null) {
                            if ("yes".equals(result.getData().getIsSend())) {
                                ToastUtils.showToast(WithdrawCashNotFirstActivity.this, "验证码发送成功，请注意查收");
                            } else {
                                // When the send was refused, a count above 9 gets a modal dialog
                                // with the server message and lower counts get a toast.
                                if (result.getData().getCount() > 9) {
                                    DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {


                                        }
                                    });
                                } else {
                                    ToastUtils.showToast(WithdrawCashNotFirstActivity.this, result.getErrorDescription());
                                }
                            }
                        } else {
                            ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                        }
                    } else {

                        // For a non-"1" result the message is shown only when data is present and
                        // isSend is "no", ignoring case; any other failure shape shows nothing.
                        if (result.getData() != null) {
                            if ("no".equalsIgnoreCase(result.getData().getIsSend())) {
                                DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }
                        }
                    }

                } else {
                    ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                }
            }

        }, request);
    }

    /**
     * 忘记支付密码
     */
    private void doForgetPasswrod() {

        // Opens the password recovery screen in pay-password mode, passing the account phone from
        // the user center info.
        Intent intent = new Intent(this, UserCenterFindPassActivity.class);
        intent.putExtra("TITLE", "找回支付密码");
        // Without user center info nothing is launched and the click has no visible effect.
        if(AccountManager.getUserCenterInfo()!=null){
            intent.putExtra("PASS_SET_ACTIVITY_MOBILE", AccountManager.getUserCenterInfo().getPhoneNum());
            intent.putExtra("PASS_SET_ACTIVITY", "pay_pass");
            intent.putExtra("withcash_pwd", "withcash_pwd");
            // Request code 209 falls into the default branch of onActivityResult, so returning
            // from recovery changes nothing here.
            startActivityForResult(intent, 209);
        }

    }

    /**
     * 校验金额与期数后打开借款与还款协议
     * 
     * 金额不超过500时,期数不能大于6
     */
    private void doAgreenMent() {

        // Checks the amount and chosen period before opening the agreement page with a prefilled
        // request, so the agreement shows the real terms.
        String advanceCash = et_input_withdraw_money.getText().toString();
        if (StringUtil.isNotBlank(advanceCash) && WithdrawCashActivity.isNumber(advanceCash)) {
            double withdrawMoneyI = Double.parseDouble(advanceCash);
            // 选择期部分
            if (tv_repayment_period.getText().toString().length() > 2) {
                ToastUtils.showToast(getApplicationContext(), "请选择还款期数");
                return;
            }
            String periods = tv_repayment_period.getText().toString();
            // 金额部分是否通过
            if (withdrawMoneyI < 100) {
                String checkResult = UIUtils.getString(R.string.toast_withdraw_input_avaible_money_more100);
                ToastUtils.showToast(getApplicationContext(), checkResult);
                return;
            } else if (withdrawMoneyI <= 500) {
                if (Integer.parseInt(periods) > 6) {
                    String checkResult = "期数和金额不符";
                    ToastUtils.showToast(getApplicationContext(), checkResult);
                    return;
                }
            } else if (withdrawMoneyI > lastInfo.getAdvanceCash()) {
                String checkResult = UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                ToastUtils.showToast(getApplicationContext(), checkResult);
                return;
            } else if ("请选择".equals(periods)) {
                String checkResult = UIUtils.getString(R.string.toast_withdraw_repayment_period);
                ToastUtils.showToast(getApplicationContext(), checkResult);
                return;
            }
            // The agreement request carries card, amount, period, phone, the code typed so far and
            // the rate, but no password or signature.
            QcashNewExtractSaveRequest req = new QcashNewExtractSaveRequest();
            req.setCUSTOMER_ID(AccountManager.getCustomerId());// 传一个用户的id
            req.setCardNumber(lastInfo.getCardNumber());
            req.setCardBank(lastInfo.getCardBank());
            req.setCardCity(lastInfo.getCardCity());
            req.setPeriods(Integer.parseInt(periods));
            String cardPhone = et_phone_number.getText().toString();
            req.setCardPhone(cardPhone);
            String verifcation = et_verifcation.getText().toString();
            req.setExtractAmount(withdrawMoneyI);
            req.setCode(verifcation);
            req.setMonthRate(lastInfo.getMonthRate());
            // The agreement URL comes from the app's API configuration; the page is started
            // without expecting a result.
            Intent intent = new Intent(this, WebviewAgreeMentActivity.class);
            intent.putExtra("title", "《借款与还款协议》");
            intent.putExtra("url", AlrozoApp.getInstance().getApiConfig().getBorrowMoneyProtocolHtml());
            intent.putExtra("req", req);
            startActivity(intent);
        } else {
            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);

        }

    }

    /**
     * Picks the period list from the amount: 100 to 500 uses the short list, anything above 500
     * uses the long one. For example 300 uses repaymnet_period_less and 800 uses
     * repaymnet_period_more. The limit is not checked here.
     */
    private void chooseRepaymentPeriod() {
        String withdrawMoney = et_input_withdraw_money.getText().toString();
        Double withdrawMoneyD = 0.0d;
        if (StringUtil.isNotBlank(withdrawMoney) && WithdrawCashActivity.isNumber(withdrawMoney)) {
            withdrawMoneyD = Double.valueOf(withdrawMoney);
            if(withdrawMoneyD < 100){
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money_more100);
                et_input_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
            }else{
                // Both arrays are cleared first, so doCareRepaymentPeriod reads the list from this
                // most recent choice and not an older one.
                repaymentPeriodDatasLess = null;
                repaymentPeriodDatasMore = null;
                if (withdrawMoneyD >= 100 && withdrawMoneyD <= 500) {
                    repaymentPeriodDatasLess = getResources().getStringArray(R.array.repaymnet_period_less);
                } else {
                    repaymentPeriodDatasMore = getResources().getStringArray(R.array.repaymnet_period_more);
                }

                Intent intent = new Intent(this, OnlyNameListView.class);
                intent.putExtra("title", "还款期数");
                // The same null test that doCareRepaymentPeriod uses decides which list the picker
                // shows, so the returned position indexes the list the user saw.
                if (repaymentPeriodDatasMore != null) {
                    intent.putExtra("datas", repaymentPeriodDatasMore);
                } else {
                    intent.putExtra("datas", repaymentPeriodDatasLess);
                }

                // The picker is expected to return the chosen index as an int extra "position".
                startActivityForResult(intent, CARD_REPAYMENT_PERIOD_REQUEST_NUMBER);
            }
            
        } else {
            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
            et_input_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
        }

    }

    /**
     * Only the period picker's result is handled; the super call comes first so base class
     * handling still runs for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
        case CARD_REPAYMENT_PERIOD_REQUEST_NUMBER: // 还款期数
        	// Focus is cleared before the period is applied, so the focus-loss calculation runs
        	// against the old period text; doCareRepaymentPeriod then recomputes with the new one.
        	doEditFoucus();
            doCareRepaymentPeriod(data);
            break;

        default:
            break;
        }

    }

    /**
     * 处理还款期数
     * 
     * @param data
     */
    private void doCareRepaymentPeriod(Intent data) {
    	
        // A null intent, for example when the picker is closed with back, or a missing position
        // (-1) leaves the current period unchanged.
        if (data != null) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
            	String result = null;
                // The array that is non-null is the one chooseRepaymentPeriod filled, so its index
                // matches the list the user picked from.
                if (repaymentPeriodDatasMore != null) {

                    result = repaymentPeriodDatasMore[position];
                    tv_repayment_period.setText(result);
                } else {

                    result = repaymentPeriodDatasLess[position];
                    tv_repayment_period.setText(result);
                }
                
                // 重新计算月还款
                caluteMonthMoney();
                //手动选择还款期数时，记录日志
                LogRequest req=new LogRequest();
                req.setCustId(AccountManager.getCustomerId());
                req.setName("非首次提现");
                req.setOpName("还款期数");
                req.setOpType("2");
                req.setOpValue(result);
                // Logs op type "2" with the chosen period text; the response is ignored.
                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

					@Override
					public void callback(LogResponse response) {
						
					}
				});
            }
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifcation() {
        // Sends an SMS code with source flag "10" after checking the phone. Success disables the
        // button and starts a 60-second countdown; failures are reported without starting it.
        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        // 发送验证码的来源标识
        request.setSourceFlag("10");
        String cardPhone = et_phone_number.getText().toString(); // 手机号
        String verifyResult;
        boolean hasError = false;
        // hasError stays false, so these branches reduce to a blank check followed by a format
        // check through MatchUtils.isMobileRight.
        if (StringUtil.isBlank(cardPhone) && !hasError) {
            verifyResult = "预留手机号不能为空";
            et_phone_number.setTextColor(UIUtils.getColor(R.color.input_error));
            ToastUtils.showToast(getApplicationContext(), verifyResult);
        } else if (!hasError && !MatchUtils.isMobileRight(cardPhone)) {
            verifyResult = "请输入正确的手机号";
            ToastUtils.showToast(getApplicationContext(), verifyResult);
            et_phone_number.setTextColor(UIUtils.getColor(R.color.input_error));
        } else {
            // 执行获取验证码任务
            request.setTel(cardPhone);
            // Same NetworkTask pattern as the voice code, but posting to the SMS endpoint.
            NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                    GrszSendSMSCodeResponse.class, "http://api.lender.example/androidapi/adr/grsz/sendSMSCode");
            task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {
                public void onTaskStart() {
                    showDialog("正在请求，请稍等~");
                }

                public void onTaskProgress(Void... value) {
                }

                public void onTaskFailed(GrszSendSMSCodeResponse result, Exception exception) {
                    dismissDialog();
                    ToastUtils.showToast(WithdrawCashNotFirstActivity.this, exception.getMessage());
                }

                public void onTaskFinish(GrszSendSMSCodeResponse result) {
                    dismissDialog();
                    if (result != null) {
                        if ("1".equals(result.getSuccessful())) {
                            if (result.getData() != null) {
                                if ("yes".equals(result.getData().getIsSend())) {
                                    ToastUtils.showToast(WithdrawCashNotFirstActivity.this, "验证码发送成功，请注意查收");
                                    // Disabling the button and removing its listener together
                                    // block repeat sends until the Handler restores both when the
                                    // count reaches 0.
                                    btn_get_verifcation.setEnabled(false);
                                    btn_get_verifcation.setOnClickListener(null);
                                    new Thread(new SendCodeThread()).start();
                                } else {
                                    // A refused send with a count above 9 is shown as a modal
                                    // dialog, and lower counts as a toast.
                                    if (result.getData().getCount() > 9) {
                                        DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {


                                            }
                                        });
                                    } else {
                                        ToastUtils.showToast(WithdrawCashNotFirstActivity.this, result.getErrorDescription());
                                    }
                                }
                            } else {
                                ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                            }
                        } else {

                            // Any non-"1" result shows the server description in a one-button
                            // dialog, whatever the data block holds.
                            DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                	
                                }
                            });
                        }

                    } else {
                        ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                    }
                }

            }, request);
        }
    }

    /**
     * Seconds left in the resend countdown. The worker thread decrements it and the Handler reads
     * it and resets it to 60 at 0.
     */
    private int second = 60; // 验证码计时

    /**
     * Counts down one step per second from the current value of second and posts message -1 after
     * each step, so the UI update happens on the Handler's thread. An interrupt only prints the
     * trace and the loop goes on.
     */
    private class SendCodeThread implements Runnable {

        @Override
        public void run() {
            // From 60 this loop runs 60 times and posts values 59 down to 0.
            while (second > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                second--;
                handler.sendEmptyMessage(-1);
            }

        }
    }

    /**
     * Created while the activity is constructed on the main thread, so its messages run on the
     * main looper where views may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case -1:
                // Shows the remaining seconds on the button, for example "59秒".
                btn_get_verifcation.setText(second + "秒");
                // At 0 the counter is reset to 60 and the button is re-enabled with this activity
                // as its listener again, ready for another send.
                if (second == 0) {
                    second = 60;
                    btn_get_verifcation.setEnabled(true);
                    btn_get_verifcation.setText("获取验证码");
                    btn_get_verifcation.setOnClickListener(WithdrawCashNotFirstActivity.this);
                }
                
                // Ten seconds after a successful send, the "not received" link appears so the user
                // can ask for a voice code.
                if(second ==50 ){
                    tv_verifcation_not_received.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * 立即提现
     */
    private void doSubmit() {

        // Submission order: connectivity, then local field checks, then a server check of the
        // code, and only on a confirmed code does doSaveMoney send the withdrawal.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {

            // doCheckSubmitConditon shows its own toast on failure, so nothing more is reported
            // here.
            boolean checkResult = doCheckSubmitConditon();
            if (checkResult) { // 先验证验证码

                QcashnewCheckCodeReq locReq = new QcashnewCheckCodeReq();
                locReq.setCUSTOMER_ID(AccountManager.getCustomerId());
                locReq.setCode(et_verifcation.getText().toString());
                locReq.setCardPhone(et_phone_number.getText().toString());
                // AppRequestFactory builds the check-code request; the handler below decides what
                // happens with the reply.
                HttpRequest httpRequest = AppRequestFactory.createQcashnewCheckCode(locReq);
                httpRequest.setResponseHandler(new ResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Removing the submit listener when the request starts prevents duplicate
                        // submissions; both onSuccess and onFailure restore it.
                        btn_submit.setOnClickListener(null);
                    }

                    @Override
                    public void onSuccess(Object content) {
                        super.onSuccess(content);
                        System.out.println("onSuccess=" + content);
                        // The listener is restored before parsing, so a parse error still leaves
                        // the button usable.
                        btn_submit.setOnClickListener(WithdrawCashNotFirstActivity.this);

                        Gson gson = new Gson();

                        try {

                            QcashnewCheckCodeResponse response = gson
                                    .fromJson(String.valueOf(content), QcashnewCheckCodeResponse.class);
                            if (response != null) {
                                // Both successful and isTrueCode must equal 1 before the
                                // withdrawal is saved; any other code value means the code did not
                                // match this phone.
                                if (1 == response.getSuccessful()) {

                                    if (response.getData() != null && 1 == response.getData().getIsTrueCode()) {
                                        // 验证码正确，提交提现数据
                                        System.out.println("----------------------doSaveMoney----------");
                                        doSaveMoney();
                                    } else {
                                        response.getErrorDescription();
                                        ToastUtils.showToast(getApplicationContext(), "手机号码与验证码不符");
                                    }
                                } else {
                                    String errorResponse = response.getErrorDescription();
                                    ToastUtils.showToast(getApplicationContext(), errorResponse);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while parsing or handling the reply is reported as a
                            // network error.
                            ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        super.onFailure(error);
                        // Transport failures restore the button and show a generic network error.
                        btn_submit.setOnClickListener(WithdrawCashNotFirstActivity.this);

                        ToastUtils.showToast(WithdrawCashNotFirstActivity.this, R.string.net_error);
                    }
                });
                // Runs the request on the app-wide HTTP engine.
                httpRequest.start(AlrozoApp.getInstance().getHttpEngine());

            }
        }
    }

    // 处理保存月还款数据
    @SuppressWarnings("deprecation")
    protected void doSaveMoney() {

        // Reads the fields again instead of reusing the checked values, so it relies on the
        // preceding check; Integer.parseInt on periods and Double.parseDouble on the amount expect
        // the text doCheckSubmitConditon accepted.
        String periods = tv_repayment_period.getText().toString();
        // 支付密码
        String pwd = et_input_repay_password.getText().toString();
        // 验证码
        String code = et_verifcation.getText().toString();
        String advanceCash = et_input_withdraw_money.getText().toString();
        /*
         * 构建数据提交
         */
        QcashNewExtractSaveRequest req = new QcashNewExtractSaveRequest();

        // Card data and the limit come from lastInfo; only amount, period, password, code and
        // phone come from the form.
        req.setCardNumber(lastInfo.getCardNumber());
        req.setCardBank(lastInfo.getCardBank());
        req.setCardCity(lastInfo.getCardCity());
        req.setAdvanceCash(lastInfo.getAdvanceCash());
        req.setExtractAmount(Double.parseDouble(advanceCash));
        req.setBinkInfo(lastInfo.getBinkInfo());
        req.setPeriods(Integer.parseInt(periods));
        req.setTxPwd(pwd);
        req.setMonthRate(lastInfo.getMonthRate());
        req.setCode(code);
        // isPsExtract is always 0 and isNo always "yes" on this screen; the signature map below
        // uses the same values.
        req.setIsPsExtract(0);
        req.setIsNo("yes");
        req.setCardPhone(et_phone_number.getText().toString());

        /*
         * 签名
         */
        req.setCUSTOMER_ID(AccountManager.getCustomerId());
        // The customer id and app version go into the request before the signature fields are
        // collected.
        req.setAppVersion(DeviceUtil.getClientVersion(this));

        // Collects the signed fields into a Hashtable. Hashtable rejects null values, so text
        // fields fall back to "".
        Hashtable<String, Object> args = new Hashtable<String, Object>();

        args.put("CUSTOMER_ID", AccountManager.getCustomerId());
        String cardNumber = req.getCardNumber();
        // A blank card number is signed as "", for example null or "" both become "".
        if (TextUtils.isEmpty(cardNumber)) {
            cardNumber = "";
        }
        args.put("cardNumber", cardNumber);
        String cardBank = req.getCardBank();
        if (TextUtils.isEmpty(cardBank)) {
            cardBank = "";
        }
        args.put("cardBank", cardBank);
        String cardCity = req.getCardCity();
        if (TextUtils.isEmpty(cardCity)) {
            cardCity = "";
        }
        args.put("cardCity", cardCity);
        double advanceCashDouble = req.getAdvanceCash();
        // Negative amounts are left out of the signed fields; zero and positive values are
        // included.
        if (advanceCashDouble >= 0) {
            args.put("advanceCash", req.getAdvanceCash());
        }
        double extractAmountDouble = req.getExtractAmount();
        if (extractAmountDouble >= 0) {
            args.put("extractAmount", req.getExtractAmount());
        }
        String binkInfo = req.getBinkInfo();
        if (TextUtils.isEmpty(binkInfo)) {
            binkInfo = "";
        }
        args.put("binkInfo", binkInfo);
        // Period, password, rate and code are put without fallbacks, so they depend on the earlier
        // parsing and the non-null text from the fields.
        args.put("periods", req.getPeriods());

        args.put("txPwd", req.getTxPwd());
        args.put("monthRate", req.getMonthRate());

        args.put("code", req.getCode());
        args.put("isPsExtract", 0);

        String isNo = req.getIsNo();
        if (TextUtils.isEmpty(isNo)) {
            isNo = "";
        }
        args.put("isNo", isNo);

        String cardPhone = req.getCardPhone();
        if (TextUtils.isEmpty(cardPhone)) {
            cardPhone = "";
        }
        args.put("cardPhone", cardPhone);

        String appVersion = DeviceUtil.getClientVersion(this);
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = "";
        }
        args.put("appVersion", appVersion);

        // StringUtil.getSignByHashTable builds one string from the map and StringUtil.md5 hashes
        // it; the hash becomes the request's sign field.
        String sortStr = StringUtil.getSignByHashTable(args);
        String sign = StringUtil.md5(sortStr);
        args.put("sign", !TextUtils.isEmpty(sign) ? sign : "");
        System.out.println("sign result =" + sign);
        req.setSign(sign); // 签名
        // Sends the signed request through the save service. A non-blank error description means
        // failure even when a response object exists.
        ServiceFactory.getQcashNewExtractSaveService().qcashNewExtractSaveService(req,
                new ServiceCallback<QcashNewExtractSaveResponse>() {

                    @Override
                    public void callback(QcashNewExtractSaveResponse response) {

                        System.out.println(response);
                        if (response != null) {

                            // Success is judged only by a blank error description, with no status
                            // code check.
                            if (!StringUtil.isBlank(response.getErrorDescription())) {
                                ToastUtils.showToast(getApplicationContext(), response.getErrorDescription());

                            } else {
                                
                                String result = getString(R.string.withdraw_money_success_tip);
                                // The dialog has a single labelled button; its click opens the
                                // success screen with the submitted request.
                                DialogUtils.showTwoBtnDialog(result, "我知道了!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        Intent intent = new Intent(WithdrawCashNotFirstActivity.this, SubmitApplySuccessActivity.class);
                                        intent.putExtra("QcashNewExtractSaveRequest", req);
                                        // The success screen is opened for a result, but
                                        // onActivityResult ignores this request code.
                                        startActivityForResult(intent, WITHDRAW_HAS_SUBMIT_SUCCESS);
                                    }
                                }, "", null);
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), R.string.net_error);
                        }
                    }
                });

    }

    /**
     * 可以提交的条件
     * 
     * @return
     */
    private boolean doCheckSubmitConditon() {
       
        // Checks in order: numeric amount, limit, chosen period, password present and well formed,
        // code present and exactly four characters, agreement ticked. The first failure shows its
        // toast and returns false; true means every check passed.
        String periods = tv_repayment_period.getText().toString();
        String pwd = et_input_repay_password.getText().toString();
        String code = et_verifcation.getText().toString();
        String advanceCash = et_input_withdraw_money.getText().toString();
        if (StringUtil.isNotBlank(advanceCash) && WithdrawCashActivity.isNumber(advanceCash)) {
            double withdrawMoneyI=Double.parseDouble(advanceCash);
            
            // An amount above lastInfo's limit fails here; the lower bound of 100 is not checked
            // by this method.
            if (withdrawMoneyI > lastInfo.getAdvanceCash()) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_money_more_avaible);
            } else if (periods.contains("请选择")) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_repayment_period);
            } else if (StringUtil.isBlank(pwd)) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_please_input_pwd);

            } else if (!MatchUtils.isPwdRight(pwd)) {

                ToastUtils.showToast(getApplicationContext(), R.string.toast_pwd_error);

            } else if (StringUtil.isBlank(code)) {
                // The code must also be exactly 4 characters; for example "12345" gets the
                // four-digit message.
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_verify_code);

            } else if (code.length() != 4) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_verify_code_4);
            } else if (!cb_agreen.isChecked()) {

                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_agreement);
            } else if (withdrawMoneyI > lastInfo.getAdvanceCash()) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_money_more_avaible);
            } else {
                // Only reaching this branch returns true; every other branch falls through to
                // false.
                return true;
            }
        } else {
            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
        }
        return false;
    }
    
    
    /**
     * 录音
     */
    
    private void initRecord(){
    	// Press-and-hold area: the first press records and lifting the finger saves, a later press
    	// plays the saved file. Sliding up more than 14 pixels while held cancels and deletes the
    	// recording.
    	lLay_record.setOnTouchListener(new View.OnTouchListener() {
    		private float startX;
    		private float startY;
    		private long startTime=0;
    		private boolean isCancel;
    		private boolean isExistRecord;
    		
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// isCancel is reset on every press; isExistRecord decides between recording and
				// playback.
				case MotionEvent.ACTION_DOWN:
					
					isCancel=false;
					startX=event.getX();
					startY=event.getY();
					startTime=System.currentTimeMillis();
					// After a cancel, isExistRecord is false again, so the next press records
					// afresh and overwrites the file.
					if(!isExistRecord){
						doRecord(v);
					}else{
						playRecord();
					}
					break;
				case MotionEvent.ACTION_UP:
					// The release is handled when no player has been created or a recording is
					// active; once a player exists and nothing is recording, lifting the finger
					// after playback does nothing.
					if(mPlayer==null || recorder!=null){
						if(!isCancel){
							
							isExistRecord=true;
							stopRecord();
							tv_record_tips.setText("播放");
							
						}else{
							tv_record_tips.setText("录音");
							cancelRecord();
							tv_record_tips.setText(R.string.press_record);
						}
						
					}
					break;
				case MotionEvent.ACTION_MOVE:
					float currentY = event.getY();
					// 上滑取消录音
					if((startY - currentY) > 14){
						// Movement is measured only upward from the press point; for example
						// starting at y=200 and moving to y=180 (a 20-pixel difference) cancels.
						isCancel=true;
						isExistRecord=false;
						Logger.d(isCancel+"");
					}
					break;
				// A system cancel of the gesture is treated exactly like lifting the finger, so a
				// recording is not left running.
				case MotionEvent.ACTION_CANCEL:
					if(mPlayer==null || recorder!=null){
						if(!isCancel){
							
							isExistRecord=true;
							stopRecord();
							tv_record_tips.setText("播放");
						}else{
							tv_record_tips.setText("录音");
							cancelRecord();
							tv_record_tips.setText(R.string.press_record);
						}
						
					}
					break;

				default:
					break;
				}
				// Returning true keeps the listener receiving MOVE and UP events for this gesture.
				return true;
			}

			
		});
		
    }
    /**
     * Stops recording first so the file is closed, then deletes it; stopRecord still logs the
     * partial duration.
     */
    private void cancelRecord() {
    	stopRecord();
    	File file=new File(FileUtils.getRecordPath());
    	// The file's delete result is not checked.
    	file.delete();
    }

    /**
     * 录音控件
     */
    MediaRecorder recorder = null;
    /**
     * Stops an active recording, logs its length in whole seconds, and does nothing when no
     * recording is running. For example 3500 ms is logged as "3s" by integer division.
     */
    private void stopRecord(){
    	if(recorder!=null){
    		try {
    			// MediaRecorder.stop throws a RuntimeException when no valid data was captured,
    			// for example after a very short press; it is caught so the rest of the cleanup
    			// still runs.
    			recorder.stop();
    		} catch (RuntimeException e) {
    			e.printStackTrace();
    		}
    		// Clearing recorder marks recording as finished, which the touch handler and later
    		// stopRecord calls rely on.
    		recorder=null;
    		recordEndTime = System.currentTimeMillis();
    		TCAgent.onEvent(getApplicationContext(), "录音", "非首次提现-7-提现录音");
    		//录音结束时，记录日志
    		LogRequest req=new LogRequest();
    		req.setCustId(AccountManager.getCustomerId());
    		req.setName("非首次提现");
    		req.setOpName("提现录音");
    		req.setOpType("7");
    		// Op type "7" carries the duration; recordStartTime is only set when start succeeded.
    		req.setOpValue((recordEndTime - recordStartTime) / 1000 +"s");
    		ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

				@Override
				public void callback(LogResponse response) {
					
				}
			});
    	}
    }
    
    /**
     * Configures a new recorder on the microphone with AMR-NB at the shared record path.
     * MediaRecorder requires the source, format, encoder, output and prepare calls in this order
     * before start.
     */
    private void doRecord(View v){
    	
    	recorder=new MediaRecorder();

        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);

        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        // 设置输出文件的路径
        recorder.setOutputFile(FileUtils.getRecordPath() );
        // On failure the recorder is released and set to null, so stopRecord skips it and no
        // duration is logged.
        try {
            // 准备好开始录音
            recorder.prepare();
            // 开始录音
            recorder.start();
            recordStartTime = System.currentTimeMillis();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            recorder.release();
            recorder=null;
        } catch (IOException e) {
            e.printStackTrace();
            recorder.release();
            recorder=null;
        }
    }
    /**
     * Created on first playback and reused afterwards; its existence changes how the touch handler
     * treats a release.
     */
    MediaPlayer mPlayer;
    /**
     * 播放录音实现
     */
    protected synchronized void playRecord() {
    	// Plays the saved recording only when the file exists; a missing file just writes an error
    	// log.
    	File file=new File(FileUtils.getRecordPath());
    	if(file.exists()){//文件存在的时候才进行播放
    		// The player is created once and reused for every later playback.
    		if(mPlayer==null){
    			mPlayer=new MediaPlayer();
    		}  
        	try {  
        		tv_record_tips.setText("播放中");
        		// While audio is playing, another press only updates the label and does not
        		// restart playback.
        		if(!mPlayer.isPlaying()){
        			mPlayer.setDataSource(FileUtils.getRecordPath()); 
        			mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						
						@Override
						public void onCompletion(MediaPlayer mp) {
							tv_record_tips.setText("重新播放");
							// reset returns the player to its idle state, which MediaPlayer
							// requires before setDataSource can be called again for the next
							// playback.
							mPlayer.reset();
						}
					});
        			mPlayer.prepare();  
        			mPlayer.start();  
        		}
        	} catch (IOException ignored) {  
        		  
        	} 
    	}else{
    		Logger.e("录音文件不存在");
    	}
    	
    }
    
	/**
	 * 签名观察者回调，重新提交
	 */
	private class UserSignObserverImpl implements PaySignManager.UserSignObserver {

		/**
		 * Reruns the whole doSubmit flow, including the connectivity and field checks, rather than
		 * sending the save request directly.
		 */
		@Override
		public void handle() {
			doSubmit();
		}
	}
}
