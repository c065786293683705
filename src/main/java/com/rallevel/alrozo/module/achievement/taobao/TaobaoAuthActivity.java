/*
 * Runs a login screen in which the user signs in to an outside shopping account, and binds that
 * account to the app once the sign-in succeeds. First a session id is fetched and kept in sid.
 * That id is then used to download a captcha image. The user fills in account, password and
 * captcha, ticks the agreement box, and submits. The login response code decides the next step:
 * bind, reload the captcha, open a verification screen, or show a dialog. Every request reports
 * back through ResponseHandler callbacks that close the loading dialog and update the views.
 */
package com.rallevel.alrozo.module.achievement.taobao;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.taobao.LoginBtnDao;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.module.achievement.AchievementActivity;
import com.rallevel.alrozo.network.HttpEngine;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.service.common.utils.UIUtils;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.NetTool;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 淘宝网授权页面
 */
public class TaobaoAuthActivity extends BaseActivity implements OnClickListener {
    /**
     * Set to this in initViews; toasts, the web view link and the refresh animation use it as
     * their Context.
     */
    private Context mContext;
    private TextView taobaoCodeText;
    private Button contimu;
    private ImageView pwBtn;
    public EditText taobaoID, taobaoPassword, taobaoCode;
    private ImageView taobaoIDClear, taobaoPasswordClear, taobaoCodeClear, taobaoCodeImg, taobaoCodeRefreshImg;
    private CheckBox ischeck;
    /**
     * Snapshots taken by commitAction on each submit. bindTaobaoAction and the code 2 branch of
     * isLoginSuccess reuse them, so they hold the last submitted values, not the live field text.
     */
    private String taobaoAccount = "", taobaoPasswordStr = "", taobaoCodeStr = "";
    private TextView taobaoprotocol;//淘宝网协议
    /**
     * False means the password field was last set to masked input, or has not been toggled yet;
     * onClick flips it after each switch.
     */
    private boolean passIsVisible = false;
    /**
     * Empty until a sid request succeeds. The captcha download and the login request both send it,
     * and onActivityResult can replace it.
     */
    private String sid = "";
    /**
     * One retry counter shared by the success, failure and bad-connection paths of
     * createGetSidRequest.
     */
    private int index = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_taobao_auth_page;
    }

    @Override
    protected void initViews() {
        mContext = this;
        showLeftBtn(R.drawable.back, this);
        taobaoID = (EditText) findViewById(R.id.taobao_ID);
        taobaoPassword = (EditText) findViewById(R.id.taobao_password);
        taobaoCode = (EditText) findViewById(R.id.taobao_code_edittext);
        taobaoIDClear = (ImageView) findViewById(R.id.taobao_ID_clear);
        taobaoPasswordClear = (ImageView) findViewById(R.id.taobao_password_clear);
        taobaoCodeClear = (ImageView) findViewById(R.id.taobao_code_clear);
        taobaoCodeImg = (ImageView) findViewById(R.id.taobao_code_img);
        taobaoCodeRefreshImg = (ImageView) findViewById(R.id.taobao_code_refresh);
        taobaoCodeText = (TextView) findViewById(R.id.taobao_code_text);
        contimu = (Button) findViewById(R.id.taobao_continiu);
        ischeck = (CheckBox) findViewById(R.id.taobao_ischeck);
        taobaoprotocol = (TextView) findViewById(R.id.taobao_xieyi);
        pwBtn = (ImageView) findViewById(R.id.taobao_pass_visible_iv);
        // The listener only swaps the checkbox background; commitAction reads the checked state
        // itself at submit time.
        ischeck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                isCheckedRisterAction();
            }
        });
        pwBtn.setOnClickListener(this);
        taobaoprotocol.setOnClickListener(this);
        taobaoCodeRefreshImg.setOnClickListener(this);
        contimu.setOnClickListener(this);

        // Listeners and clear icons are wired before the first request, so a reply that recolors
        // fields or reloads the captcha finds them ready; the loading dialog opened here is closed
        // by the sid callbacks.
        setdTextColor();
        setDel();
        showLoading("");
        createGetSidReq();
    }

    //清空按钮
    public void setDel() {
        // Pairs each input field with its own clear icon.
        setTextChangedListener(taobaoID, taobaoIDClear);
        setTextChangedListener(taobaoPassword, taobaoPasswordClear);
        setTextChangedListener(taobaoCode, taobaoCodeClear);
    }

    /**
     * Entry point used by onResume and by the button of the invalid-page dialog.
     */
    public void createGetSidReq() {
        createGetSidRequest();
    }

    @Override
    protected String getTitleStr() {
        return "淘宝网授权";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_left_iv:
                finish();
                break;
            case R.id.taobao_pass_visible_iv:
                // Hiding restores text class plus password variation; showing sets the
                // visible-password variation. The icon switches to match.
                if (passIsVisible) {
                    pwBtn.setImageResource(R.drawable.switch_off);
                    taobaoPassword
                            .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    pwBtn.setImageResource(R.drawable.switch_on);
                    taobaoPassword
                            .setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                passIsVisible = !passIsVisible;
                break;
            case R.id.taobao_code_refresh:
                refreshAnimation();
                // With no sid yet, the captcha cannot be requested, so the sid request runs first
                // and fetches the captcha itself on success; otherwise only a new captcha is
                // fetched for the existing sid.
                if (TextUtils.isEmpty(sid)) {
                    createGetSidRequest();
                } else {
                    showLoading("");
                    getImgCode("/taobao/servlet/captcha");
                }
                break;
            case R.id.taobao_xieyi:
                IntentUtils.showWebviewActivity(mContext, "淘宝网授权协议", AlrozoApp.getInstance().getApiConfig().getTaoBaoProtocol());
                break;
            case R.id.taobao_continiu:
                // Moves focus onto the submit button, away from the input fields, before their
                // text is read.
                setClearFocus(contimu);
                commitAction();
                break;
            default:
                break;
        }
    }

    public void setClearFocus(View et) {
        et.requestFocusFromTouch();
        et.setFocusableInTouchMode(true);
    }

    /**
     * The setChecked calls give the box the state it already has, so in effect only the background
     * drawable follows the checked state.
     */
    private void isCheckedRisterAction() {
        if (ischeck.isChecked()) {
            ischeck.setChecked(true);
            ischeck.setBackgroundResource(R.drawable.protocol_ok);
        } else {
            ischeck.setChecked(false);
            ischeck.setBackgroundResource(R.drawable.protocol_no);
        }
    }

    /**
     * Checks run in order (account, password, captcha, agreement) and stop at the first gap; the
     * first three share one toast, so the user is not told which field is empty.
     */
    public void commitAction() {
        taobaoAccount = taobaoID.getText().toString().trim();
        taobaoPasswordStr = taobaoPassword.getText().toString().trim();
        taobaoCodeStr = taobaoCode.getText().toString().trim();

        if (TextUtils.isEmpty(taobaoAccount)) { // 账号
            ToastUtils.showToast(mContext, "别心急，要填写完整哦");
            return;
        }

        if (TextUtils.isEmpty(taobaoPasswordStr)) {// 密码
            ToastUtils.showToast(mContext, "别心急，要填写完整哦");
            return;
        }

        if (TextUtils.isEmpty(taobaoCodeStr)) {// 验证码
            ToastUtils.showToast(mContext, "别心急，要填写完整哦");
            return;
        }

        boolean isCheck = ischeck.isChecked();
        if (!isCheck) {//协议
            ToastUtils.showToast(mContext, "请先同意淘宝网授权协议");
            return;
        }

        // The button is turned off here and again in the login onStart. Each login callback and
        // the 2000 ms timer below turn it back on, whichever runs first.
        setButtonEnable(false);
        createTaobaoAuthRequest(taobaoAccount, taobaoPasswordStr, taobaoCodeStr, sid);
        //2秒内防止重复提交
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setButtonEnable(true);
            }
        }, 2 * 1000);
    }

    /**
     * @Description: 设置是否可以点击状态
     */
    private void setButtonEnable(boolean enabled) {
        contimu.setEnabled(enabled);
    }

    /**
     * Unlike the other requests, this one runs on a newly created HttpEngine instead of the
     * app-wide engine.
     */
    public void createGetSidRequest() {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }
        HttpRequest httpRequest = AppRequestFactory.createTaobaoSidRequest();
        httpRequest.setAddCookie();
        httpRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // Closes the loading dialog shown by initViews, before the reply is parsed.
                closeLoading();
                try {
                    Logger.d("sid   =" + content.toString());
                    JSONObject jsonResult = new JSONObject(content + "");
                    // optString gives an empty string when the key is missing, so a reply without
                    // sid takes the retry branch.
                    sid = jsonResult.optString("sid");
                    if (!TextUtils.isEmpty(sid)) {
                        getImgCode("/taobao/servlet/captcha");
                    } else {
                        // An empty sid is retried at most three times here, because index counts
                        // 0→1→2→3 and is never reset. Once spent, an empty sid also ends retries
                        // from onResume and the refresh button. Failures and bad connections below
                        // draw on the same count.
                        if (index < 3) {
                            index++;
                            Logger.d("index:" + index);
                            createGetSidRequest();
                        }
                    }
                } catch (Exception e) {
                    // A reply that is not valid JSON ends here, with no retry and no captcha
                    // request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                // Draws on the same three-try budget as an empty sid; the error toast shows even
                // when a retry is started.
                if (index < 3) {
                    index++;
                    createGetSidRequest();
                }
                ToastUtils.showToast(TaobaoAuthActivity.this, R.string.net_error);
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                if (index < 3) {
                    index++;
                    createGetSidRequest();
                }
                ToastUtils.showToast(TaobaoAuthActivity.this, R.string.net_error);
            }
        });
        httpRequest.start(new HttpEngine());

    }

    /**
     * Sends the entered credentials, the captcha text and the session id; the reply is turned into
     * a LoginBtnDao and passed to isLoginSuccess.
     */
    public void createTaobaoAuthRequest(String username, String password, String wecaptcha, String sid) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }
        HttpRequest httpRequest = AppRequestFactory.createTaobaoLoginRequest(username, password, wecaptcha, sid);
        httpRequest.setAddCookie();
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

                Logger.e("淘宝授权  content   " + content.toString());
                Gson gson = new Gson();
                // Gson yields null for a reply whose text is "null", and the dispatch below is
                // then skipped with no message.
                LoginBtnDao tbloginbtn = gson.fromJson(String.valueOf(content), LoginBtnDao.class);
                if (tbloginbtn != null) {
                    isLoginSuccess(tbloginbtn);
                }
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                setButtonEnable(true);
                ToastUtils.showToast(TaobaoAuthActivity.this, R.string.net_error);
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                setButtonEnable(true);
                ToastUtils.showToast(TaobaoAuthActivity.this, R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }


    /**
     * 判断淘宝账号是否登录成功
     *
     * @param tbloginbtn 淘宝回调实体类
     */
    public void isLoginSuccess(LoginBtnDao tbloginbtn) {
        // The code must be a decimal integer string. An empty code means nothing happens, and
        // codes outside 0 to 4 are ignored.
        String code_ = tbloginbtn.getCode();
        if (!TextUtils.isEmpty(code_)) {
            int code = Integer.parseInt(code_);
            Logger.d("code    " + code);
            if (code == 0) {
                // Code 0 starts the bind request; the result text is passed in but
                // bindTaobaoAction does not read it.
                bindTaobaoAction(tbloginbtn.getResult());
            } else if (code == 1) {
                // Code 1 shows the server message, marks both credential fields red, clears the
                // captcha field and loads a new captcha for the same sid.
                String result = tbloginbtn.getResult();
                if (!TextUtils.isEmpty(result)) {
                    ToastUtils.showToast(mContext, result);
                }
                // setdTextColor turns these fields black again once they regain focus.
                taobaoID.setTextColor(Color.RED);
                taobaoPassword.setTextColor(Color.RED);
                taobaoCode.setText("");
                showLoading("");
                getImgCode("/taobao/servlet/captcha");
            } else if (code == 2) {// 代表需要进行安全认证
                Logger.e(tbloginbtn.getResult());
                // Opens the verification screen with the sid and the stored account and password;
                // with an empty sid this branch does nothing.
                if (!TextUtils.isEmpty(sid)) {
                    IntentUtils.showTaobaoSafeIdentificationActivity(this, sid, taobaoAccount, taobaoPasswordStr);
                }
            } else if (code == 3) {// 代表未激活并且未开卡
                // Code 3 shows its message in a dialog, then resets the fields and captcha the
                // same way as code 1.
                if (!TextUtils.isEmpty(tbloginbtn.getResult()))
                    DialogUtils.showBankcardIsActiveDialog(tbloginbtn.getResult());

                taobaoID.setTextColor(Color.RED);
                taobaoPassword.setTextColor(Color.RED);
                taobaoCode.setText("");
                showLoading("");
                getImgCode("/taobao/servlet/captcha"); // 重新请求淘宝验证码

            } else if (code == 4) {// 页面失效
                // Code 4 opens the invalid-page dialog; its button requests a fresh sid.
                if (!TextUtils.isEmpty(tbloginbtn.getResult())) {
                    pageIsInvalid(tbloginbtn.getResult());
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes the activity, and the key is still passed on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under request code 100 replaces sid with the String extra "sid"; data must be
        // non-null on RESULT_OK. onActivityResult runs before onResume, so this sid is overwritten
        // once the sid request started there succeeds.
        if (resultCode == RESULT_OK && requestCode == 100) {
            sid = (String) data.getSerializableExtra("sid");
            Logger.e("onActivityResult=" + sid);
        }
    }

    /**
     * 淘宝网授权绑定操作
     *
     * @param tipResult
     */
    private void bindTaobaoAction(String tipResult) {
        // Needs the account and password saved by commitAction; if either is empty it returns
        // without a request, and no loading dialog is shown.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }

        if (TextUtils.isEmpty(taobaoAccount)) {
            return;
        }
        if (TextUtils.isEmpty(taobaoPasswordStr)) {
            return;
        }
        HttpRequest httpRequest = AppRequestFactory.createTaobaoBindRequest(taobaoAccount, taobaoPasswordStr);

        httpRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                String result = String.valueOf(content);
                Logger.e("bindTaobaoAction result =" + result);
                try {
                    JSONObject jsonResult = new JSONObject(result);
                    int successful = jsonResult.optInt("successful");
                    String type = jsonResult.optString("type");

                    // optInt gives 0 when "successful" is missing, so a missing flag also shows
                    // the error dialog. Example: {"successful":1,"type":"other"} notifies
                    // observers and closes the screen, while {"successful":1} with the authed type
                    // shows errorDescription.
                    if (successful == 0 || AchievementActivity.AuthType.TAOBAO_AUTHED.getAuthType().equals(type)) {
                        String errorDescription = jsonResult.optString("errorDescription");
                        DialogUtils.showOneBtnDialog(errorDescription,getString(R.string.confirm),null);
                    } else {
                        AlrozoAgent.getAlrozoAgent().notifyUserBindTaobaoObserver(true);
                        finish();//关闭
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                Logger.e("bindTaobaoAction onFailure =" + error.toString());
                // Only a failure tells observers the bind did not happen; a bad connection only
                // shows a toast.
                AlrozoAgent.getAlrozoAgent().notifyUserBindTaobaoObserver(false);
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                ToastUtils.showToast(TaobaoAuthActivity.this, R.string.net_error);
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * Each field returns to black when it gains focus, undoing the red set by login codes 1 and 3.
     */
    public void setdTextColor() {
        taobaoID.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    taobaoID.setTextColor(Color.BLACK);
                }
            }
        });
        taobaoPassword.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    taobaoPassword.setTextColor(Color.BLACK);
                }
            }
        });
    }

    private void setImageViewIcon(final byte[] listdata) {
        // Posts the decoding to the looper of the thread that creates this Handler, so it runs
        // after the current callback ends.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty array leaves the previous image. Bytes that do not decode give a
                    // null bitmap, which clears the image.
                    if (listdata.length > 0) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(listdata, 0, listdata.length);
                        taobaoCodeImg.setImageBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The path and the current sid go to the request factory. A JSON reply signals an error; a
     * stream reply carries the image bytes.
     */
    public void getImgCode(String imgCode) {
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_error);
            return;
        }

        HttpRequest httpRequest = AppRequestFactory.createGetImageReq(sid, imgCode);
        httpRequest.setAddCookie();
        httpRequest.setResponseHandler(new ResponseHandler() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                closeLoading();
                try {
                    JSONObject jsonResult = new JSONObject(String.valueOf(content));
                    // Only code 4 with a non-empty result opens the invalid-page dialog; any other
                    // JSON reply only closes the loading dialog.
                    if (jsonResult.has("code")) {
                        String code = jsonResult.optString("code");
                        if (!TextUtils.isEmpty(code) && 4 == Integer.parseInt(code)) {
                            String result = jsonResult.optString("result");
                            if (!TextUtils.isEmpty(result)) {
                                pageIsInvalid(result);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onSuccess(InputStream content) {
                super.onSuccess(content);
                closeLoading();
                try {
                    // A null stream or a read error both lead to the load-failed state.
                    if (content != null) {
                        byte[] data = NetTool.readStream(content);
                        doImageViewIcon(data);
                    } else {
                        doImageViewIcon(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    doImageViewIcon(null);
                }
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();

                closeLoading();
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
            }
        });
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * @param data 验证码图片字节，为null时显示加载失败
     */
    private void doImageViewIcon(byte[] data) {
        // With data, the image and refresh icon show and the text hides. With null, the text reads
        // load failed and the image hides, but the refresh icon stays visible so the user can
        // retry.
        closeLoading();
        if (data != null) {
            setImageViewIcon(data);
            taobaoCodeImg.setVisibility(View.VISIBLE);
            taobaoCodeRefreshImg.setVisibility(View.VISIBLE);
            taobaoCodeText.setVisibility(View.GONE);
        } else {
            taobaoCodeText.setVisibility(View.VISIBLE);
            taobaoCodeText.setText("加载失败");
            taobaoCodeImg.setVisibility(View.GONE);
            taobaoCodeRefreshImg.setVisibility(View.VISIBLE);
        }
    }

    public void refreshAnimation() {
        try {
            // Looks up the same view that initViews stored in taobaoCodeRefreshImg; a missing
            // animation resource is caught and only logged.
            ImageView spaceshipImage = (ImageView) findViewById(R.id.taobao_code_refresh);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                    mContext, R.anim.taobao_refresh_img_animation);
            spaceshipImage.startAnimation(hyperspaceJumpAnimation);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a new sid each time the screen returns to the foreground, for example after the
        // verification screen closes.
        createGetSidReq();
    }

    /**
     * 页面验证失败
     *
     * @param msg
     */
    public void pageIsInvalid(String msg) {
        showIsActiveDialog(msg);
    }

    /**
     * 激活Dialog是否显示
     */
    public void showIsActiveDialog(String msg) {
        try {
            // The dialog belongs to whichever activity is in the foreground and is kept in the
            // shared static DialogUtils.vu_dialog. Its button requests a new sid, then dismisses
            // the dialog. It is shown only if that activity is not finishing, and any exception is
            // only logged.
            DialogUtils.vu_dialog = new Dialog(UIUtils.getForegroundActivity());
            LayoutInflater vi = (LayoutInflater) LayoutInflater.from(UIUtils.getForegroundActivity());
            View view = vi.inflate(R.layout.dialog_bankcard_active, null);
            TextView text = (TextView) view.findViewById(R.id.bankcard_no_btn);
            TextView content_text = (TextView) view.findViewById(R.id.textMsg);
            content_text.setText(msg);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    createGetSidReq();
                    DialogUtils.vu_dialog.dismiss();
                }
            });
            DialogUtils.vu_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            DialogUtils.vu_dialog.setContentView(view);
            if (!UIUtils.getForegroundActivity().isFinishing()) {
                DialogUtils.vu_dialog.show();
                DialogUtils.dialogOperation(DialogUtils.vu_dialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
