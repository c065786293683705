/*
 * Steers page loading for BaseWebViewActivity. Page start and page finish toggle the progress bar,
 * a load error swaps in the no-network view and keeps the failing url for a retry, and certificate
 * errors cancel the load. On each page start the url decides which right-hand button the subclass
 * sets up. shouldOverrideUrlLoading records each clicked url and its page name in the activity. A
 * chain of url and page-name tests then decides whether the WebView loads the url or the app keeps
 * it, and sets flags that the back handling reads later.
 */
package com.rallevel.alrozo.other.base;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.StringUtil;

/**
 * 使用自定义客户端
 */
class BaseWebViewActivity$WeiboWebViewClient extends WebViewClient {


    final BaseWebViewActivity activity;

    BaseWebViewActivity$WeiboWebViewClient(BaseWebViewActivity activity) {
        this.activity = activity;
    }


    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Hides the progress bar that onPageStarted made visible.
        activity.hideProgress();
        activity.setLoginToken();
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgress();
        activity.setLoginToken();
        activity.weScoreH5PageName = StringUtil.getH5PageName(url);
        // Tested in order with contains, so the first match wins; beg4reward_detail.html also
        // contains reward_detail.html, and both lead to setShareAction.
        if (url.contains("friends_index.html")) {
            activity.setRightDone();
        } else if (url.contains("publish2else.html") || url.contains("reward_detail.html")
                || url.contains("beg4reward_detail.html"))
            activity.setShareAction();
        else if (url.contains("android_rewards_not_completed.html")
                || url.contains("android_seek_rewards_be_completed.html"))
            activity.setHelpButon();
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The no-network view replaces the WebView until a retry tap calls hideNetWorkNoConnected
        // and showWebView.
        activity.showNetWorkNoConnected();
        activity.hideWebView();
        activity.hideProgress();
        activity.setLoginToken();
        // Kept so that a tap on the no-network layout or the fail image can reload this address.
        activity.failingUrl = failingUrl;
    }

    // 证书校验失败时不继续加载

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        activity.setLoginToken();
        handler.cancel();
    }

    /**
     * Returning true stops the WebView from loading url, and returning false lets it load. The
     * result starts as true, and only the specific cases below switch it to false.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.ee("shouldOverrideUrlLoading=" + url);
        activity.setLoginToken();
        activity.hideNetWorkNoConnected();
        activity.showWebView();

        boolean isRedirectedUrl = true; // true表示由应用处理,WebView不加载该地址
        // Every clicked url is pushed, whether or not the WebView ends up loading it.
        activity.addNavigationUrlStack(url);
        // Derived before the dispatcher query is appended, so the page-name tests below see the
        // name of the original url.
        activity.h5PageName = StringUtil.getH5PageName(url);
        Logger.ee("h5PageName : " + activity.h5PageName);
        // From here on url carries the customer id and channel, and userClickFilter and the tests
        // below receive this extended form.
        if (url.contains("dispatcher")) {
            url += "?custId=" + AccountManager.getCustomerId() + "&channel=android";
        }
        if (activity.userClickFilter != null)
            activity.userClickFilter.clickFilter(url);
        // With hasClose set, all of the tests are skipped and every url returns true.
        if (!activity.hasClose) {
            // Exact string match against the configured base url plus the loan application path;
            // that page is handed to the WebView.
            if (url.equals(AlrozoApp.getApiConfig().getCommonH5BaseUrl() + "investor/loanApplication.html")) {
                isRedirectedUrl = false;
            } else if (url.contains("lanjie.html?type=uploadHead") || "welcome.html".equals(activity.h5PageName)
                    || url.contains("taobao.html?withdrawIndex") || url.contains("taobao.html?withdrawDetail")
                    || url.contains("http://www.shouquan.com")
                    || url.contains("http://www.baidu.com")
                    || ("contact-auth.html".equals(activity.h5PageName))
                    || ("authenticate_problem.html".equals(activity.h5PageName))
                    || ("we_integral.html".equals(activity.h5PageName)) || url.contains("register_first_step.html")
                    || url.contains("login.html?userPhone")
                    || url.contains("/investor/jiexin_upload?pic=bank")
                    || url.contains("/investor/jiexin_upload?pic=head")
                    || url.contains("authenticate_old.html?withdrawIndex&returnUrl=jiexin_application_step1.html")
                    || url.contains("authenticate_old.html?isCameraInvestor=true")
                    || url.contains("authenticate_old.html?isCameraInvestor=false")
                    || url.contains("authenticate.html?returnUrl=investor/shandai_application.html")
                    || url.contains("index.html?from=prize")
                    || url.contains("index.html?from=take_cash")
                    || url.contains("index.html?from=menu")
                    || url.endsWith("index.html?from=walletCash")
            ) {
                // 保持默认返回值
            } else {
                // Reached only by urls outside the long list above. An index.html page loads in
                // the WebView unless its url contains the configured back-index url, in which case
                // it stays with the app.
                if ("index.html".equals(activity.h5PageName)) {
                    if (!url.contains(AlrozoApp.getApiConfig().getAlrozoBackIndexUrl())) {
                        isRedirectedUrl = false;
                    }
                } else {
                    if (url.contains("login.html?userPhone") || ("login.html".equals(activity.h5PageName))
                            || ("credit_limit.html".equals(activity.h5PageName)) || url.contains("share.html")) {
                        // 保持默认返回值
                    } else {
                        // Marks a not-completed rewards page on the activity and lets the WebView
                        // load it.
                        if (url.contains("android_rewards_not_completed.html")) {
                            activity.isNotCompleted = true;
                            isRedirectedUrl = false;
                        } else {
                            if ((("auth_suc.html".equals(activity.h5PageName))) || (url.contains("subIndex=friendHelp"))
                                    || (url.endsWith("personalSettings")) || (url.contains("www.shouquan.com"))
                                    || (url.contains("www.sina.com"))
                                    || (url.contains("authenticate.html?api=shejiao"))
                                    || (url.contains("authenticate.html?api=fail"))
                                    || (url.contains("payCenter.html") && ("payCenter.html".equals(activity.h5PageName)))
                                    || url.contains("authenticate.html")
                            ) {
                                // 保持默认返回值
                            } else {
                                // The order of these tests matters. someone_info.html sets
                                // isSomeOne and clears isClickWaitPrize, support_reward.html only
                                // sets isSomeOne, and reward_detail.html, including
                                // beg4reward_detail.html, sets isClickWaitPrize. All three load in
                                // the WebView. For example, someone_info.html with hasClose false
                                // passes none of the earlier tests and ends here with false.
                                if (url.contains("someone_info.html")) {
                                    activity.isSomeOne = true;
                                    activity.isClickWaitPrize = false;
                                    isRedirectedUrl = false;
                                } else if (url.contains("support_reward.html")) {
                                    activity.isSomeOne = true;
                                    isRedirectedUrl = false;
                                } else if (url.contains("reward_detail.html")) {
                                    activity.isClickWaitPrize = true;
                                    isRedirectedUrl = false;
                                } else {
                                    // Remaining urls load in the WebView unless they contain one
                                    // of these five markers; a tel: link, for example, keeps true.
                                    if (!url.contains("we_integral.html") && !url.contains("tel:")
                                            && !url.contains("credit_file.html") && !url.contains("change_index.html")
                                            && !url.contains("raiders.html")) {
                                        isRedirectedUrl = false;
                                    }
                                }
                            }
                        }

                    }
                }
            }

        }

        return isRedirectedUrl;
    }
}
