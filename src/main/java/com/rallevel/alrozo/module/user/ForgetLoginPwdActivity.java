/*
 * Shows a screen for resetting a forgotten login password, with old and new password fields, clear
 * icons and show/hide icons. The base activity gets its layout, title and back button from the
 * overridden hooks, and initViews wires the views and listeners. Tapping btnUpdated first checks
 * the network and then sends a forget-login-password request on the app-wide HTTP engine. Its
 * handler shows a loading dialog, then closes the screen on success or shows a network-error
 * toast. When the new-password field gains or loses focus, a TCAgent event is recorded, and losing
 * focus also sends a log request.
 */
package com.rallevel.alrozo.module.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.other.api.log.LogRequest;
import com.rallevel.alrozo.model.common.message.LogResponse;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.service.common.ServiceCallback;
import com.rallevel.alrozo.service.common.ServiceFactory;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.PassUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 功能描述：
 * 忘记登录密码
 */
public class ForgetLoginPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Only used to build the TCAgent event labels; it stays empty because nothing in this class
     * assigns it.
     */
    private String titleStr = "";
    private EditText oldPassET; // 老密码
    private EditText newPassET; // 新密码
    private Button commitBtn; // 确定按钮
    private boolean isLogin = false; // 是否登录
    private ImageView oldPassClearIV; // 老密码清除
    private ImageView newPassClearIV; // 密码清除
    private boolean oldPassIsVisible = false; // 老密码是否可见
    private boolean newPassIsVisible = false; // 密码是否可见
    private ImageView oldPassVisibleIV; // 老密码是否可见
    private ImageView newPassVisibleIV; // 密码是否可见
    private Button btnUpdated;

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_forget_login_pwd;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.back, this);
        btnUpdated = (Button) findViewById(R.id.btnUpdated);
        btnUpdated.setOnClickListener(this);
        oldPassET = (EditText) findViewById(R.id.pwd_set_old_pwd_et);
        oldPassClearIV = (ImageView) findViewById(R.id.pwd_set_old_pwd_clear_iv);
        newPassET = (EditText) findViewById(R.id.pwd_set_new_pwd_et);
        newPassClearIV = (ImageView) findViewById(R.id.pwd_set_new_pwd_clear_iv);
        // This listener is empty, so focus changes on the old-password field record no events.
        oldPassET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        newPassET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //统计事件输入框点入
                    TCAgent.onEvent(ForgetLoginPwdActivity.this, "输入框", "用户中心－" + titleStr + "-1- 新密码-点入");
                } else {
                    //统计事件输入框点出
                    TCAgent.onEvent(ForgetLoginPwdActivity.this, "输入框", "用户中心－" + titleStr + "-1- 新密码-点出");
                    //调用统计接口
                    LogRequest req = new LogRequest();
                    // The customer id is read from AccountManager at the moment focus is lost.
                    req.setCustId(AccountManager.getCustomerId());
                    req.setName("用户中心－+titleStr+");
                    req.setOpName("新密码");
                    req.setOpType("3");
                    req.setOpValue("");
                    // 请求服务层
                    ServiceFactory.getLogService().logService(req, new ServiceCallback<LogResponse>() {
                        @Override
                        public void callback(LogResponse successResponse) {
                        }
                    });
                }
            }
        });
        commitBtn = (Button) findViewById(R.id.pwd_set_next_btn);
        commitBtn.setOnClickListener(this);
        // 输入密码操作事件
        PassUtils.judgePassEditText(this, oldPassET, oldPassClearIV);
        PassUtils.judgePassEditText(this, newPassET, newPassClearIV);
        oldPassVisibleIV = (ImageView) findViewById(R.id.pwd_set_old_pwd_visible_iv);
        oldPassVisibleIV.setOnClickListener(this);
        newPassVisibleIV = (ImageView) findViewById(R.id.pwd_set_new_pwd_visible_iv);
        newPassVisibleIV.setOnClickListener(this);
    }

    @Override
    protected String getTitleStr() {
        return "忘记密码";
    }

    @Override
    public void onClick(View v) {
        // Only the title back icon and btnUpdated have cases here; any other clicked view,
        // including commitBtn and the two visibility icons, goes to default and does nothing.
        switch (v.getId()) {
            case R.id.public_title_left_iv:
                finish();
                break;
            case R.id.btnUpdated:
                updateUserPwdAction();
                break;
            default:
                break;
        }
    }

    /**
     * 重置登陆密码业务处理
     */
    private void updateUserPwdAction() {
        // The check comes before the request is built, so no request or loading dialog starts
        // while offline; the user gets a toast and the method returns.
        if (!NetWorkUtils.isNetworkConnected(this)) {
            ToastUtils.showToast(this, R.string.net_not_connected);
            return;
        }
        ToastUtils.showToast(this, "忘记支付密码");
        HttpRequest httpRequest = AppRequestFactory.createForgetLoginPwdReq("", "");
        // Every outcome callback calls closeLoading, so the dialog shown in onStart is dismissed
        // on success, failure or bad connection.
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
                // On success the screen closes without any message and returns to the previous
                // one.
                finish();
            }

            @Override
            public void onFailure(Exception error) {
                super.onFailure(error);
                closeLoading();
                ToastUtils.showToast(ForgetLoginPwdActivity.this, R.string.net_error);
            }

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
                ToastUtils.showToast(ForgetLoginPwdActivity.this, R.string.net_error);
            }
        });
        // The handler is attached before start, and the request runs on the shared engine held by
        // the AlrozoApp instance.
        httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }
}
