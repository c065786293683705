/*
 * Collects a mailbox name, a suffix picked from a selection dialog and a mailbox password, checks
 * them, and then runs two server calls in a row. The first call is the credit-card auth-bind
 * request, and its numeric reply decides whether to continue. The second call is the bind request,
 * and its JSON reply decides whether to notify bind observers and close the screen. The fields
 * email, emailPwd, user and realEmail are filled only in commitAction and read again by
 * bindEmailActionRequest, so a submit must always come before the bind call. Analytics events are
 * logged on focus changes and clicks throughout.
 */
package com.rallevel.alrozo.module.achievement.creditcardbill;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.utils.CommonSingleSelectedDialog;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONObject;

/**
 * 信用卡邮箱
 */
public class CreditcardBillActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Records whether the password is currently shown as plain text; onClick reads it to choose a
     * branch and then flips it.
     */
    private boolean passIsVisible = false;//密码可视状态
    private TextView linkWebview,emailSuffix;
    private Button btnCommitAction;
    private CheckBox checkBox;
    private EditText etEmail,etEmailPwd;

    /**
     * All four are set together in commitAction; user holds the suffix text from emailSuffix, not
     * an account name, and realEmail is email followed by that suffix.
     */
    private String email,emailPwd,user,realEmail;//邮箱账号,密码,邮箱后缀,完整邮箱

    private ImageView creditPasswordIsVisibility,pwdClearIV;//密码可视，密码清除
    /**
     * Set to true the first time the suffix dialog reports a choice; nothing in this class resets
     * it to false.
     */
    private boolean isSuffix=false;//是否已选择下拉框的后缀名

    /**
     * Single instances created with the activity and passed again to every auth-failure dialog, so
     * repeated failures reuse the same listeners.
     */
    private UserInputAgainObserverImpl userInputAgainObserverImpl=new UserInputAgainObserverImpl();
    private EmailAuthFailOnClickListener emailAuthFailOnClickListener=new EmailAuthFailOnClickListener();

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_credit_card_bill_page;
    }

    @Override
    protected void initViews() {
        // This activity is passed as the listener, which matches the public_title_left_iv case in
        // onClick that logs the back tap and finishes.
        showLeftBtn(R.drawable.back,this);
        //autocompleteView
        initAutoCompleteView();

        creditPasswordIsVisibility = (ImageView) findViewById(R.id.credit_pass_visible_iv);
        creditPasswordIsVisibility.setOnClickListener(this);
        etEmailPwd = (EditText) findViewById(R.id.etEmailPwd);

        pwdClearIV = (ImageView) findViewById(R.id.login_accounts_clear_iv);
        setTextChangedListener(etEmailPwd, pwdClearIV);

        checkBox= (CheckBox)findViewById(R.id.isChecked);
        checkBox.setOnClickListener(this);

        linkWebview= (TextView) findViewById(R.id.linkWebview);
        linkWebview.setOnClickListener(this);
        linkWebview.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        btnCommitAction= (Button) findViewById(R.id.btnCommitAction);
        btnCommitAction.setOnClickListener(this);

        etEmail= (EditText) findViewById(R.id.etEmail);
        // Any edit turns the text black again, undoing the red that a failed format check or a
        // failed auth paints on this field.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etEmail.setTextColor(Color.BLACK);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Tapping the field also clears the red error colour, even when the text is not edited.
        etEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        etEmail.setTextColor(Color.BLACK);
            }

        });

        // Gaining focus and losing focus are logged as two separate events, so entry and exit can
        // be told apart.
        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    TCAgent.onEvent(CreditcardBillActivity.this, "输入框", "攒额度信用卡邮箱邮箱账号－3－点击");
                }else {
                    TCAgent.onEvent(CreditcardBillActivity.this, "输入框", "攒额度信用卡邮箱邮箱账号－3-点出");
                }
            }
        });


        // Works like the email watcher: the red set after an auth reply of 0 goes back to black as
        // soon as the password is edited.
        etEmailPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                etEmailPwd.setTextColor(Color.BLACK);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etEmailPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    TCAgent.onEvent(CreditcardBillActivity.this, "输入框", "攒额度信用卡邮箱密码－3-点入");
                }else {
                    TCAgent.onEvent(CreditcardBillActivity.this, "输入框", "攒额度信用卡邮箱密码－3-点出");
                }
            }
        });

    }

    /**
     * The suffix is a plain TextView. It starts with a default value, so user is never empty even
     * if the dialog is never opened. commitAction reads whatever text the view holds at submit
     * time.
     */
    private void initAutoCompleteView() {
        emailSuffix = (TextView) findViewById(R.id.emailSuffix);
        emailSuffix.setOnClickListener(this);
        emailSuffix.setText("@163.com");
    }

    @Override
    protected String getTitleStr() {
        return "信用卡账单邮箱";
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The CheckBox has already toggled its own state when this runs, so setChecked only
            // sets the same value again. The real work is swapping the background drawable and
            // logging which way it went.
            case R.id.isChecked://协议是否同意
                if(checkBox.isChecked()) {
                    checkBox.setChecked(true);
                    checkBox.setBackgroundResource(R.drawable.protocol_ok);
                    TCAgent.onEvent(this, "选择框", "攒额度信用卡协议－2-1");
                }else {
                    TCAgent.onEvent(this, "选择框", "攒额度信用卡协议－2-2");
                    checkBox.setChecked(false);
                    checkBox.setBackgroundResource(R.drawable.protocol_no);
                }
                break;
            case R.id.linkWebview://查看协议
                TCAgent.onEvent(this, "点击项", "攒额度信用卡账单授权协议－4－点击");
                IntentUtils.showWebviewActivity(this,"信用卡账单授权协议", AlrozoApp
                        .getInstance().getApiConfig().getCreditProtocol());
                break;
            case R.id.emailSuffix://点击选择后缀名
                TCAgent.onEvent(this, "选择框", "攒额度信用卡邮箱－2-邮箱类型");
                CommonSingleSelectedDialog selectedDialog=new CommonSingleSelectedDialog(this);
                // The dialog is given the emailSuffix view along with the suffix options; the
                // callback only sets isSuffix.
                selectedDialog.showDialog(this, StringUtil.getTextValueObs(), emailSuffix,new SelectInterfaceImpl());
                break;
            case R.id.credit_pass_visible_iv://密码可视
                // When the password is visible, this restores the masked text-password input type;
                // otherwise it switches to the visible-password variation and the on-state icon.
                if (passIsVisible) {
                    creditPasswordIsVisibility
                            .setImageResource(R.drawable.switch_off);
                    etEmailPwd.setInputType(InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    creditPasswordIsVisibility
                            .setImageResource(R.drawable.switch_on);
                    etEmailPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                // Flipped after the input type is updated, so the next tap takes the other branch.
                passIsVisible = !passIsVisible;
                break;
            case R.id.btnCommitAction://提交验证
                TCAgent.onEvent(this, "button", "攒额度信用卡邮箱－1-提交");
                commitAction();
                break;
            case R.id.public_title_left_iv://返回
                TCAgent.onEvent(this, "button", "攒额度信用卡邮箱－1-返回");
                finish();
                break;
            default:
                break;
        }
    }

    private void commitAction() {
        email=etEmail.getText().toString().trim();
        emailPwd = etEmailPwd.getText().toString().trim();
        user=emailSuffix.getText().toString().trim();
        realEmail=getRealEmail(email);
        if (isEmailFor(email)||!isValidEmail(realEmail)||ispwdFor(emailPwd)) {
            return;
        }
        // A checked agreement box is required before any request is sent; otherwise only a toast
        // is shown.
        if(checkBox.isChecked()) {
            // The button is disabled at once against rapid repeat taps. The timer turns it back on
            // after 1000 ms whatever the response, so a reply slower than one second can arrive
            // while it is already enabled again.
            setButtonEnable(false);
            //信用卡账单邮箱绑定请求
            createCreditCardRequest(email, emailPwd, realEmail);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setButtonEnable(true);
                }
            },1000);
        }else {
            ToastUtils.showToast(this, "请同意信用卡账单授权协议");
        }
    }

    /**
     * 解决快速点击问题
     * @param isEnable
     */
    private void setButtonEnable(boolean isEnable){
        btnCommitAction.setEnabled(isEnable);
    }

 	/*
 	 * 拼接真实邮箱账号
 	 */
    private String getRealEmail(String email) {
        String email_suffix=email+user;
        return email_suffix;
    }

    /**
     *信用卡邮箱绑定请求
     * @param email  邮箱账号
     * @param emailPwd	邮箱密码
     * @param realEmail  完整邮箱地址
     */
    private void createCreditCardRequest(String email, String emailPwd,
                                         String realEmail) {
        // With no network, no request is made and only a toast is shown; the button still comes
        // back through the 1000 ms timer in commitAction.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            HttpRequest httpRequest = AppRequestFactory
                    .createCreditCardAuthBindRequest(email, emailPwd,
                            realEmail);
            httpRequest.setResponseHandler(new ResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    AlrozoProgressLoadingDialog.show();
                    setButtonEnable(false);
                }

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    AlrozoProgressLoadingDialog.dismiss();
                    setButtonEnable(true);
                    try {
                        // The reply is read as text holding a number: 1 passes, 0 fails, any other
                        // number is treated as a bad email format.
                        String reasult = String.valueOf(content);
                        //对返回来的数值进行判断,返回值1代表验证通过,0代表验证失败,其他代表邮箱格式不正确
                        if (TextUtils.isEmpty(reasult)) {
                            return;
                        }
                        // Text that is not a number throws here, and the catch below only prints
                        // the stack trace, so the user sees nothing. "1" leads to the bind call,
                        // "0" to red fields plus the failure dialog, and "2" or "-1" to the format
                        // toast.
                        int reasultCode = Integer.parseInt(reasult);
                        if (reasultCode == 1) {
                            // The second request reads the email and emailPwd fields captured in
                            // commitAction, not the current field contents.
                            bindEmailActionRequest();
                        } else if(reasultCode==0) {
                            etEmail.setTextColor(Color.RED);
                            etEmailPwd.setTextColor(Color.RED);
                            DialogUtils.showEmailAuthFailDialog(emailAuthFailOnClickListener,userInputAgainObserverImpl);
                        }else {
                            ToastUtils.showToast(CreditcardBillActivity.this, "邮箱格式不正确");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // A transport failure shows the same failure dialog as an auth reply of 0, but
                // leaves the text colours unchanged.
                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    setButtonEnable(true);
                    AlrozoProgressLoadingDialog.dismiss();
                    DialogUtils.showEmailAuthFailDialog(emailAuthFailOnClickListener,userInputAgainObserverImpl);
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    setButtonEnable(true);
                    ToastUtils.showToast(CreditcardBillActivity.this, R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }

    /*
     *绑定邮箱
     */
    private void bindEmailActionRequest() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
        } else {
            // The address is rebuilt through getRealEmail from the same fields, so it equals
            // realEmail from the submit.
            final HttpRequest httpRequest = AppRequestFactory
                    .createBindEmailAction(AccountManager.getCustomerId(),
                            getRealEmail(email), emailPwd);
            httpRequest.setResponseHandler(new ResponseHandler() {

                @Override
                public void onSuccess(Object content) {
                    super.onSuccess(content);
                    System.out
                            .println("bindEmailActionRequest=" + content);
                    try {
                        JSONObject object = new JSONObject(
                                String.valueOf(content));
                        // Despite its name, this variable holds the server's error description,
                        // which is used below as the message text.
                        String successful = object
                                .optString("errorDescription");
                        // If the reply has no "successful" key, nothing happens at all. optInt
                        // gives 0 for a value that is not a number, which sends such a reply to
                        // the failure branch.
                        if (object.has("successful")) {
                            if (object.optInt("successful") == 1) {
                                // Observers are notified before finish so that listening screens
                                // can update their bind state.
                                AlrozoAgent.getAlrozoAgent().notifyUserBindEmailObservers(true);
                                finish();
                            } else {
                                String type = object.optString("type");
                                //邮箱已认证时弹窗提示
                                if (AchievementActivity.AuthType.EMAIL_AUTHED.getAuthType().equals(type)) {
                                    DialogUtils.showOneBtnDialog(successful, "确定", null);
                                } else {
                                    if (!TextUtils.isEmpty(successful)) {
                                        ToastUtils.showToast(CreditcardBillActivity.this, successful);
                                    } else {
                                        ToastUtils.showToast(CreditcardBillActivity.this, "绑定邮箱失败");
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Exception error) {
                    super.onFailure(error);
                    // Only a toast is shown here; this request never opens the loading dialog,
                    // since its onStart does nothing beyond calling super.
                    ToastUtils.showToast(CreditcardBillActivity.this, R.string.net_error);
                    System.out.println("bindEmailActionRequest="
                            + error.toString());
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onBadConnected() {
                    super.onBadConnected();
                    closeLoading();
                    ToastUtils.showToast(
                            CreditcardBillActivity.this,
                            R.string.net_error);
                }
            });
            httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
        }
    }
 	/*
 	 *邮箱校验
 	 */

    private boolean isValidEmail(String text) {
        if (!MatchUtils.isEmialRight(text)) {
            etEmail.setTextColor(Color.RED);
            ToastUtils.showToast(
                    this,
                    "邮箱不合法");
            return false;
        }
        return true;
    }

 	/*
 	 *邮箱是否为空判断
 	 */
    private boolean isEmailFor(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(
                    this,
                    "邮箱不能为空");
            return true;
        }
        return false;
    }

 	/*
 	 *密码是否为空判断
 	 */
    private boolean ispwdFor(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(
                    this,
                    "密码不能为空");
            return true;
        }
        return false;
    }

    /**
     * Both callback arguments are ignored; the only effect is setting isSuffix.
     */
    private class SelectInterfaceImpl implements AlrozoObserver.SelectInterface {
        @Override
        public void select(int resId, String email) {
            isSuffix=true;
        }
    }

    /**
     * 邮箱授权失败接口调用
     */
    private class EmailAuthFailOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            TCAgent.onEvent(CreditcardBillActivity.this, "button", "攒额度信用卡－1－如何打开pop3协议");
                IntentUtils.showWebviewActivity(CreditcardBillActivity.this,"信用卡账单授权协议", AlrozoApp
                        .getInstance().getApiConfig().getPOP3ProtocolHtml());
        }
    }

    /**
     * 邮箱重新输入接口调用
     */
    private class UserInputAgainObserverImpl implements AlrozoObserver.UserInputAgainObserver{
        @Override
        public void handle() {
            TCAgent.onEvent(CreditcardBillActivity.this, "button", "攒额度信用卡－1－重新输入");
        }
    }
}
