package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

/**
 * H5页面跳转登录界面或主界面的js接口
 */
public class CommonWebViewActivity$GoToLoginActivityOrMainInterface {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$GoToLoginActivityOrMainInterface(CommonWebViewActivity ctx) {
        this.activity = ctx;
    }

    /**
     * 跳转登录界面
     */
    @JavascriptInterface
    public void toLoginActivity() {
        activity.exitAppLoginActivityOut();
    }

    /**
     * 跳转主界面js调用接口
     */
    @JavascriptInterface
    public void toMainActivity() {
        String customerId = AccountManager.getCustomerId();
        IntentUtils.showMainActivity(activity, customerId);
    }
}
