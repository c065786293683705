/*
 * Runs the education-verification screen for a Xuexin account. It collects the account, the
 * password and, after repeated failures, an image captcha, and sends them with the ID card number
 * read from shared preferences. A login response whose status is "0" counts as a failure: the
 * failure count goes up and the returned it and jessionid values are saved for the next attempt.
 * From the third failure on, a worker thread fetches the captcha image and passes its bytes to a
 * main-thread Handler for display. Any other status starts a bind request, which on success
 * notifies observers and closes the screen.
 */
package com.rallevel.alrozo.module.achievement.xueli;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.XuexinLoginParam;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.NetTool;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.tendcloud.tenddata.TCAgent;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single onClick handles every tap on this screen by switching on the view id, so each clickable
 * view is registered with this activity as its listener.
 */
public class XueLiIdentificationActivity extends BaseActivity implements View.OnClickListener{

    private Context context;
    private EditText loginIdEdit, loginPasswordEdit,loginCodeEdit,loginIDCardEdit;//身份证号
    private ImageView etIdNumClear,etXuexinAccountClear, etXuexinPasswordClear, xuexinCodeTextClear,isBtnVisibilityImg;
    private TextView tvRegister,loginprotocol,FailureCode;//加载图片验证码失败
    private Button conmitBtn;
    private CheckBox isCheckedLogin;
    private LinearLayout loginCode;
    private ImageView loginImgCode;

    /**
     * True while the password is shown in plain text. It is flipped after each tap on the eye
     * icon, so the next tap reverses the change.
     */
    private boolean passIsVisible = false;
    /**
     * Read once in initViews. It is sent as the idcard login field and also serves as the file
     * name of the captcha image.
     */
    private String IDCardStr;
    /**
     * Starts empty, so the first login sends "". Each failed login response replaces it, together
     * with jessionid, and the next login request sends the new value back.
     */
    private String it="";//字段
    private String jessionid="";//字段

    /**
     * Counts login responses with status "0". Once it reaches 3, the captcha must be filled in and
     * is shown, and later rejections get the generic error text.
     */
    private int idex;

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_xueli_identification_page;
    }

    @Override
    protected void initViews() {
        // SharedPreferences.getString returns the "" default when the key is missing, so that case
        // still goes to the else branch and builds the views with an empty ID card.
        IDCardStr = AlrozoApp.getSharedPreference().getString("idCardNo","");
        if (IDCardStr == null){
            Logger.d("学历认证身份证为空");
        }else {
            //布局
            showLeftBtn(R.drawable.back, this);
            // Stored for the focus listeners and the asynchronous response handlers, which use it
            // for toasts, analytics events and dialogs.
            context = this;
            tvRegister = (TextView) findViewById(R.id.tvRegister);
            tvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            tvRegister.setOnClickListener(this);

            loginCode = (LinearLayout) findViewById(R.id.xueli_identifyingCode_layout);//验证码

            // 学信网账号
            loginIdEdit = (EditText) findViewById(R.id.et_xuexin_account);
            etXuexinAccountClear = (ImageView) findViewById(R.id.et_xuexin_account_clear);
            setTextChangedListener(loginIdEdit, etXuexinAccountClear);
            loginIdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        // Setting the text back to black undoes the red colour that isComments
                        // applies after a rejected login, once the user starts editing again.
                        loginIdEdit.setTextColor(Color.BLACK);
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网账号－3－点入");
                    }else {
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网账号－3－点出");
                    }
                }
            });

            //学信网密码
            loginPasswordEdit = (EditText) findViewById(R.id.et_xuexin_password);
            etXuexinPasswordClear = (ImageView) findViewById(R.id.et_xuexin_password_clear);
            setTextChangedListener(loginPasswordEdit, etXuexinPasswordClear);
            loginPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        loginPasswordEdit.setTextColor(Color.BLACK);
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网密码－3－点入");
                    }else {
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网密码－3－点出");
                    }
                }
            });

            //验证码
            loginCodeEdit = (EditText) findViewById(R.id.xuexin_code_text);
            xuexinCodeTextClear = (ImageView) findViewById(R.id.xuexin_code_text_clear);
            setTextChangedListener(loginCodeEdit, xuexinCodeTextClear);
            loginCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        loginCodeEdit.setTextColor(Color.BLACK);
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网验证码－3－点入");
                    }else {
                        TCAgent.onEvent(context, "输入框", "攒额度登录学信网验证码－3－点出");
                    }
                }
            });

            //加载图片验证码
            loginImgCode = (ImageView) findViewById(R.id.xueli_identifying_Code);
            loginImgCode.setOnClickListener(this);

            //学信网授权协议查看
            loginprotocol = (TextView) findViewById(R.id.login_protocol_XueXin);
            loginprotocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
            loginprotocol.setOnClickListener(this);

            //同意协议
            isCheckedLogin = (CheckBox) findViewById(R.id.isCheckedLogin);
            isCheckedLogin.setOnClickListener(this);

            // The submit button. It is disabled while a login is in flight or during the 2-second
            // guard in loginAction.
            conmitBtn = (Button) findViewById(R.id.btn_login_xuexin);
            conmitBtn.setOnClickListener(this);

            //密码是否显示
            isBtnVisibilityImg = (ImageView) findViewById(R.id.xueli_pass_visible_iv);
            isBtnVisibilityImg.setOnClickListener(this);

            //加载验证码失败显示 重点击
            FailureCode = (TextView)findViewById(R.id.xueli_Failure_Code);
            FailureCode.setOnClickListener(this);

        }
    }

    /**
     * Single place that toggles the submit button, called from validation, the response callbacks
     * and the delayed re-enable.
     */
    private void setButtonEnable(boolean flag) {
        conmitBtn.setEnabled(flag);
    }


    @Override
    protected String getTitleStr() {
        return "学历认证";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_left_iv:
                this.finish();
                break;
            case R.id.isCheckedLogin:
                // A CheckBox has already toggled its checked state when the click listener runs,
                // so this reads the new state. setChecked only re-applies that value, and the
                // background drawable is swapped to match.
                if(isCheckedLogin.isChecked()){
                    TCAgent.onEvent(context, "选择框", "攒额度登录学信网授权协议－2－1");
                    isCheckedLogin.setChecked(true);
                    isCheckedLogin.setBackgroundResource(R.drawable.protocol_ok);

                }else {
                    TCAgent.onEvent(context, "选择框", "攒额度登录学信网授权协议－2－2");
                    isCheckedLogin.setChecked(false);
                    isCheckedLogin.setBackgroundResource(R.drawable.protocol_no);
                }
                break;
            case R.id.xueli_pass_visible_iv://密码是否显示
                // passIsVisible true means the password is currently readable, so this tap masks
                // it again with the text-password input type.
                if (passIsVisible) {//隐藏密码 小眼睛
                    isBtnVisibilityImg.setImageResource(R.drawable.switch_off);
                    loginPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }else {//显示密码 小眼睛
                    isBtnVisibilityImg.setImageResource(R.drawable.switch_on);
                    loginPasswordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                passIsVisible = !passIsVisible;
                break;
            case R.id.xueli_Failure_Code:
                    // The failure label acts as a retry: tapping it requests the captcha image
                    // again for the same ID card.
                    getImgCode(IDCardStr);

                break;
            case R.id.login_protocol_XueXin://授权协议
                TCAgent.onEvent(context, "点击项", "攒额度登录学信网授权协议－4");
                IntentUtils.showWebviewActivity(this,"学信网授权协议", AlrozoApp.getInstance().getApiConfig().getXueXinURLProtocol());
                break;
            case R.id.btn_login_xuexin://提交
                // Moving focus to the button takes it from the edit fields first, which fires
                // their focus-lost analytics events before the login starts.
                setClearFocus(conmitBtn);
                loginAction();
                break;
            case R.id.tvRegister://学信网注册
                IntentUtils.showWebviewActivity(this,"学信网注册", AlrozoApp.getInstance().getApiConfig().getXueXinRegist());
                break;
            default:
                break;
        }
    }

    //输入栏取消焦点不弹出键盘
    public void setClearFocus(View et) {
        et.requestFocusFromTouch();
        et.setFocusableInTouchMode(true);
    }

    /**
     * Checks run in this order: account, password, captcha (only from the third failure on), then
     * the agreement box. The first check that fails shows a toast and returns without sending
     * anything.
     */
    private void loginAction() {

        String account = loginIdEdit.getText().toString().trim();
        final String accountPwd = loginPasswordEdit.getText().toString().trim();
        String captch = loginCodeEdit.getText().toString().trim();//验证码

        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(this, R.string.xueli_isAccounts);//用户名
            return;
        }

        if (TextUtils.isEmpty(accountPwd)) {
            ToastUtils.showToast(this, R.string.xueli_isPassword);//密码
            return;
        }

        // With idex at 2, an empty captcha passes and is sent as "". With idex at 3 or more, an
        // empty captcha stops here.
        if (idex >= 3 && TextUtils.isEmpty(captch)) {
            ToastUtils.showToast(this, R.string.xueli_isIdentifyingCode);//验证码
            return;
        }

        boolean isCheck = isCheckedLogin.isChecked();
        if (!isCheck) {
            ToastUtils.showToast(this,R.string.xueli_Authorization_protocol );//授权协议
            return;
        }

        // The button is disabled at once and re-enabled after 2000 ms by the posted Runnable,
        // while the response callbacks also set it. Whichever of these runs last decides its final
        // state.
        setButtonEnable(false);

        getLogin(IDCardStr, account, accountPwd,captch);

        //2秒后恢复按钮
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setButtonEnable(true);
            }
        }, 2000);

    }

    //登陆
    private void getLogin(final String IDCard,final String account,final String accountPwd, String captch) {
        // Without a connection, only a toast is shown and no request starts. The delayed Runnable
        // in loginAction still re-enables the button.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }
        XuexinLoginParam loginParam = new XuexinLoginParam();
        loginParam.setUsername(account);
        loginParam.setPwd(accountPwd);
        loginParam.setIdcard(IDCard);
        // Optional fields are sent as "" rather than null, so the request always carries captcha,
        // it and jessionid.
        loginParam.setCaptcha(TextUtils.isEmpty(captch)?"":captch);
        loginParam.setIt(TextUtils.isEmpty(it)?"":it);
        loginParam.setJessionid(TextUtils.isEmpty(jessionid)?"":jessionid);

        HttpRequest httpRequest = AppRequestFactory.createXueXinLoginRequest(loginParam);
        httpRequest.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                // Loading is shown here and closed in each of onSuccess, onFailure and
                // onBadConnected.
                super.onStart();
                setButtonEnable(false);
                showLoading("");
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                setButtonEnable(true);
                closeLoading();
                Logger.e("createXueXinLoginRequest result=" + content);

                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(content));
                    // optString gives "" when the key is missing, so any status other than the
                    // literal "0", including a missing one, is treated as a successful login and
                    // moves on to binding.
                    String status = jsonObject.optString("status");//0 失败
                    if(!"0".equals(status)){
                        bindXueXinAction(account, accountPwd);// 登录成功，绑定信息 action 异步跑的
                    }else{
                        // Example: the third rejected response raises idex from 2 to 3. isComments
                        // then uses the generic-message path, and the captcha image is fetched and
                        // its layout made visible.
                        idex++;
                        String comments = jsonObject.optString("comments");
                        // Both values are overwritten on every failure, with "" when the response
                        // omits them, and are sent back by the next getLogin call.
                        jessionid = jsonObject.optString("jessionid");
                        it = jsonObject.optString("it");


                        if(idex>=3){
                            isComments(comments,false);
                        }else {
                            isComments(comments,true);
                        }

                        if(idex>=3){
                            getImgCode(IDCardStr);//加载图片
                            loginCode.setVisibility(View.VISIBLE);
                            Logger.e(">= 3 tips =" + comments);
                        }else {
                            // Below three failures, the server's comments text is shown as a toast
                            // here as well as in isComments.
                            ToastUtils.showToast(context,comments);
                        }
                    }
                }catch (Exception e){
                    // Any exception while parsing or handling the response closes the loading
                    // view. The button was already re-enabled at the start of onSuccess.
                    e.printStackTrace();
                    closeLoading();
                }
            }

            @Override
            public void onFailure(Exception error) {
                // Transport errors and bad connections are handled the same way: loading closed,
                // button enabled, generic network-error toast.
                super.onFailure(error);
                Logger.e(error.toString());
                closeLoading();
                setButtonEnable(true);
                ToastUtils.showToast(context, R.string.net_error);
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                setButtonEnable(true);
                ToastUtils.showToast(context, R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Three exact server messages get dedicated handling and clear the captcha field whatever
     * isFlag is. For any other text, isFlag true shows that text, turns the account and password
     * red and clears the captcha, while isFlag false shows a fixed generic error.
     */
    private void isComments(String comments,boolean isFlag){
        if("身份证号不一致".equals(comments)){
            ToastUtils.showToast(context,"身份证号不一致");
            loginCodeEdit.setText("");
        }else if("您的学信账号尚未完成身份认证，请先完善学信网档案".equals(comments)){
            // The dialog's button listener is empty, so pressing confirm does nothing beyond what
            // DialogUtils itself does.
            DialogUtils.showOneBtnDialog("您的学信账号尚未完成身份认证，请先完善学信网档案", getString(R.string.confirm), new View.OnClickListener() {

                @Override
                public void onClick(View v) {}
            });
            loginCodeEdit.setText("");
        }else if("学信网出问题了，请稍后重试".equals(comments)){
            ToastUtils.showToast(context,"学信网出问题了，请稍后重试");
            loginCodeEdit.setText("");
        }else {
            if(isFlag){
                ToastUtils.showToast(context,comments);
                loginPasswordEdit.setTextColor(Color.RED);
                loginIdEdit.setTextColor(Color.RED);
                loginCodeEdit.setText("");
            }else {
                ToastUtils.showToast(context, "您输入的用户名或密码或验证码有误");
            }
        }
    }


    /**
     * Created with the no-argument Handler constructor as a field of the activity, so it is bound
     * to the main thread's looper. handleMessage can therefore update views with bytes produced by
     * the worker thread in getImgCode.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:////加载图片
                    loadingUtils.closeProgress();
                    byte[] listdata = msg.getData().getByteArray("data");
                    // A null array means the stream was null or reading it threw an exception, and
                    // the failure label is shown instead of the image.
                    if(listdata!=null){
                        Bitmap bitmap = BitmapFactory.decodeByteArray(listdata, 0, listdata.length);
                        loginImgCode.setImageBitmap(bitmap);
                        loginCode.setVisibility(View.VISIBLE);//显示验证码
                    }else {
                        //加载失败
                        LoadingImgCodeFailure();
                    }
                    break;
            }
        }
    };
    //加载图片
    private void getImgCode(String IDCard) {
        showLoading("");
        final String imgCode = IDCard;
        // The download runs on a separate thread because Android does not allow network access on
        // the main thread. Results go back through mHandler and runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.d("进入加载图片验证码"+imgCode);
                byte[] data = null;
                try {
                    InputStream inputStream = NetTool.getImageInputStream(AlrozoApp.getInstance().getApiConfig().getXuexinImage()+imgCode+".jpg");
                    Logger.d( AlrozoApp.getInstance().getApiConfig().getXuexinImage()+imgCode+".jpg");
                    // The success view is switched, on the main thread, once the bytes are read. If
                    // decoding later fails, the handler still only checks for null data.
                    if (inputStream != null) {
                        closeLoading();
                        data = NetTool.readStream(inputStream);
                        Logger.d("得到图片验证码"+data.toString());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingImgCodeSuccess();
                            }
                        });
                    }

                } catch (Exception e) {
                    closeLoading();
                    e.printStackTrace();
                }
                // The message is sent on every path, including after an exception, so the handler
                // always decides between showing the image and showing the failure label.
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putByteArray("data", data);
                msg.setData(bundle);
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }).start();
    }
    //加载失败
    public void LoadingImgCodeFailure(){
        loginImgCode.setVisibility(View.GONE);
        FailureCode.setVisibility(View.VISIBLE);
    }
    //加载图片成功
    public void LoadingImgCodeSuccess(){
        loginImgCode.setVisibility(View.VISIBLE);
        FailureCode.setVisibility(View.GONE);
    }

    /**
     * Sends the account and password to the bind endpoint. It is only called after a login
     * response whose status is not "0".
     */
    private void bindXueXinAction(final String account, final String accountPwd) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }

        HttpRequest httpRequest = AppRequestFactory.createBindXueXinRequest(account,accountPwd);
        httpRequest.setResponseHandler(new ResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String result = String.valueOf(content);
                Logger.e("bindXuexinAction result =" + result);
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    // optInt returns 0 when "successful" is missing, so a response without that
                    // key shows the errorDescription dialog just like an explicit failure. The
                    // same dialog appears when type equals the XX_AUTHED auth type.
                    int successful = jsonResult.optInt("successful");
                    String type = jsonResult.optString("type");
                    if (successful == 0 || AchievementActivity.AuthType.XX_AUTHED.getAuthType().equals(type)) {
                        String errorDescription = jsonResult.optString("errorDescription");
                        DialogUtils.showOneBtnDialog(errorDescription, "确定", null, context);
                    } else {
                        // Observers registered with AlrozoAgent are told the Xuexin binding
                        // succeeded before this screen is closed through the stored context.
                        AlrozoAgent.getAlrozoAgent().notifyUserBindXueXinObserver(true);// 通知已绑定学信网
                        ((Activity) context).finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                ToastUtils.showToast(context, R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }
}
