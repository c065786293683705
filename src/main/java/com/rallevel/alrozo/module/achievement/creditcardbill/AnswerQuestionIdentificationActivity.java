/*
 * Verifies a bank card through a quiz. At start it collects the user's name, phone, stored ID
 * number and the card number from the launching intent, and only when all four are present does it
 * fetch a question with options. Tapping one of eight radio buttons stores a zero-based index in
 * AnswerId, and the commit button submits it one-based with the question id. A correct answer
 * leads to a bind request. A wrong one fetches a fresh question, unless the server sets
 * exceedLimit, in which case a dialog sends the user to PlayMoneyActivity with the same four
 * values.
 */
package com.rallevel.alrozo.module.achievement.creditcardbill;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.bankCard.BankCardAnswer;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 储蓄卡的答题验证页
 */
public class AnswerQuestionIdentificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Card row; setDisplayData makes it visible once a question has been loaded.
     */
    private LinearLayout bankcardLinear;
    private TextView bankcardNoText;
    private LinearLayout bankCardAnswerLinear;
    private TextView bankCardAnswerTitleContent;
    private RadioButton bankCardAnswerOne;
    private RadioButton bankCardAnswerTwo;
    private RadioButton bankCardAnswerThree;
    private RadioButton bankCardAnswerFour;
    private RadioButton bankCardAnswerFive;
    private RadioButton bankCardAnswerSix;
    private RadioButton bankCardAnswerSeven;
    private RadioButton bankCardAnswerEight;

    /**
     * Commit button; the submit and bind requests disable it in onStart and re-enable it on
     * success, failure or bad connection, so a second tap cannot resend while a reply is pending.
     */
    private Button comintBtn;
    /**
     * These four values are captured once in addAnswerContent and reused for every later question
     * request and for the extras passed to PlayMoneyActivity.
     */
    private String userName;
    private String bankcardNo, mobile, idCardNo;
    /**
     * Fixed zero-based option indexes 0 to 7, used both to read the server's option array in
     * setDisplayData and as the values stored in AnswerId by onClick.
     */
    private int AnswerOne = 0;
    private int AnswerTwo = 1;
    private int AnswerThree = 2;
    private int AnswerFour = 3;
    private int AnswerFive = 4;
    private int AnswerSix = 5;
    private int AnswerSeven = 6;
    private int AnswerEight = 7;
    /**
     * Selected option index, or -1 while nothing has been chosen; BankCardCommitBtn refuses to
     * submit at -1.
     */
    private int AnswerId = -1;

    /**
     * Null until the first successful question response; onClick ignores the commit button while
     * it is null.
     */
    BankCardAnswer mBankCardAnswer;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_answer_validation;
    }

    @Override
    protected void initViews() {
        // The question request starts here, before initView looks up the views that setDisplayData
        // later fills in.
        addAnswerContent();
        initView();
    }

    public void initView() {
        bankcardLinear = (LinearLayout) findViewById(R.id.bankcardLinear);
        bankCardAnswerLinear = (LinearLayout) findViewById(R.id.bank_card_answer_linear);
        // The title stays hidden until setDisplayData shows it, so a page whose question never
        // loads keeps it hidden.
        findViewById(R.id.title).setVisibility(View.GONE);
        // Clicks on the left button go to this activity's onClick.
        showLeftBtn(R.drawable.back, this);
        bankCardAnswerTitleContent = (TextView) findViewById(R.id.bankCard_answer_title_content);
        bankCardAnswerOne = (RadioButton) findViewById(R.id.bankCard_answer_one);
        bankCardAnswerTwo = (RadioButton) findViewById(R.id.bankCard_answer_two);
        bankCardAnswerThree = (RadioButton) findViewById(R.id.bankCard_answer_three);
        bankCardAnswerFour = (RadioButton) findViewById(R.id.bankCard_answer_four);
        bankCardAnswerFive = (RadioButton) findViewById(R.id.bankCard_answer_five);
        bankCardAnswerSix = (RadioButton) findViewById(R.id.bankCard_answer_six);
        bankCardAnswerSeven = (RadioButton) findViewById(R.id.bankCard_answer_seven);
        bankCardAnswerEight = (RadioButton) findViewById(R.id.bankCard_answer_eight);
        // All eight options share this activity's onClick, which maps each view id to its option
        // index.
        bankCardAnswerOne.setOnClickListener(this);
        bankCardAnswerTwo.setOnClickListener(this);
        bankCardAnswerThree.setOnClickListener(this);
        bankCardAnswerFour.setOnClickListener(this);
        bankCardAnswerFive.setOnClickListener(this);
        bankCardAnswerSix.setOnClickListener(this);
        bankCardAnswerSeven.setOnClickListener(this);
        bankCardAnswerEight.setOnClickListener(this);

        comintBtn = (Button) findViewById(R.id.BankCardCommitBtn);
        comintBtn.setOnClickListener(this);

        bankcardNoText = (TextView) findViewById(R.id.bankcardNoText);

    }

    /**
     * 读取用户信息，齐全时请求答题问题
     */
    private void addAnswerContent() {
        userName = AccountManager.getUserCenterInfo().getName();
        // Read from shared preferences with an empty default, so a missing entry counts as empty
        // in the checks below.
        idCardNo = AlrozoApp.getSharedPreference().getString("idCardNo", "");
        mobile = AccountManager.getUserCenterInfo().getPhoneNum();
        // Card number passed by the caller under the "bankcardNo" extra; it is also echoed back in
        // every extra sent onward.
        bankcardNo = getIntent().getStringExtra("bankcardNo");


        // Checks run in this order and only the first empty value is logged. No request is made
        // and the page stays in its initial state.
        if (TextUtils.isEmpty(userName)) {
            Logger.d("userName" + " " + "为空");
        } else if (TextUtils.isEmpty(idCardNo)) {
            Logger.d("idCardNo" + " " + "为空");
        } else if (TextUtils.isEmpty(mobile)) {
            Logger.d(" " + "mobile" + "为空");
        } else if (TextUtils.isEmpty(bankcardNo)) {
            Logger.d(" " + "bankcardNo" + "为空");
        } else {
            Logger.d("bankcardNo" + bankcardNo + "      " + "userName" + userName + "      " + "idCardNo" + idCardNo + "      " + "mobile" + mobile);
            createBankCardAnswerRequest(userName, bankcardNo, mobile, idCardNo);
        }


    }

    @Override
    protected String getTitleStr() {
        return "答题验证";
    }

    /**
     * Used at start and again after each wrong answer. When offline it only shows a toast and
     * sends nothing.
     */
    public void createBankCardAnswerRequest(String userName, String bankcardNo, String mobile, String idCardNo) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createBankCardAnswerContentRequest(userName, bankcardNo, mobile, idCardNo);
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
                    Logger.d("" + content);
                    try {
                        // The response body is turned into a string and parsed; malformed JSON is
                        // caught below, after the loading indicator is already closed.
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        String success = jsonObject.optString("success");
                        String message = jsonObject.optString("message");
                        // success is compared as text. "true" shows the question; a missing or
                        // empty field does nothing at all.
                        if (!TextUtils.isEmpty(success)) {
                            if ("true".equals(success)) {
                                // The same body is parsed a second time with fastjson into the
                                // typed BankCardAnswer used by the rest of the page.
                                mBankCardAnswer = JSON.parseObject(String.valueOf(content), BankCardAnswer.class);
                                if (mBankCardAnswer != null) {
                                    setDisplayData(mBankCardAnswer);
                                }
                                // On success the server message, if any, is toasted after the
                                // question is shown.
                                if (!TextUtils.isEmpty(message)) {
                                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, message);
                                }
                            } else {
                                // The failure message is toasted only when fatal is non-empty. For
                                // example, fatal "false" passes the four values to
                                // PlayMoneyActivity and closes this page, any other non-empty
                                // value just closes it, and an empty fatal leaves the page as it
                                // is.
                                String fatal = jsonObject.optString("fatal");
                                if (!TextUtils.isEmpty(fatal))
                                    ToastUtils.getToast(AnswerQuestionIdentificationActivity.this, message).show();
                                if (!TextUtils.isEmpty(fatal)) {
                                    if ("false".equals(fatal)) {
                                        Intent intent = new Intent(AnswerQuestionIdentificationActivity.this,
                                                PlayMoneyActivity.class);
                                        intent.putExtra("bankcardNo", bankcardNo);
                                        intent.putExtra("mobile", mobile);
                                        intent.putExtra("userName", userName);
                                        intent.putExtra("idCardNo", idCardNo);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        finish();
                                    }
                                }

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
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }
            });
            // The handler above is attached before start so that onStart and the result callbacks
            // reach it.
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /**
     * Fills the page from a loaded question and shows the parts that were hidden. The options
     * array must hold at least eight entries, since indexes 0 to 7 are read unconditionally; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    private void setDisplayData(BankCardAnswer mBankCardAnswer) {
        bankcardLinear.setVisibility(View.VISIBLE);
        comintBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.title).setVisibility(View.VISIBLE);
        // The raw card number is shown through StringUtil.getFormatCardNumb; the request extras
        // keep the unformatted value.
        String bankcard = StringUtil.getFormatCardNumb(bankcardNo);
        bankcardNoText.setText("" + bankcard);
        bankCardAnswerTitleContent.setText(mBankCardAnswer.getQuestion());
        String[] Option = mBankCardAnswer.getOptions();
        bankCardAnswerOne.setText(Option[AnswerOne]);
        bankCardAnswerTwo.setText(Option[AnswerTwo]);
        bankCardAnswerThree.setText(Option[AnswerThree]);
        bankCardAnswerFour.setText(Option[AnswerFour]);
        bankCardAnswerFive.setText(Option[AnswerFive]);
        bankCardAnswerSix.setText(Option[AnswerSix]);
        bankCardAnswerSeven.setText(Option[AnswerSeven]);
        bankCardAnswerEight.setText(Option[AnswerEight]);
    }


    @Override
    public void onClick(View v) {
        // Option ids map to their fixed index, the commit id submits, and the left title button
        // closes the page.
        switch (v.getId()) {
            case R.id.bankCard_answer_one:
                isClickables(v, AnswerOne);
                break;
            case R.id.bankCard_answer_two:
                isClickables(v, AnswerTwo);
                break;
            case R.id.bankCard_answer_three:
                isClickables(v, AnswerThree);
                break;
            case R.id.bankCard_answer_four:
                isClickables(v, AnswerFour);
                break;
            case R.id.bankCard_answer_five:
                isClickables(v, AnswerFive);
                break;
            case R.id.bankCard_answer_six:
                isClickables(v, AnswerSix);
                break;
            case R.id.bankCard_answer_seven:
                isClickables(v, AnswerSeven);
                break;
            case R.id.bankCard_answer_eight:
                isClickables(v, AnswerEight);
                break;
            case R.id.BankCardCommitBtn:
                // Commit taps before a question has loaded are ignored silently.
                if (mBankCardAnswer != null) {
                    BankCardCommitBtn();
                }
                break;
            case R.id.public_title_left_iv:
                finish();
                break;
        }
    }

    /**
     * Converts the stored zero-based index to the one-based answer the server receives. For
     * example, tapping the sixth option stores AnswerSix = 5, and "6" is sent.
     */
    private void BankCardCommitBtn() {
        if (AnswerId == -1) {
            ToastUtils.showToast(this, "请先选择答案");
        } else {
            Logger.d("AnswerId " + AnswerId);

            // The question id comes from the currently loaded question, so after a refetch the new
            // question's id is used.
            createBankCardComintAnswerContentRequest(bankcardNo, mBankCardAnswer.getQuestionId(), String.valueOf(AnswerId + 1));

        }
    }

    /**
     * Records the tapped option's index only when the view reports itself clickable; otherwise
     * AnswerId keeps its previous value.
     */
    public void isClickables(View v, int Rid) {
        Logger.d("您选择的答案序号是  " + Rid);
        if (v.isClickable()) {
            AnswerId = Rid;
        }

    }

    /**
     * Sends the card number, question id and answer text. When offline it only toasts and leaves
     * AnswerId and the button unchanged.
     */
    public void createBankCardComintAnswerContentRequest(String bankcard, String questionId, String answer) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            Logger.d("bankcard" + bankcard + "     " + "questionId" + questionId + "       " + "answer" + answer);
            HttpRequest httpRequest = AppRequestFactory.createBankCardComintAnswerContentRequest(bankcard, questionId, answer);
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoading("");
                    comintBtn.setEnabled(false);

                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();
                    comintBtn.setEnabled(true);
                    Logger.d("" + content);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        String success = jsonObject.optString("success");
                        String message = jsonObject.optString("message");
                        // optBoolean yields false when the field is absent, so a missing flag is
                        // treated as under the limit and another question is fetched.
                        boolean exceedLimit = jsonObject.optBoolean("exceedLimit");
                        if (!TextUtils.isEmpty(success)) {
                            if ("true".equals(success)) {
                                // A correct answer goes straight to binding with validate "true"
                                // and empty message and info strings.
                                createBindBankCardRequest(bankcardNo, "true", "", "");
                                Logger.d("验证通过");
                            } else {
                                if (!exceedLimit) { // 验证失败未超上限,再次执行getQuestion方法来获取下一个问题;
                                    Logger.d("再次执行getQuestion方法来获取下一个问题--" + message);
                                    // The new question replaces mBankCardAnswer and the option
                                    // texts once its response arrives.
                                    createBankCardAnswerRequest(userName, bankcardNo, mobile, idCardNo);
                                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.bank_card_wrong_answer);
                                } else {
                                    Logger.d("不能再获取消费问题--" + message);
                                    // Past the limit no more questions are requested; the dialog's
                                    // button is the way forward to PlayMoneyActivity.
                                    showIntentDialog(getString(R.string.bankcard_answer_error));
                                }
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
                    comintBtn.setEnabled(true);
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    comintBtn.setEnabled(true);
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /**
     * Final step after a correct answer. It shares the loading and button handling of the submit
     * request, but reads a different result field.
     */
    public void createBindBankCardRequest(String bankCardNo, String validate, String message, String info) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createBindBankCardRequest(bankCardNo, validate, message, info);
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoading("");
                    comintBtn.setEnabled(false);
                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();
                    comintBtn.setEnabled(true);
                    Logger.d("绑定银行卡             " + content);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        // This response reports its outcome in "successful" with the text "1", not
                        // in the "success"/"true" pair used by the other two requests.
                        String successful = jsonObject.optString("successful");
                        String type = jsonObject.optString("type");
                        if (!TextUtils.isEmpty(successful)) {
                            if ("1".equals(successful)) {
                                ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.item_auth_success);
                                // On success the observer agent is notified with false before the
                                // page closes.
                                AlrozoAgent.getAlrozoAgent().notifyDisPlayBankCardObserver(false);
                                finish();
                            } else {
                                // When type equals the CARDNO_AUTHED auth type string, the
                                // server's errorDescription is shown in a one-button dialog; any
                                // other failure gets a generic toast. The page stays open in both
                                // cases.
                                if (AchievementActivity.AuthType.CARDNO_AUTHED.getAuthType().equals(type)) {
                                    String errorDescription = jsonObject.optString("errorDescription");
                                    DialogUtils.showOneBtnDialog(errorDescription, getString(R.string.confirm), null);
                                } else {
                                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.item_auth_fail);
                                }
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
                    comintBtn.setEnabled(true);
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    comintBtn.setEnabled(true);
                    closeLoading();
                    ToastUtils.showToast(AnswerQuestionIdentificationActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /**
     * Builds a title-less dialog from dialog_bankcard_active that shows msg. Outside touches don't
     * dismiss it, and its bankcard_no_btn button forwards the four user values to
     * PlayMoneyActivity and closes this page.
     */
    private void showIntentDialog(String msg) {
        final Dialog vu_dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_bankcard_active, null);
        TextView yes_btn = (TextView) view
                .findViewById(R.id.bankcard_no_btn);
        TextView content_text = (TextView) view.findViewById(R.id.textMsg);
        content_text.setText(msg);
        vu_dialog.setCanceledOnTouchOutside(false);
        yes_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vu_dialog.dismiss();
                Intent intent = new Intent(AnswerQuestionIdentificationActivity.this, PlayMoneyActivity.class);
                intent.putExtra("bankcardNo", bankcardNo);
                intent.putExtra("mobile", mobile);
                intent.putExtra("userName", userName);
                intent.putExtra("idCardNo", idCardNo);
                startActivity(intent);
                finish();
            }
        });
        // Android requires window features to be requested before content is set, so this call
        // must precede setContentView.
        vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        vu_dialog.setContentView(view);
        vu_dialog.show();
    }

}
