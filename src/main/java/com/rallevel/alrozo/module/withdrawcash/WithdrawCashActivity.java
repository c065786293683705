/*
 * Runs the first-withdrawal form: the user picks a bank, province, city and repayment period in a
 * picker screen, types branch, card number, amount, reserved phone and a texted code, and submits.
 * Every picker is opened with startActivityForResult using one of the request-code constants.
 * onActivityResult maps the returned position back into the array that was last passed to the
 * picker, so each array field must stay unchanged while its picker is open. Field blur and picker
 * choices are sent to a log service and to an analytics agent. doSubmit validates through
 * checkSubmitCodition, builds a QcashNewExtractSaveRequest and asks the server to check the code.
 * On success it hands that request to AlreadyWithdrawActivity.
 */
package com.rallevel.alrozo.module.withdrawcash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.rallevel.alrozo.manager.AlrozoLogManager;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.model.common.message.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;
import com.rallevel.alrozo.model.common.message.QcashnewCheckCodeReq;
import com.rallevel.alrozo.other.api.location.Place;
import com.rallevel.alrozo.module.withdrawcash.place.PlaceJsonUtils;
import com.rallevel.alrozo.other.api.location.Province;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.IDCardUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;

/**
 * 首次提现
 */
public class WithdrawCashActivity extends BaseActivity implements OnClickListener {

    /**
     * Picker request codes must stay distinct, because onActivityResult chooses the result handler
     * only by request code and never looks at resultCode.
     */
    public static final int BANK_CARD_REQUEST_NUMBER = 1;

    public static final int CARD_CITY_REQUEST_NUMBER = 2;

    public static final int CARD_PROVINCE_REQUEST_NUMBER = 3;

    public static final int CARD_REPAYMENT_PERIOD_REQUEST_NUMBER = 4;

    /**
     * Bank names last shown in the bank picker; doBankCardResult indexes this array with the
     * returned position.
     */
    private String[] bankDatas;

    /**
     * City entries of the chosen province, each later split at its comma into name and code by
     * doCardCity.
     */
    private String[] cityDatas;

    /**
     * Province names last shown in the picker; doCardProvince reads the chosen name from here.
     */
    private String[] provinceDatas;

    /**
     * Only one of this and repaymentPeriodDatasMore is non-null after doRepaymentPeriod.
     * doCareRepaymentPeriod checks the other one first to know which list the picker showed.
     */
    private String[] repaymentPeriodDatasLess;

    private String[] repaymentPeriodDatasMore;

    @ViewInject(R.id.tv_available_money)
    TextView tv_available_money;

    @ViewInject(R.id.tv_month_rate)
    TextView tv_month_rate;

    @ViewInject(R.id.tv_choose_which_bank)
    TextView tv_choose_which_bank;

    @ViewInject(R.id.et_bank_name)
    EditText et_bank_name;

    @ViewInject(R.id.tv_card_province)
    TextView tv_card_province;

    @ViewInject(R.id.tv_choose_card_city)
    TextView tv_choose_card_city;

    @ViewInject(R.id.et_choose_card_number)
    EditText et_choose_card_number;

    @ViewInject(R.id.et_withdraw_money)
    EditText et_withdraw_money;

    @ViewInject(R.id.tv_repayment_period)
    TextView tv_repayment_period;

    @ViewInject(R.id.tv_month_repayment_money)
    TextView tv_month_repayment_money;

    @ViewInject(R.id.et_verifcation)
    EditText et_verifcation;

    @ViewInject(R.id.et_phone_number)
    EditText et_phone_number;

    @ViewInject(R.id.btn_get_verifcation)
    Button btn_get_verifcation;

    @ViewInject(R.id.btn_submit)
    Button btn_submit;

    @ViewInject(R.id.lLay_choose_card_city)
    LinearLayout lLay_choose_card_city;

    @ViewInject(R.id.lLay_choose_which_bank)
    LinearLayout lLay_choose_which_bank;

    @ViewInject(R.id.lLay_repayment_period)
    LinearLayout lLay_repayment_period;

    @ViewInject(R.id.lLaychoose_card_province)
    LinearLayout lLaychoose_card_province;

    @ViewInject(R.id.tv_verifcation_not_received)
    TextView tv_verifcation_not_received;

    /**
     * Province name saved by doCardProvince and joined with the city into the request's card city.
     */
    private String cardProvice;

    private String cardCity;

    /**
     * Code part of the chosen city entry, taken after its comma and sent as the request's city
     * code.
     */
    private String cityCode;

    /**
     * Focusable container that takes focus when the amount field is cleared, so focus does not
     * jump to another input.
     */
    private LinearLayout layoutRequestFocus;

    public static final int SUBMIT_REQ_CODE = 0x100;

    public static final int WITHDRAW_FIRST_SUBMIT_SUCCESS = 0x4002;

    /**
     * Starts as an empty instance so the getter calls in initViews work even when the launching
     * intent carried no data.
     */
    private QcashNewIndexData lastInfo = new QcashNewIndexData();

    /**
     * Kept as a field so the check-code callback can pass the same request object to the next
     * screen after doSubmit returns.
     */
    QcashNewExtractSaveRequest req;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdrawcash;
    }

    @Override
    protected void initViews() {
        // Province and city data are loaded once here; both province and city pickers read from
        // this object later.
        placeFromJson = PlaceJsonUtils.getPlaceFromJson();
        // Overrides the empty default only when the caller supplied the index data extra.
        QcashNewIndexData data = (QcashNewIndexData) getIntent().getSerializableExtra("QcashNewIndexData");
        if (data != null) {
            lastInfo = data;
        }
        showLeftBtn(R.drawable.back, new OnClickListener() {

            @Override
            public void onClick(View v) {
                WithdrawCashActivity.this.finish();
                TCAgent.onEvent(getApplicationContext(), "button", "首次提现1-1-返回");
            }
        });
        // Looked up by hand because it has no injected field; showWithDrawMoneyNoFocus needs it.
        layoutRequestFocus = (LinearLayout) findViewById(R.id.layoutRequestFocus);
        btn_get_verifcation.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        lLay_choose_card_city.setOnClickListener(this);
        lLay_choose_which_bank.setOnClickListener(this);
        lLay_repayment_period.setOnClickListener(this);
        lLaychoose_card_province.setOnClickListener(this);
        tv_verifcation_not_received.setOnClickListener(this);
        //显示授信额度
        String availableMoneyStr = String.format(getResources().getString(R.string.available_money), Utils.getTwoDecimalPlace(lastInfo.getAdvanceCash()));
        tv_available_money.setText(Html.fromHtml(availableMoneyStr));
        // The month rate is stored as a fraction and multiplied by 100 for display, so 0.015 shows
        // as 1.50%.
        String monthRateStr = String.format(getResources().getString(R.string.month_rate), Utils.getTwoDecimalPlace((lastInfo.getMonthRate() * 100.0F)) + "%");
        tv_month_rate.setText(Html.fromHtml(monthRateStr));
        //填充用户手机号
        if (StringUtil.isNotBlank(lastInfo.getCardPhone())) {
            // Prefers the phone already tied to a card and falls back to the account phone when
            // that is blank.
            et_phone_number.setText(lastInfo.getCardPhone());
        } else {
            et_phone_number.setText(lastInfo.getPhone());
        }

        // Logs the branch name with op type 3, used here for typed fields, each time the field
        // loses focus.
        et_bank_name.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-开户支行-点入");
                } else {
                    TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-开户支行-点出");
                    LogRequest req = new LogRequest();
                    req.setCustId(AccountManager.getCustomerId());
                    req.setName("首次提现1");
                    req.setOpName("开户支行");
                    req.setOpType("3");
                    req.setOpValue(et_bank_name.getText().toString());
                    ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                        @Override
                        public void callback(LogResponse t) {
                        }
                    });
                }
            }
        });
        // Any edit resets the card number to the normal color, removing the error color set by
        // checkCardNumber.
        et_choose_card_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                et_choose_card_number.setTextColor(UIUtils.getColor(R.color.light_gray));
            }
        });
        // Entering the card number before a bank is chosen only shows a reminder; it does not
        // block typing.
        et_choose_card_number.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String bankName = tv_choose_which_bank.getText().toString();
                    if (StringUtil.isBlank(bankName) || bankName.contains("请选择")) {
                        ToastUtils.showToast(getApplicationContext(), "请选择借记卡所属银行");
                    } else {
                        TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-借记卡号-点入");
                    }
                } else {
                    TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-借记卡号-点出");
                    LogRequest req = new LogRequest();
                    req.setCustId(AccountManager.getCustomerId());
                    req.setName("首次提现1");
                    req.setOpName("借记卡号");
                    req.setOpType("3");
                    req.setOpValue(et_choose_card_number.getText().toString());
                    ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                        @Override
                        public void callback(LogResponse t) {
                        }
                    });
                }
            }
        });

        // Any change to the amount invalidates the chosen period and the monthly figure, which
        // both depend on it.
        et_withdraw_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             *  edittext输入监听
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Clears the error colors set by the amount blur check or by checkSubmitCodition.
                et_withdraw_money.setTextColor(UIUtils.getColor(R.color.light_gray));
                tv_repayment_period.setText(R.string.repayment_period);
                tv_month_repayment_money.setText("");
                String withdrawMoney = et_withdraw_money.getText().toString();
                if (TextUtils.isEmpty(withdrawMoney) || !isNumber(withdrawMoney)) return;
                Double withdrawMoneyD = Double.valueOf(withdrawMoney);
                String payMentPeroid = tv_repayment_period.getText().toString();
                if (TextUtils.isEmpty(payMentPeroid) || payMentPeroid.toString().contains("请选择")) return;
                int payMentPeroidI = Integer.valueOf(payMentPeroid);
                if (StringUtil.isNotBlank(withdrawMoney)) {
                    if (Double.valueOf(withdrawMoney) > 0) {
                        if (withdrawMoneyD > lastInfo.getAdvanceCash()) {
                            String verifyResult = UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                            ToastUtils.showToast(getApplicationContext(), verifyResult);
                        } else {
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
        });
        // Checks the amount when the field loses focus. Blank or non-numeric text is left for
        // submit to report.
        et_withdraw_money.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    et_withdraw_money.setTextColor(Color.BLACK);
                    TCAgent.onEvent(WithdrawCashActivity.this, "输入框", "首次提现1-3-提现金额-点入");
                } else {
                    String withdrawMoney = et_withdraw_money.getText().toString();
                    String payMentPeroid = tv_repayment_period.getText().toString();
                    if (StringUtil.isBlank(withdrawMoney) || !isNumber(withdrawMoney)) return;
                    //提现金额小于100
                    if (Double.parseDouble(withdrawMoney) < 100) {
                        // Amounts under 100 are flagged in red and are not logged.
                        ToastUtils.showToast(WithdrawCashActivity.this,
                                R.string.toast_withdraw_input_avaible_money_more100);
                        et_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
                    } else {
                        double withdrawMoneyI = Double.parseDouble(withdrawMoney);
                        // An amount above the credit line is flagged but still logged, because the
                        // log call sits outside this branch.
                        if (withdrawMoneyI > lastInfo.getAdvanceCash()) {
                            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_money_more_avaible);
                            et_withdraw_money.setTextColor(UIUtils.getColor(R.color.input_error));
                        }
                        TCAgent.onEvent(WithdrawCashActivity.this, "输入框", "首次提现1-3-提现金额-点出");
                        LogRequest req = new LogRequest();
                        req.setCustId(AccountManager.getCustomerId());
                        req.setName("首次提现1");
                        req.setOpName("提现金额");
                        req.setOpType("3");
                        req.setOpValue(et_withdraw_money.getText().toString());
                        ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                            @Override
                            public void callback(LogResponse t) {
                            }
                        });
                    }
                }
            }
        });

        // Resets the phone text color after an edit, undoing the error color set on blur.
        et_phone_number.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             *  edittext输入监听
             */
            @Override
            public void afterTextChanged(Editable s) {
                et_phone_number.setTextColor(UIUtils.getColor(R.color.light_gray));
            }
        });

        et_phone_number.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-预留手机号-点入");
                } else {
                    String cardPhone = et_phone_number.getText().toString();
                    // An empty phone passes here and is logged as empty; only a non-empty invalid
                    // number is flagged.
                    if (!TextUtils.isEmpty(cardPhone) && !MatchUtils.isMobileRight(cardPhone)) {
                        String verifyResult = "请输入正确的手机号";
                        ToastUtils.showToast(getApplicationContext(), verifyResult);
                        et_phone_number.setTextColor(UIUtils.getColor(R.color.input_error));
                    } else {
                        TCAgent.onEvent(getApplicationContext(), "输入框", "首次提现1-3-预留手机号-点出");
                        LogRequest req = new LogRequest();
                        req.setCustId(AccountManager.getCustomerId());
                        req.setName("首次提现1");
                        req.setOpName("预留手机号");
                        req.setOpType("3");
                        req.setOpValue(et_phone_number.getText().toString());
                        ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                            @Override
                            public void callback(LogResponse t) {
                            }

                        });
                    }
                }
            }
        });

        // The code is logged only when it has text after trimming, and it goes through
        // AlrozoLogManager rather than the log service used by the other fields.
        et_verifcation.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    String verifcation = et_verifcation.getText().toString().trim();
                    if (!TextUtils.isEmpty(verifcation)) {
                        LogRequest logRequest = new LogRequest();
                        logRequest.setName("首次提现1");
                        logRequest.setOpName("验证码");
                        logRequest.setOpType("3");
                        logRequest.setOpValue(verifcation);
                        AlrozoLogManager.uploadAppLog(logRequest);
                    }
                }
            }
        });
    }

    @Override
    protected String getTitleStr() {
        return "立即提现";
    }

    /**
     * Routes every registered click. The submit button and the code button remove and restore this
     * listener themselves while their requests or countdown are running.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_verifcation_not_received:
                doSendVideoVerifcation();
                break;
            case R.id.btn_get_verifcation:
                TCAgent.onEvent(getApplicationContext(), "button", "首次提现1-1-获取验证码");
                doGetVerifcation();
                break;
            case R.id.btn_submit:
                // Submits before sending the analytics event, so the event is sent even when
                // validation fails.
                doSubmit();
                TCAgent.onEvent(getApplicationContext(), "button", "首次提现1-1-下一步");
                break;
            case R.id.lLay_choose_which_bank:
                TCAgent.onEvent(getApplicationContext(), "选择框", "首次提现1-2-借记卡所属银行");
                doChooseCardBank();
                break;
            case R.id.lLaychoose_card_province:
                TCAgent.onEvent(getApplicationContext(), "选择框", "首次提现1-2-借记卡归属地");
                doChooseCardProvince();
                break;
            case R.id.lLay_choose_card_city:
                TCAgent.onEvent(getApplicationContext(), "选择框", "首次提现1-2-借记卡归属地");
                doChooseCardCity();
                break;
            case R.id.lLay_repayment_period:
                TCAgent.onEvent(getApplicationContext(), "选择框", "首次提现1-2-还款期数");
                doRepaymentPeriod();
                break;
            default:
                break;
        }
    }

    /**
     * 收不到验证码,语音接口
     */
    private void doSendVideoVerifcation() {
        // Asks for confirmation first; only the confirm button calls getWithdrawVoiceCode, and
        // cancel does nothing.
        DialogUtils.showTwoBtnDialog("您将收到来自010-55550100的语音验证码", "取消", null, "确认", new OnClickListener() {

            @Override
            public void onClick(View v) {
                getWithdrawVoiceCode();
            }
        });
    }

    /**
     * 语音验证码接口
     */
    protected void getWithdrawVoiceCode() {
        // Builds the same request shape as doGetVerifcation, with the same source flag, but sends
        // it to the voice-code endpoint.
        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
        request.setSourceFlag("10");
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        request.setTel(et_phone_number.getText().toString());

        String cardPhone = et_phone_number.getText().toString();
        String verifyResult = null;
        // Checks run in order and stop at the first failure: blank phone first, then phone format,
        // so a blank phone gets the "enter first" message.
        if (StringUtil.isBlank(cardPhone) && verifyResult == null) {
            verifyResult = "请先输入预留手机号";
        }
        if (verifyResult == null && !MatchUtils.isMobileRight(cardPhone)) {
            verifyResult = "预留手机号不正确";
        }

        if (StringUtil.isNotBlank(verifyResult)) {
            ToastUtils.showToast(getApplicationContext(), verifyResult);
        } else {

            // The response is parsed into GrszSendSMSCodeResponse and the callbacks below handle
            // the task's start, failure and finish.
            NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                    GrszSendSMSCodeResponse.class, "http://android.lender.example/androidapi/adr/grsz/sendVoiceCode");
            task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {

                @Override
                public void onTaskStart() {
                    WithdrawCashActivity.this.showDialog("正在请求，请稍等~");
                }

                @Override
                public void onTaskFailed(GrszSendSMSCodeResponse result, Exception exception) {
                    dismissDialog();
                    ToastUtils.showToast(WithdrawCashActivity.this, exception.getMessage());
                }

                @Override
                public void onTaskFinish(GrszSendSMSCodeResponse result) {
                    dismissDialog();
                    if (result != null) {
                        String success = result.getSuccessful();
                        // A successful call only means the request was handled; the data's isSend
                        // flag says whether a code was actually sent.
                        if ("1".equals(success)) {
                            if (result.getData() != null) {
                                if ("yes".equals(result.getData().getIsSend())) {
                                    ToastUtils.showToast(WithdrawCashActivity.this, "验证码发送成功，请注意查收");
                                } else {
                                    // Above 9 attempts the server message is shown as a dialog the
                                    // user must dismiss instead of a short toast.
                                    if (result.getData().getCount() > 9) {
                                        DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                    } else {
                                        ToastUtils.showToast(WithdrawCashActivity.this, result.getErrorDescription());
                                    }

                                }
                            } else {
                                ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                            }

                        } else {
                            // On an unsuccessful call a dialog appears only when the data says
                            // "no"; any other failure shows nothing.
                            if (result.getData() != null) {
                                if ("no".equalsIgnoreCase(result.getData().getIsSend())) {
                                    DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new OnClickListener() {

                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }
                        }
                    } else {
                        ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                    }
                }

                @Override
                public void onTaskProgress(Void... values) {
                }
            }, request);
        }
    }

    private void doSubmit() {

        // Without a network nothing is validated or sent.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            /* 短验 */

            String whichBank = tv_choose_which_bank.getText().toString();
            String bankName = et_bank_name.getText().toString();
            String cardProvince = tv_card_province.getText().toString();
            String cardCity = tv_choose_card_city.getText().toString();
            String cardNumber = et_choose_card_number.getText().toString();
            String withdrawMoney = et_withdraw_money.getText().toString();
            String payMentPeroid = tv_repayment_period.getText().toString();
            String verifcation = et_verifcation.getText().toString();
            String cardPhone = et_phone_number.getText().toString();
            // Reads every input as shown text, so a picker still showing its "请选择" prompt counts
            // as not chosen.
            if (checkSubmitCodition(whichBank, bankName, cardProvince, cardCity, cardNumber, withdrawMoney,
                    payMentPeroid, verifcation, cardPhone)) {

                req = new QcashNewExtractSaveRequest();
                req.setCUSTOMER_ID(AccountManager.getCustomerId());
                req.setCardNumber(cardNumber);
                req.setCardBank(whichBank);
                req.setBinkInfo(bankName);
                // Sends province and city joined by a comma. cardCity here is the local label
                // text, which equals the cardCity field set by doCardCity.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(cardProvice);
                stringBuffer.append(",");
                stringBuffer.append(cardCity);
                req.setCardCity(stringBuffer.toString());

                // Sends the whole credit line along with the amount the user asked for, so both
                // values reach the next screen.
                req.setCityCode(cityCode);
                double wmD = Double.parseDouble(withdrawMoney);
                req.setAdvanceCash(lastInfo.getAdvanceCash());
                req.setExtractAmount(wmD);
                req.setPeriods(Integer.parseInt(payMentPeroid));
                req.setCardPhone(cardPhone);
                req.setCode(verifcation);
                req.setMonthRate(lastInfo.getMonthRate());
                /* 校验验证码接口 */
                final QcashnewCheckCodeReq locReq = new QcashnewCheckCodeReq();
                // The check request reuses the code and phone already set on req so both requests
                // carry identical values.
                locReq.setCUSTOMER_ID(AccountManager.getCustomerId());
                locReq.setCode(req.getCode());
                locReq.setCardPhone(req.getCardPhone());
                HttpRequest httpRequest = AppRequestFactory.createQcashnewCheckCode(locReq);
                httpRequest.setResponseHandler(new ResponseHandler() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading("", false);
                        // Removing the listener blocks a second submit while the check is running.
                        // Every callback below except onStart puts it back.
                        btn_submit.setOnClickListener(null);
                    }

                    @Override
                    public void onSuccess(Object content) {

                        super.onSuccess(content);
                        String result = String.valueOf(content);
                        Logger.e("createQcashnewCheckCode=" + result);
                        closeLoading();
                        // The listener is restored before parsing, so a parse error still leaves
                        // the button usable.
                        btn_submit.setOnClickListener(WithdrawCashActivity.this);
                        Gson gson = new Gson();
                        try {
                            QcashnewCheckCodeResponse t = gson.fromJson(String.valueOf(content), QcashnewCheckCodeResponse.class);
                            // A null parse result shows nothing; a JSON error falls into the catch
                            // and shows the network error.
                            if (t != null) {// 1：正确 0 错误
                                if (1 == t.getSuccessful()) {
                                    if (t.getData() != null) {
                                        if (1 == t.getData().getIsTrueCode()) {
                                            // Opens the next screen only if this activity is still
                                            // in front, so a late reply after the user has left
                                            // opens nothing.
                                            if (UIUtils.getForegroundActivity() instanceof WithdrawCashActivity) {
                                                Intent intent = new Intent(WithdrawCashActivity.this,
                                                        AlreadyWithdrawActivity.class);
                                                intent.putExtra("QcashNewExtractSaveRequest", req);
                                                intent.putExtra("payPwd", lastInfo.getIsNo());//是否有交易密码
                                                WithdrawCashActivity.this.startActivityForResult(intent, WITHDRAW_FIRST_SUBMIT_SUCCESS);
                                            }
                                        } else {
                                            ToastUtils.showToast(getApplicationContext(), " 手机号码与验证码不符");
                                        }
                                    } else {
                                        ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                                    }

                                } else {
                                    ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                        }
                    }

                    @Override
                    public void onFailure(Exception error) {
                        super.onFailure(error);
                        // Failure and bad-connection paths restore the button and close the
                        // loading view, the same as success.
                        btn_submit.setOnClickListener(WithdrawCashActivity.this);
                        closeLoading();
                        ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                    }

                    @Override
                    public void onBadConnected() {
                        super.onBadConnected();
                        btn_submit.setOnClickListener(WithdrawCashActivity.this);
                        closeLoading();
                        ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_not_connected);
                    }

                });
                // The request runs on the app-wide HTTP engine, and the handler above gets its
                // callbacks.
                httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
            }
        }
    }

    /**
     * 验证输入信息
     */
    private boolean checkSubmitCodition(String whichBank, String bankName, String cardProvince, String cardCity, String cardNumber, String withdrawMoney,
                                        String payMentPeroid, String verifcation, String cardPhone) {

        // Checks run in screen order and stop at the first failure, giving one message at a time.
        // Some late checks toast and return false directly.
        boolean isPass;
        String verifyResult = null;
        // The branch name is checked only after a bank has been picked, so a missing bank is
        // reported first.
        if (!TextUtils.isEmpty(whichBank) && !whichBank.toString().contains("请选择")) {
            if (TextUtils.isEmpty(bankName)) {
                verifyResult = UIUtils.getString(R.string.toast_withdraw_branch_bank_name);
            }
        } else {
            verifyResult = UIUtils.getString(R.string.toast_withdraw_choose_bank);
        }
        if (verifyResult == null) {
            // Likewise, a missing city is reported only once a province shows a real choice.
            if (!TextUtils.isEmpty(cardProvince) && !cardProvince.toString().contains("请选择")) {
                if (TextUtils.isEmpty(cardCity) || cardCity.contains("请选择")) {
                    verifyResult = UIUtils.getString(R.string.toast_withdraw_branch_card_city);
                }
            } else {
                verifyResult = UIUtils.getString(R.string.toast_withdraw_branch_card_provice);
            }
        }
        if (verifyResult == null) {
            if (TextUtils.isEmpty(cardNumber)) {
                verifyResult = UIUtils.getString(R.string.toast_withdraw_your_card_number);
            } else if (!IDCardUtils.isValidStr(cardNumber)) {
                verifyResult = UIUtils.getString(R.string.toast_bank_number_error);
            }
        }
        if (verifyResult == null) {
            // isNumber accepts anything Double.parseDouble does, so "1e2" passes as 100.
            if (TextUtils.isEmpty(withdrawMoney) || !isNumber(withdrawMoney)) {
                verifyResult = UIUtils.getString(R.string.toast_withdraw_input_avaible_money);
            } else if (StringUtil.isBlank(cardPhone)) {
                verifyResult = "预留手机号不能为空";
            } else {
                double withdrawMoneyI = Double.parseDouble(withdrawMoney);
                // Going over the credit line also colors the amount red and moves focus off the
                // field.
                if (withdrawMoneyI > lastInfo.getAdvanceCash()) {
                    verifyResult = UIUtils.getString(R.string.toast_withdraw_money_more_avaible);
                    et_withdraw_money.setTextColor(UIUtils.getColor(R.color.input_error));
                    showWithDrawMoneyNoFocus();
                } else {
                    // The period must be chosen before the code is checked. Both an empty code and
                    // one whose length is not 4 get the same message.
                    if (!TextUtils.isEmpty(payMentPeroid) && !payMentPeroid.toString().contains("请选择")) {
                        if (TextUtils.isEmpty(verifcation)) {
                            verifyResult = UIUtils.getString(R.string.toast_withdraw_input_verify_code);
                        } else if (verifcation.length() != 4) {
                            verifyResult = UIUtils.getString(R.string.toast_withdraw_input_verify_code);
                        } else {
                            if (verifyResult == null) {
                                // Example: an amount of 80 is refused here even though the amount
                                // blur check may already have warned about it.
                                if (Double.parseDouble(withdrawMoney) < 100) {
                                    ToastUtils.showToast(getApplicationContext(),
                                            R.string.toast_withdraw_input_avaible_money_more100);
                                    return false;
                                } else if (Double.parseDouble(withdrawMoney) <= 500 && Integer.parseInt(payMentPeroid) > 6) {
                                    ToastUtils.showToast(getApplicationContext(), "分期期数和金额不符");
                                    return false;
                                }
                            }
                            // checkCardNumber returns true for a bad number and shows its own
                            // toast, so this returns false without a second message.
                            boolean checkCardNumber = checkCardNumber();
                            if (checkCardNumber) {
                                isPass = false;
                                return isPass;
                            }
                        }
                    } else {
                        verifyResult = UIUtils.getString(R.string.toast_withdraw_repayment_period);
                    }
                }
            }
        }
        // Shows the message only when one was set; the direct returns above have already shown
        // theirs.
        if (StringUtil.isNotBlank(verifyResult)) {
            isPass = false;
            ToastUtils.showToast(getApplicationContext(), verifyResult);
        } else {
            isPass = true;
        }
        return isPass;
    }

    /**
     * Returns false only on NumberFormatException. Leading and trailing spaces are accepted, as
     * parseDouble trims them.
     */
    static boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * clearFocus fires the amount field's blur listener, so the under-100 and credit-line checks
     * run again with their logging.
     */
    private void showWithDrawMoneyNoFocus() {
        et_withdraw_money.setSelected(false);
        et_withdraw_money.clearFocus();
        // Making the container focusable gives the cleared focus somewhere to go other than the
        // next EditText.
        layoutRequestFocus.setFocusable(true);
        layoutRequestFocus.setFocusableInTouchMode(true);
    }

    private void doGetVerifcation() {
        GrszSendSMSCodeRequest request = new GrszSendSMSCodeRequest();
        request.setCUSTOMER_ID(AccountManager.getCustomerId());
        request.setSourceFlag("10");
        String cardPhone = et_phone_number.getText().toString();
        String verifyResult = null;
        // Same phone checks as the voice path: blank first, then format.
        if (StringUtil.isBlank(cardPhone) && verifyResult == null) {
            verifyResult = "请先输入预留手机号";
        }
        if (verifyResult == null && !MatchUtils.isMobileRight(cardPhone)) {
            verifyResult = "预留手机号不正确";
        }
        if (StringUtil.isNotBlank(verifyResult)) {
            ToastUtils.showToast(getApplicationContext(), verifyResult);
        } else {
            // The phone is set only after it passes validation, unlike the voice path, which sets
            // it first.
            request.setTel(et_phone_number.getText().toString());
            NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse> task = new NetworkTask<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>(
                    GrszSendSMSCodeResponse.class, "http://android.lender.example/androidapi/adr/grsz/sendSMSCode");
            task.execute(new AsyncTaskHandler<GrszSendSMSCodeRequest, Void, GrszSendSMSCodeResponse>() {

                @Override
                public void onTaskStart() {
                    WithdrawCashActivity.this.showDialog("正在请求，请稍等~");
                }

                @Override
                public void onTaskFailed(GrszSendSMSCodeResponse result, Exception exception) {
                    dismissDialog();
                    ToastUtils.showToast(WithdrawCashActivity.this, exception.getMessage());
                }

                @Override
                public void onTaskFinish(GrszSendSMSCodeResponse result) {
                    dismissDialog();
                    if (result != null) {
                        String success = result.getSuccessful();
                        if ("1".equals(success)) {
                            if (result.getData() != null) {
                                if ("yes".equals(result.getData().getIsSend())) {
                                    ToastUtils.showToast(WithdrawCashActivity.this, "验证码发送成功，请注意查收");
                                    //开始倒计时
                                    btn_get_verifcation.setEnabled(false);
                                    // Disables the button and removes its listener for the
                                    // countdown. The handler puts both back when the count reaches
                                    // 0.
                                    btn_get_verifcation.setOnClickListener(null);
                                    // A new thread is started for each successful send; it counts
                                    // down the shared second field.
                                    new Thread(new SendCodeThread()).start();
                                } else {
                                    if (result.getData().getCount() > 9) {
                                        String errorDescription = result.getErrorDescription();
                                        DialogUtils.showOneBtnDialog(errorDescription, "确定", new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                    } else {
                                        String errorDescription = result.getErrorDescription();
                                        ToastUtils.showToast(WithdrawCashActivity.this, errorDescription);
                                    }
                                }
                            } else {
                                ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                            }
                        } else {
                            // Any unsuccessful call shows the server message in a dialog, whatever
                            // the data's isSend flag says.
                            DialogUtils.showOneBtnDialog(result.getErrorDescription(), "确定", new OnClickListener() {

                                @Override
                                public void onClick(View v) {

                                }
                            });

                        }
                    } else {
                        ToastUtils.showToast(WithdrawCashActivity.this, R.string.net_error);
                    }

                }

                @Override
                public void onTaskProgress(Void... values) {
                }
            }, request);
        }
    }

    /**
     * 倒计时60秒线程
     *
     */
    private class SendCodeThread implements Runnable {

        /**
         * Decrements once a second and posts message -1 after each step, so the UI thread
         * refreshes the button 60 times from the starting value.
         */
        @Override
        public void run() {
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
     * Seconds left in the code countdown; written by SendCodeThread and read and reset on the UI
     * thread in handler.
     */
    private int second = 60;

    /**
     * Runs on the thread that created the activity, so the button and link can be changed here
     * safely.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    // At 0 the label is shown briefly as "0秒", then replaced by the reset text
                    // just below.
                    btn_get_verifcation.setText(second + "秒");
                    if (second == 0) {
                        second = 60;
                        btn_get_verifcation.setEnabled(true);
                        btn_get_verifcation.setText("获取验证码");
                        btn_get_verifcation.setOnClickListener(WithdrawCashActivity.this);
                    }
                    // After 10 seconds, when the count reaches 50, the link for requesting a voice
                    // code appears and stays visible.
                    if (second == 50) {
                        tv_verifcation_not_received.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /*
	 * 选择还款期数
	 */
    private void doRepaymentPeriod() {
        // The period list depends on the amount, so a valid amount of at least 100 is required
        // before the picker opens.
        String withdrawMoney = et_withdraw_money.getText().toString();
        Double withdrawMoneyD = 0.00;
        if (StringUtil.isBlank(withdrawMoney) || !isNumber(withdrawMoney)) {
            ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
            et_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
        } else {
            withdrawMoneyD = Double.valueOf(withdrawMoney);
            if (withdrawMoneyD < 100) {
                ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money_more100);
                et_withdraw_money.setTextColor(UIUtils.getColor(R.color.text_light_red));
            } else {
                repaymentPeriodDatasLess = null;
                repaymentPeriodDatasMore = null;
                // Amounts from 100 to 500 inclusive get the shorter list and anything above gets
                // the longer one. Example: 500 uses the shorter list, 500.01 the longer.
                if (withdrawMoneyD >= 100 && withdrawMoneyD <= 500) {
                    repaymentPeriodDatasLess = getResources().getStringArray(R.array.repaymnet_period_less);
                } else {
                    repaymentPeriodDatasMore = getResources().getStringArray(R.array.repaymnet_period_more);
                }
                Intent intent = new Intent(this, OnlyNameListView.class);
                intent.putExtra("title", "还款期数");
                // Only one array was filled above, so this picks whichever list applies to the
                // current amount.
                if (repaymentPeriodDatasMore != null) {
                    intent.putExtra("datas", repaymentPeriodDatasMore);
                } else {
                    intent.putExtra("datas", repaymentPeriodDatasLess);
                }
                startActivityForResult(intent, CARD_REPAYMENT_PERIOD_REQUEST_NUMBER);
            }
        }
    }

    /**
     * 是否已选择省
     */
    private boolean isSelectedProvice = false;

    private boolean isGo = false;

    /**
     * 选择省
     */
    private void doChooseCardProvince() {
        // The province array is rebuilt on every open, so doCardProvince always indexes what was
        // just shown.
        Intent intent = new Intent(this, OnlyNameListView.class);
        provinceDatas = getProvince(placeFromJson);
        intent.putExtra("title", "选择省份");
        intent.putExtra("datas", provinceDatas);
        startActivityForResult(intent, CARD_PROVINCE_REQUEST_NUMBER);
    }

    /**
     * Builds one entry per element of place.getData(), in the same order, taken from each
     * Province's getN(). The order matters because provincePosition indexes the same list later.
     */
    private String[] getProvince(Place place) {
        int size = place.getData().size();
        String[] result = new String[size];
        for (int i = 0; i < place.getData().size(); i++) {
            // 添加每个省的名字，形成一个String数组
            result[i] = ((Province) place.getData().get(i)).getN();
        }
        return result;
    }

    /**
     * 选择城市
     */
    private void doChooseCardCity() {
        // The city list needs a chosen province, since getCity reads the province at
        // provincePosition.
        if (!isSelectedProvice) {
            ToastUtils.showToast(this, "请选择省份");
        } else {
            Intent intent = new Intent(this, OnlyNameListView.class);
            cityDatas = getCity(placeFromJson);
            intent.putExtra("title", "选择城市");
            intent.putExtra("datas", cityDatas);
            startActivityForResult(intent, CARD_CITY_REQUEST_NUMBER);
        }
    }

    private String[] getCity(Place p) {
        // Uses the position saved by doCardProvince to select the province, then copies its getC()
        // list into an array.
        Province province = (Province) p.getData().get(provincePosition);
        List<String> list = province.getC();
        int size = list.size();
        return list.toArray(new String[size]);
    }

    /**
     * Reloads the bank list from resources each time so doBankCardResult indexes the array just
     * shown.
     */
    private void doChooseCardBank() {
        Intent intent = new Intent(this, OnlyNameListView.class);
        bankDatas = getResources().getStringArray(R.array.banks);
        intent.putExtra("title", "选择银行卡");
        intent.putExtra("datas", bankDatas);
        startActivityForResult(intent, BANK_CARD_REQUEST_NUMBER);
    }

    Place placeFromJson;

    /**
     * Index into placeFromJson's data of the last chosen province, set in doCardProvince.
     */
    int provincePosition;

    private UserSignObserverImpl userSignObserverImpl = new UserSignObserverImpl();

    /**
     * When notified, reruns the whole doSubmit, including the network and input checks.
     */
    private class UserSignObserverImpl implements PaySignManager.UserSignObserver {
        @Override
        public void handle() {
            doSubmit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result is handled whatever the result code; each handler ignores a null
        // intent or a position of -1.
        switch (requestCode) {
            case BANK_CARD_REQUEST_NUMBER:
                doBankCardResult(data);
                break;
            case CARD_CITY_REQUEST_NUMBER:
                doCardCity(data);
                break;
            case CARD_PROVINCE_REQUEST_NUMBER:
                doCardProvince(data);
                break;
            case CARD_REPAYMENT_PERIOD_REQUEST_NUMBER:
                // Moves focus off the amount field before the period is shown, so its blur checks
                // run once more.
                showWithDrawMoneyNoFocus();
                doCareRepaymentPeriod(data);
                break;
        }
    }

    private void doCareRepaymentPeriod(Intent data) {
        if (data != null) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                String result = null;
                // The period must be looked up in the same list that doRepaymentPeriod passed to
                // the picker.
                if (repaymentPeriodDatasMore != null) {
                    result = repaymentPeriodDatasMore[position];
                } else {
                    result = repaymentPeriodDatasLess[position];
                }
                tv_repayment_period.setText(result);
                String withdrawMoney = et_withdraw_money.getText().toString();
                String payMentPeroid = tv_repayment_period.getText().toString();
                // Period entries must be plain integers, because the chosen text is parsed with
                // Integer.valueOf.
                int payMentPeroidI = Integer.valueOf(payMentPeroid);
                if (StringUtil.isNotBlank(withdrawMoney)) {
                    if (Double.valueOf(withdrawMoney) > 0) {
                        Double withdrawMoneyD = Double.valueOf(withdrawMoney);
                        // Monthly payment is principal divided by periods plus one month's
                        // interest on the full amount. Example: 1200 over 12 periods at 0.01 gives
                        // 100 + 12 = 112.00元.
                        float everyMonthMoney = (float) (withdrawMoneyD / payMentPeroidI + withdrawMoneyD * lastInfo.getMonthRate());
                        tv_month_repayment_money.setText(String.format("%.2f元", everyMonthMoney));
                    } else {
                        ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), R.string.toast_withdraw_input_avaible_money);
                }
                // Picker selections are logged with op type 2, while typed fields use 3.
                LogRequest req = new LogRequest();
                req.setCustId(AccountManager.getCustomerId());
                req.setName("首次提现1");
                req.setOpName("还款期数");
                req.setOpType("2");
                req.setOpValue(result);
                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                    @Override
                    public void callback(LogResponse t) {
                    }
                });
            }
        }
    }

    /**
     * Choosing a province resets the city label to its prompt, since the old city belongs to
     * another province's list.
     */
    private void doCardProvince(Intent data) {
        if (data != null) {
            isSelectedProvice = true;
            tv_choose_card_city.setText(R.string.card_city);
            int position = data.getIntExtra("position", -1);
            // Saved before the -1 check; getCity uses it to find the province's cities.
            provincePosition = position;
            //保存省的信息
            if (position != -1) {
                String result = provinceDatas[position];
                tv_choose_card_city.setText(R.string.card_city);
                cardProvice = result;
                tv_card_province.setText(result);
                LogRequest req = new LogRequest();
                req.setCustId(AccountManager.getCustomerId());
                req.setName("首次提现1");
                req.setOpName("借记卡归属地");
                req.setOpType("2");
                req.setOpValue(result);
                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                    @Override
                    public void callback(LogResponse t) {
                    }

                });
            }
        }
    }

    private void doCardCity(Intent data) {
        if (data != null) {
            int position = data.getIntExtra("position", -1);
            // 保存城市的信息
            if (position != -1) {
                String result = cityDatas[position];
                // City entries have the form name,code; example: "Abc,123" gives city "Abc" and
                // code "123".
                int indexOf = result.indexOf(",");
                if (indexOf <= 0) {
                    indexOf = result.length();
                }
                // The code is everything after the first comma, so a second comma stays inside the
                // code.
                cityCode = result.substring(indexOf + 1, result.length());//逗号后为城市编码
                result = result.substring(0, indexOf);//城市名称
                // Kept for the joined card city and shown in the label; doSubmit reads the label
                // text.
                cardCity = result;
                Logger.e(cardCity + "----------" + cityCode);
                tv_choose_card_city.setText(result);
                LogRequest req = new LogRequest();
                req.setCustId(AccountManager.getCustomerId());
                req.setName("首次提现1");
                req.setOpName("借记卡归属地");
                req.setOpType("2");
                req.setOpValue(result);
                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                    @Override
                    public void callback(LogResponse t) {

                    }
                });
            }
        }
    }

    private void doBankCardResult(Intent data) {
        if (data != null) {
            int position = data.getIntExtra("position", -1);
            if (position != -1) {
                String bankName = bankDatas[position];
                tv_choose_which_bank.setText(bankName);
                // Choosing a bank re-checks any card number already entered and colors it by the
                // result.
                checkCardNumber();
                LogRequest req = new LogRequest();
                req.setCustId(AccountManager.getCustomerId());
                req.setName("首次提现1");
                req.setOpName("借记卡所属银行");
                req.setOpType("2");
                req.setOpValue(bankName);
                ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {

                    @Override
                    public void callback(LogResponse t) {

                    }

                });
            }
        }
    }

    /**
     * 检验借记卡号
     *
     * @return 卡号有误时为true
     */
    private boolean checkCardNumber() {
        // Returns true when the number is wrong, so callers treat true as a failure.
        boolean isPass = false;
        String cardNumber = et_choose_card_number.getText().toString();
        String verifyResult = null;
        // An empty number is not flagged here; checkSubmitCodition reports an empty number
        // separately.
        if (!TextUtils.isEmpty(cardNumber) && !IDCardUtils.isValidStr(cardNumber)) {
            if (verifyResult == null) {
                verifyResult = UIUtils.getString(R.string.toast_bank_number_error);

            }
        }
        if (StringUtil.isNotBlank(verifyResult)) {
            ToastUtils.showToast(getApplicationContext(), verifyResult);
            et_choose_card_number.setTextColor(UIUtils.getColor(R.color.input_error));
            // On an error the number turns red and a toast is shown; a valid or empty number goes
            // back to the normal color.
            isPass = true;
        } else {
            et_choose_card_number.setTextColor(UIUtils.getColor(R.color.light_gray));
        }
        return isPass;
    }

}
