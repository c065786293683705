/*
 * Tencent Weibo OAuth2 implicit-grant screen shown in a WebView. It reads an OAuthV2 object from
 * the "oauth" extra, builds the authorize URL from it and loads the page. Each page start is
 * checked for an access_token in the URL, which is parsed into the same OAuthV2 object. The values
 * are stored in shared preferences and passed to AuthManager as JSON. If that save succeeds,
 * observers are notified, the object is returned with RESULT_CODE and the screen closes.
 */
package com.rallevel.alrozo.module.achievement.tencent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.other.api.tencent.OAuthV2;
import com.rallevel.alrozo.other.api.tencent.OAuthV2Client;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.tencent.weibo.sdk.android.api.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯微博授权页面
 */
public class TencentAuthActivity extends BaseActivity implements
        View.OnClickListener {
    private static final String TAG = "TencentAuthActivity";

    private WebView webView;
    private OAuthV2 oAuth;
    private Handler handler;
    /**
     * Result code set when authorization succeeds, so the calling screen can tell this result
     * apart.
     */
    public static final int RESULT_CODE = 2;

    @Override
    protected int getLayoutResID() {
        return R.layout.layout_oauthv2_authorize_page;
    }

    @Override
    protected void initViews() {
        showLeftBtn(R.drawable.back, this);
        webView = (WebView) findViewById(R.id.webView);
        handler = new Handler();
        this.initWebview();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils.clearCacheFolder(getCacheDir(), System.currentTimeMillis());
    }

    @SuppressWarnings("deprecation")
    private void initWebview() {
        Intent i = this.getIntent();
        // The caller must put a Serializable OAuthV2 under "oauth"; without extras, getExtras()
        // returns null and this line throws.
        oAuth = (OAuthV2) i.getExtras().getSerializable("oauth");
        String authorizeUrl = OAuthV2Client.generateImplicitGrantUrl(oAuth);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        // Caching is turned off so the authorize page is always fetched from the network.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.requestFocus();
        webView.loadUrl(authorizeUrl);
        System.out.println(authorizeUrl.toString());
        Log.i(TAG, "WebView Starting....");
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The redirect carries the token in its URL, so it is caught as the page starts.
                // For "…#access_token=abc&expires_in=60", everything from "access_token=" to the
                // end is passed on to be parsed.
                if (url.indexOf("access_token=") != -1) {
                    int start = url.indexOf("access_token=");
                    String responseData = url.substring(start);

                    OAuthV2Client.parseAccessTokenAndOpenId(responseData, oAuth);
                    Util.saveSharePersistent(getApplicationContext(),
                            "ACCESS_TOKEN", oAuth.getAccessToken());
                    Util.saveSharePersistent(getApplicationContext(),
                            "EXPIRES_IN", String.valueOf(oAuth.getExpiresIn()));
                    Util.saveSharePersistent(getApplicationContext(),
                            "OPEN_ID", oAuth.getOpenid());
                    Util.saveSharePersistent(getApplicationContext(),
                            "CLIENT_ID", "YOUR_TENCENT_CLIENT_ID");
                    // Authorization time is stored in whole seconds since the epoch, from the
                    // current time in milliseconds divided by 1000.
                    Util.saveSharePersistent(getApplicationContext(),
                            "AUTHORIZETIME",
                            String.valueOf((System.currentTimeMillis() / 1000L)));

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("tencentAccessToken",
                                oAuth.getAccessToken());
                        jsonObject.put("tencentExpiresIn", oAuth.getExpiresIn());
                        jsonObject.put("tencentOpenId", oAuth.getOpenid());
                        jsonObject.put("tencentClientId", oAuth.getClientId());
                        jsonObject.put("tencentAuthorizetime",
                                String.valueOf((System.currentTimeMillis() / 1000L)));
                        // If a put throws, the partly filled object is still saved below.
                        jsonObject.put("tencentUid", getTencentUid());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    boolean flag = AuthManager.saveTencentAuthInfo(jsonObject
                            .toString());
                    // If the save fails, nothing happens and the WebView stays on the current
                    // page.
                    if (flag) {
                        AlrozoAgent.getAlrozoAgent()
                                .notifyUserBindTencentObservers(true);

                        Intent intent = new Intent();
                        intent.putExtra("oauth", oAuth);
                        setResult(RESULT_CODE, intent);
                        // The WebView is destroyed before finishing, so it loads nothing more
                        // after the token has been taken.
                        view.destroyDrawingCache();
                        view.destroy();
                        TencentAuthActivity.this.finish();
                    }
                }
                // The superclass is called for every page, whether or not a token was found.
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // Never continue past a certificate error
                handler.cancel();
            }
        };

        webView.setWebViewClient(webViewClient);

    }

    /**
     * 获取腾讯userId
     */
    private String getTencentUid() {
        if (oAuth == null) {
            return "";
        } else {
            String account = oAuth.getName();
            String nick = oAuth.getNick();
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(nick)) {
                return account;
            }
            return nick;
        }
    }

    @Override
    protected String getTitleStr() {
        return "腾讯微博授权";
    }

    @Override
    public void onClick(View v) {
        // The back arrow only closes the screen, without setting a result.
        switch (v.getId()) {
            case R.id.public_title_left_iv:
                this.finish();
                break;
            default:
                break;
        }
    }

}
