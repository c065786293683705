/*
 * Resets the payment password. The user requests a code for the cached login mobile, which is
 * shown partly masked, then enters a six-digit code and a new password of 6 to 20 letters or
 * digits, which PayPasswordHelper submits. initNavigationBarView stores the phone number that
 * initViews masks and puts into the reusable SMS request. Each send result updates sendCount from
 * the server, and onClick uses that count to choose between another SMS, a voice code prompt or a
 * refusal dialog. Both inputs have the system soft keyboard suppressed and get validation, clear
 * buttons and keyboard touch listeners.
 */
package com.rallevel.alrozo.credit.payment;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.credit.payment.password.PayPasswordHelper;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeRequest;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;
import com.rallevel.alrozo.other.manager.KeyBoardManager;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.VerifyCodeTimer;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindPayPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 脱敏后的手机号
     */
    private EditText maskedPhoneInput;
    /**
     * 验证码输入框
     */
    EditText verifyCodeInput;
    /**
     * 输入框清除按钮 验证码
     */
    private ImageView clearCodeIcon;
    /**
     * 语音验证按钮
     */
    Button voiceCodeButton;
    /**
     * 验证码 获取 按钮
     */
    private Button getCodeButton;
    /**
     * 支付密码输入框
     */
    EditText passwordInput;
    /**
     * 输入框清除按钮 密码
     */
    private ImageView clearPwdIcon;
    /**
     * 明文显示密码按钮
     */
    private ImageView pwdToggleIcon;
    /**
     * 保存 支付密码设置
     */
    private Button submitButton;
    /**
     * 手机号
     */
    private String phone = "";
    /**
     * 是否显示密码
     */
    private boolean passwordVisible = false;

    /**
     * 定义送验证码请求对象
     */
    private GrszSendSMSCodeRequest smsRequest = null;

    /**
     * 记录验证码申请发送的次数<br>
     * 1.能从服务端获得 发送了多少次
     */
    private int sendCount = 0;

    /**
     * 验证码倒计时Timer
     */
    private VerifyCodeTimer countDownTimer = null;

    /**
     * 获取验证码 交互
     */
    private static final int OPERATION_GETCODE = 1001;
    /**
     * 自定义键盘 类
     */
    KeyBoardManager keyBoardManager = null;
    Context context;

    //隐藏手机号
    private void maskPhone() {
        StringBuilder hiddenPhone = new StringBuilder();
        char[] chars = this.phone.toCharArray();
        for (int c = 0; c < chars.length; ++c) {
            char phoneChar = chars[c];
            // Positions 3 to 6 inclusive become '*', so four characters are hidden. An
            // 11-character number keeps its first 3 and last 4 characters, and a number of 3 or
            // fewer characters is left unmasked.
            if (c <= 6 && c >= 3) {
                hiddenPhone.append('*');
            } else {
                hiddenPhone.append(phoneChar);
            }
        }
        // Disabled so the masked number is shown but cannot be edited.
        this.maskedPhoneInput.setEnabled(false);
        this.maskedPhoneInput.setText(hiddenPhone.toString());
    }

    private void disableSoftKeyboard(EditText editText) {
        // On API level 10 and below, input type 0 keeps the soft keyboard from opening for the
        // field. On newer levels the window's soft input state is set to always hidden and
        // setShowSoftInputOnFocus(false) is invoked by reflection. If that lookup or call throws,
        // only the trace is printed.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(0);
        } else {
            this.getWindow().setSoftInputMode(3);

            try {
                Class clazz = EditText.class;
                Method method = clazz.getMethod("setShowSoftInputOnFocus", new Class[]{Boolean.TYPE});
                method.setAccessible(true);
                method.invoke(editText, new Object[]{Boolean.valueOf(false)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 处理短信验证码发送结果
     */
    void handleSendSmsResponse(GrszSendSMSCodeResponse data) {

        if (data != null) {
            // Success with isSend "yes" is the only path that records the server's send count and
            // starts the 30-second resend countdown. Any other isSend value on success gets the
            // too-frequent dialog.
            if (1 == data.getSuccessful()) {
                if (data.getData() != null) {
                    if ("yes".equals(data.getData().getIsSend())) {
                        ToastUtils.showToast(this, "验证码发送成功，请注意查收");
                        this.sendCount = data.getData().getCount();
                        this.startResendCountdown(30); // 倒计时
                    } else {
                        DialogUtils.showBankcardIsActiveDialog("获取验证码太频繁，请更换手机号或明天再来吧", this);
                    }
                } else {
                    ToastUtils.showToast(this, R.string.server_return_exception);
                }
            } else if (data.getData() != null && "no".equalsIgnoreCase(data.getData().getIsSend())) {
                // On failure, an isSend of "no" in any letter case shows the server error in a
                // dialog. Otherwise the toast uses the error description, else the response msg,
                // else a default string, taking the first one that is non-empty.
                DialogUtils.showOneBtnDialog(this, data.getErrorDescription(), "确定", new NoOpClickListener(this));
            } else {
                String errorDescription = data.getErrorDescription();
                if (!TextUtils.isEmpty(errorDescription)) {
                    ToastUtils.showToast(this, errorDescription);
                } else {
                    String msg = this.getString(R.string.error_short_message_unavailable);
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        msg = data.getMsg();
                    }
                    ToastUtils.showToast(this, msg);
                }
            }
        } else {
            ToastUtils.showToast(this, R.string.server_return_exception);
        }
    }

    /**
     * 从服务器上接口 获取/重新获取 验证码
     */
    void sendSmsCode(boolean isResend) {
        // The customer id is read back from smsRequest, so buildSmsRequest must have run first, as
        // it does in initViews.
        String customerId = this.smsRequest.getCUSTOMER_ID();
        AppSendSmsManager.sendSmsCodeReq(customerId, isResend, this.smsRequest, this, new FindPwdSmsObserver(this));
    }

    /**
     * 获取输入框信息  判断
     *
     * @param content 信息内容
     * @param regex   正则表达式
     * @return 信息内容 是否满足正则表达式
     */
    private boolean matches2(String content, String regex) {
        // matches requires the whole string to fit the pattern, so "[0-9]{6}" accepts exactly six
        // digits with nothing around them.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(content);
        boolean matches = matcher.matches();
        return matches;
    }

    //创建并初始化 获取验证码 请求对象
    private void buildSmsRequest() {
        this.smsRequest = new GrszSendSMSCodeRequest();
        this.smsRequest.setCUSTOMER_ID(AccountManager.getCustomerId());
        // Source flag "3" and the phone value at this moment are stored once and reused for every
        // later send.
        this.smsRequest.setSourceFlag("3");
        this.smsRequest.setTel(this.phone);
    }

    /**
     * 发送语音验证码
     */
    private void sendVoiceCode() {
        // Confirm runs ResendCodeClickListener; cancel has no listener.
        DialogUtils.showTwoBtnDialog("您将收到来自010-55501234的语音验证码", "取消", null, "确认", new ResendCodeClickListener(this), this);
    }

    //提交  重置支付密码请求
    private void submitPayPwdReset() {
        // Both inputs are trimmed first, so surrounding spaces neither fail the pattern nor get
        // submitted.
        String verifyCode = this.verifyCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.showToast(this, "请输入验证码");
        } else if (!this.matches2(verifyCode, "[0-9]{6}")) {
            ToastUtils.showToast(this, "请输入6位验证码");
            // -65536 is 0xFFFF0000, opaque red, which marks the rejected input.
            this.verifyCodeInput.setTextColor(-65536);
        } else {
            String payPwd = this.passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(payPwd)) {
                ToastUtils.showToast(this, "请输入6-20位密码");
            } else if (!this.matches2(payPwd, "[a-zA-Z0-9]{6,20}")) {
                ToastUtils.showToast(this, "请输入6-20位密码");
                this.passwordInput.setTextColor(-65536);
            } else {
                // Reached only with exactly six digits and 6 to 20 letters or digits.
                // FinishOnResultCallback receives the outcome.
                PayPasswordHelper.requestPayPassword(this, verifyCode, payPwd, new FinishOnResultCallback(this));
            }
        }
    }

    private void resetGetCodeButton() {
        // The timer is null if no code was sent yet, hence the check. The button is then
        // re-enabled with its original label and white text, even mid-countdown.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        this.getCodeButton.setText("获取验证码");
        this.getCodeButton.setEnabled(true);
        this.getCodeButton.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 验证码 重发 倒计时
     *
     * @param totalTimeInSeconds 倒计时时间总数
     */
    public void startResendCountdown(int totalTimeInSeconds) {
        // The button is disabled and recoloured before the timer starts. The timer gets the
        // seconds as milliseconds, e.g. 30 becomes 30000 ms with 1000 ms ticks, and is bound to
        // this button under OPERATION_GETCODE.
        this.getCodeButton.setEnabled(false);
        this.getCodeButton.setTextColor(Color.parseColor("#f87b77"));

        this.countDownTimer = new VerifyCodeTimer(totalTimeInSeconds * 1000L, 1000L);
        this.countDownTimer.setCallback(new ShowViewCallback(this));
        this.countDownTimer.bindView(this.getCodeButton, this, OPERATION_GETCODE);
        this.countDownTimer.setState(1);
        this.countDownTimer.start();
    }

    protected void bindValidatedField(EditText editText, View clearBtn, String emptyWarn, String invalidWarn,
                                      String regex) {
        // InputFocusValidator gets the pattern and both warnings for focus changes.
        // ClearButtonTextWatcher follows typing, and ClearTextClickListener handles the clear
        // button.
        editText.setOnFocusChangeListener(new InputFocusValidator(this, editText, regex, clearBtn, emptyWarn,
                invalidWarn));
        editText.addTextChangedListener(new ClearButtonTextWatcher(this, editText, clearBtn));
        clearBtn.setOnClickListener(new ClearTextClickListener(this, editText));
    }

    @Override
    public void initNavigationBarView() {
        this.setNavigationBarView(R.layout.navigationbar_tansparent);
        this.setNavigationTitle("找回支付密码");
        // maskPhone and buildSmsRequest in initViews both read this phone value, so they depend on
        // it already being set.
        this.phone = AccountManager.getLoginCatcheMobile();
    }

    @Override
    public void initViews() {
        this.maskedPhoneInput = (EditText) this.findViewById(R.id.phone_masked_content);
        this.verifyCodeInput = (EditText) this.findViewById(R.id.input_code);
        this.clearCodeIcon = (ImageView) this.findViewById(R.id.verify_code_clear);
        this.voiceCodeButton = (Button) this.findViewById(R.id.voice_get_code_btn);
        this.getCodeButton = (Button) this.findViewById(R.id.get_code_btn);
        this.passwordInput = (EditText) this.findViewById(R.id.service_pwd_input);
        this.clearPwdIcon = (ImageView) this.findViewById(R.id.input_password_clear);
        this.pwdToggleIcon = (ImageView) this.findViewById(R.id.service_pwd_toggle);
        this.submitButton = (Button) this.findViewById(R.id.submit_bank_code_btn);
        this.context = this;
        // Suppresses the system soft keyboard on both inputs before the touch listeners below are
        // attached.
        this.disableSoftKeyboard(this.verifyCodeInput);
        this.disableSoftKeyboard(this.passwordInput);
        this.maskPhone();
        this.bindValidatedField(this.verifyCodeInput, this.clearCodeIcon, "请输入验证码", "请输入6位验证码",
                "[0-9]{6}");
        this.bindValidatedField(this.passwordInput, this.clearPwdIcon, "请输入6-20位密码", "请输入6-20位密码",
                "[a-zA-Z0-9]{6,20}");
        // Built after maskPhone with the same phone value. sendSmsCode relies on this object
        // existing.
        this.buildSmsRequest();
        this.verifyCodeInput.setOnTouchListener(new PayPwdKeyboardTouchListener(this));
        this.passwordInput.setOnTouchListener(new ConfirmPwdKeyboardTouchListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code_btn:
                // Uses the count the server last reported. Above 4 shows the too-frequent dialog,
                // 3 or 4 offers a voice code, and 0 to 2 sends another SMS; for example, a count
                // of 3 opens the voice prompt.
                if (this.sendCount > 4) {
                    DialogUtils.showBankcardIsActiveDialog("获取验证码太频繁，请更换手机号或明天再来吧", this);
                } else if (this.sendCount > 2) {
                    this.sendVoiceCode();
                } else {
                    this.sendSmsCode(false);
                }
                break;
            case R.id.voice_get_code_btn:
                // Cancels any running countdown and re-enables the get-code button before the
                // voice prompt, just as the submit branch does before validating.
                this.resetGetCodeButton();
                this.sendVoiceCode();
                break;
            case R.id.submit_bank_code_btn:
                this.resetGetCodeButton();
                this.submitPayPwdReset();
                break;
            case R.id.service_pwd_toggle:
                // 129 masks the password and 144 shows it as visible text. The icon and the flag
                // change together.
                if (this.passwordVisible) {
                    this.passwordInput.setInputType(129);
                    this.pwdToggleIcon.setImageResource(R.drawable.seal_rel_eyeclose);
                    this.passwordVisible = false;
                } else {
                    this.passwordInput.setInputType(144);
                    this.pwdToggleIcon.setImageResource(R.drawable.seal_rel_eyeopen);
                    this.passwordVisible = true;
                }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_setting_pay_password);
    }
}
