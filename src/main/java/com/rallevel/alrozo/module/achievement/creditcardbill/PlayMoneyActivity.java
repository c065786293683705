/*
 * Drives a bank-card deposit verification screen. On opening, it reads the card and identity
 * values from the launching intent and, if all four are present, asks the server to start a
 * verification. The reply to that start request holds a question id, which is stored in a field.
 * The user then types an amount, which is sent together with that question id. A "true" reply
 * leads straight into a bind-card request, and a successful bind notifies observers and closes the
 * screen. Each request checks connectivity first and shows a loading indicator while it runs.
 */
package com.rallevel.alrozo.module.achievement.creditcardbill;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayMoneyActivity extends BaseActivity implements View.OnClickListener {

    //打款验证的问题ID
    private String questionId, answer;
    private EditText bankCardMoneyEdit;
    private Button submitPayMoneyBTN;
    /**
     * These come from the intent extras. They are kept so the retry link can send the same start
     * request again.
     */
    private String bankcardNo, idCardNo, mobile, userName;
    private TextView bankCardMoneyText, bankCardMoneyContentText, bankCardMoneyContentTextBtn;

    @Override
    protected int getLayoutResID() {
        return R.layout.play_money_page;
    }

    @Override
    protected void initViews() {
        // This only starts the request. Its callbacks use the view fields assigned below in this
        // method.
        getIntentData();

        showLeftBtn(R.drawable.back, this);
        submitPayMoneyBTN = (Button) findViewById(R.id.btnTaobaoWebConfirm);
        submitPayMoneyBTN.setOnClickListener(this);
        bankCardMoneyEdit = (EditText) findViewById(R.id.bank_card_money_edit);
        bankCardMoneyText = (TextView) findViewById(R.id.bank_id_text);
        bankCardMoneyContentText = (TextView) findViewById(R.id.bank_card_money_content_text);
        bankCardMoneyContentTextBtn = (TextView) findViewById(R.id.bank_id_textBtn);
        bankCardMoneyContentTextBtn.setOnClickListener(this);
        bankCardMoneyContentTextBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        String bankcard = StringUtil.getFormatCardNumb(bankcardNo);
        bankCardMoneyText.setText("" + bankcard);

        //限制金额输入格式
        PassUtils.decimalPointEditText(bankCardMoneyEdit);

    }

    /**
     * 得到上一个界面传过来的参数
     */
    public void getIntentData() {
        Logger.d("PlayMoneyActivity     getIntentData");
        // The four keys are read from the intent extras. Missing keys give null, which the
        // emptiness check below treats like empty.
        bankcardNo = getIntent().getExtras().getString("bankcardNo");
        userName = getIntent().getExtras().getString("userName");
        mobile = getIntent().getExtras().getString("mobile");
        idCardNo = getIntent().getExtras().getString("idCardNo");
        // The start request is sent only when all four values are non-empty. Otherwise questionId
        // stays unset and submitBtn sends nothing beyond the empty-amount toast.
        if (!TextUtils.isEmpty(bankcardNo) && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(idCardNo)) {
            createPlayMoneyRequest(userName, bankcardNo, mobile, idCardNo);
        }
    }

    @Override
    protected String getTitleStr() {
        return "打款验证";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's back icon, registered via showLeftBtn, just closes the screen.
            case R.id.public_title_left_iv:
                finish();
                break;
            case R.id.btnTaobaoWebConfirm:
                //提交打款验金额
                submitBtn();
                break;
            // This retry link sends the start request again with the stored intent values, which
            // replaces questionId with the new reply's id.
            case R.id.bank_id_textBtn:
                createPlayMoneyRequest(userName, bankcardNo, mobile, idCardNo);
                break;
            default:
                break;
        }
    }

    /**
     * An empty amount shows a hint toast. A non-empty amount is sent only when a question id has
     * been received; if none has, the click silently does nothing.
     */
    public void submitBtn() {
        answer = bankCardMoneyEdit.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.showToast(this, R.string.bank_card_play_money);
        } else if (!TextUtils.isEmpty(bankcardNo) && !TextUtils.isEmpty(questionId) && !TextUtils.isEmpty(answer)) {
            // The button is disabled before sending so repeated taps cannot send duplicate
            // answers. Each outcome path of the request turns it back on, except a "true" result.
            submitPayMoneyBTN.setEnabled(false);
            createSubmitPayMoneyRequest(bankcardNo, questionId, answer);
        }
    }

    /**
     * 提交打款验金额
     */
    public void createSubmitPayMoneyRequest(final String bankcardNo, String questionId, String answer) {
        // With no network, no request is made. The button is re-enabled here because submitBtn
        // already disabled it.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            submitPayMoneyBTN.setEnabled(true);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createSubmitPayMoneyRequest(bankcardNo, questionId, answer);
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    showLoading("");
                    submitPayMoneyBTN.setEnabled(false);

                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    closeLoading();
                    submitPayMoneyBTN.setEnabled(true);
                    Logger.d("createSubmitPayMoneyRequest      " + content);
                    try {
                        // optString converts non-string JSON values, so both "success":true and
                        // "success":"true" give "true". If the key is missing, the result is empty
                        // and no message or dialog appears.
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        String success = jsonObject.optString("success");
                        // optBoolean defaults to false when exceedLimit is absent. For example,
                        // {"success":false,"exceedLimit":true} opens the dialog that closes the
                        // screen, while {"success":false,"message":"..."} shows that message
                        // instead.
                        boolean exceedLimit = jsonObject.optBoolean("exceedLimit");
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(success)) {
                            if ("true".equals(success)) {
                                //打款验证金额成功， 绑定银行卡
                                Logger.d("打款验证提交成功----〉准备进行绑定");
                                // The bind request is sent with validate "true" and empty message
                                // and info. Its own callbacks handle the result.
                                createBindBankCardRequest(bankcardNo, "true", "", "");
                            } else {
                                if (exceedLimit) {
                                    showExceedLimitDialog();
                                } else {
                                    // This listener does no work of its own, so the user stays on
                                    // the screen and can try another amount.
                                    DialogUtils.showOneBtnDialog(message, PlayMoneyActivity.this.getString(R.string.confirm), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed. Loading is already closed and the button
                        // re-enabled above, so the screen stays usable.
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    closeLoading();
                    submitPayMoneyBTN.setEnabled(true);
                    // Both the failure and bad-connection paths undo onStart: they hide loading,
                    // re-enable the button and show a generic network error.
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    submitPayMoneyBTN.setEnabled(true);
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }
            });
            // The request runs on the app-wide HTTP engine, and its results arrive through the
            // handler set above.
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /**
     * Shown when the server reports the answer limit as exceeded. Confirming finishes the
     * activity, so the user must reopen the screen to start over.
     */
    private void showExceedLimitDialog() {
        DialogUtils.showOneBtnDialog(getString(R.string.bank_card_wrong_answer_), getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 绑定银行卡
     *
     * @param bankCardNo 卡号
     */
    public void createBindBankCardRequest(String bankCardNo, String validate, String message, String info) {
        // With no network, only a toast is shown. The deposit check has already passed at this
        // point and is not retried automatically.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createBindBankCardRequest(bankCardNo, validate, message, info);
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
                    Logger.d("绑定银行卡             " + content);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        // optString turns a numeric 1 into "1", so a reply with "successful":1
                        // counts as a successful bind. An empty value, for example a missing key,
                        // leaves the screen open with no feedback.
                        String successful = jsonObject.optString("successful");
                        String type = jsonObject.optString("type");
                        String errorDescription = jsonObject.optString("errorDescription");
                        if (!TextUtils.isEmpty(successful)) {
                            if ("1".equals(successful)) {
                                ToastUtils.showToast(PlayMoneyActivity.this, R.string.item_auth_success);
                                //银行卡数据刷新 重新拉取数据
                                AlrozoAgent.getAlrozoAgent().notifyDisPlayBankCardObserver(false);
                                //通知绑卡观察者刷新数据
                                AlrozoAgent.getAlrozoAgent().notifyUserBindBankCardObservers(true);
                                // The screen closes only after both observer notifications have
                                // been sent.
                                finish();
                            } else {
                                // An error whose type equals the CARDNO_AUTHED auth type is shown
                                // in a confirm dialog with no listener. Any other error
                                // description appears as a toast.
                                if (AchievementActivity.AuthType.CARDNO_AUTHED.getAuthType().equals(type)) {
                                    DialogUtils.showOneBtnDialog(errorDescription, PlayMoneyActivity.this.getString(R.string.confirm), null);
                                } else {
                                    ToastUtils.showToast(PlayMoneyActivity.this, errorDescription);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error leaves the screen open with loading already hidden.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    closeLoading();
                    // Network failures here only show a toast. Unlike the submit request, nothing
                    // is re-enabled, because this request never disabled anything.
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /**
     * 打款验证
     */
    public void createPlayMoneyRequest(String userName, final String bankcardNo, String mobile, String idCardNo) {
        // This is the first call from getIntentData and also runs on every retry-link click. When
        // offline, nothing changes apart from the toast.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory.createPlayMoneyBankCardRequest(userName, bankcardNo, mobile, idCardNo);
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
                    Logger.d("play money      " + content);
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(content));
                        String success = jsonObject.optString("success");
                        // questionId is overwritten on every parsed reply. A reply without the key
                        // sets it to empty, which makes submitBtn skip sending afterwards.
                        questionId = jsonObject.optString("questionId");
                        String message = jsonObject.optString("message");
                        if (!TextUtils.isEmpty(success)) {
                            // A non-empty server message is shown before the result is examined,
                            // whichever branch follows.
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showToast(PlayMoneyActivity.this, message);
                            }
                            // On success, the submit button is enabled and restyled, the retry
                            // link is hidden, and the tip text switches to the success wording.
                            if ("true".equals(success)) {
                                submitPayMoneyBTN.setEnabled(true);
                                submitPayMoneyBTN.setBackgroundResource(R.drawable.btn_bg_red_transparent);
                                bankCardMoneyContentTextBtn.setVisibility(View.GONE);
                                bankCardMoneyContentText.setText(PlayMoneyActivity.this.getString(R.string.bankcard_play_money_tip_Success));
                            } else {
                                // On failure, the retry link is shown and the submit button is
                                // disabled and greyed, so the only way forward is another start
                                // request.
                                bankCardMoneyContentTextBtn.setVisibility(View.VISIBLE);
                                bankCardMoneyContentText.setText(PlayMoneyActivity.this.getString(R.string.bankcard_play_money_tip_Failure));
                                submitPayMoneyBTN.setEnabled(false);
                                submitPayMoneyBTN.setBackgroundColor(Color.GRAY);
                                ToastUtils.showToast(PlayMoneyActivity.this, message);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error leaves the button and text states as they were before this
                        // reply.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    closeLoading();
                    // Network failures here only toast. The retry link keeps its current
                    // visibility, so a first-attempt failure does not reveal it.
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    ToastUtils.showToast(PlayMoneyActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

}
