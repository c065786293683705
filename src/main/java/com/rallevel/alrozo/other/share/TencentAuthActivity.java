/*
 * Runs the Tencent Weibo implicit-grant login in a WebView. initViews loads the authorization URL
 * built from the OAuthV2 passed as the "oauth" extra. When a page starts whose URL contains
 * "access_token=", the token fields are parsed into that object and stored in the SDK's shared
 * preferences and as JSON through AuthManager. When AuthManager accepts the JSON, bind observers
 * are notified and the activity finishes with RESULT_CODE and the updated OAuthV2.
 */
package com.rallevel.alrozo.other.share;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.tencent.OAuthV2;
import com.rallevel.alrozo.other.api.tencent.OAuthV2Client;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.manager.AuthManager;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.tencent.weibo.sdk.android.api.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯微博授权
 */
public class TencentAuthActivity extends BaseActivity implements View.OnClickListener {
	
	private static final String TAG = "TencentAuthActivity";
	OAuthV2 oAuth;
	
	/**
	 * Result code returned with the "oauth" extra after a successful bind.
	 */
	public static final int RESULT_CODE = 2;
	private WebView webView;
	private Handler handler;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tencent_auth);
	}
	
	/**
	 * 获取腾讯UID
	 * @return
	 */
	final String getTencentUid() {
		// Uses the account name, but falls back to the nickname when either one is empty. Example:
		// name "" and nick "n1" gives "n1"; name "u1" and nick "" gives "". Without an OAuthV2 it
		// returns "".
		String uid;
		if(oAuth == null)
			uid = "";
		else {
			uid = oAuth.getName();
			String nick = oAuth.getNick();
			if(TextUtils.isEmpty(uid) || TextUtils.isEmpty(nick)) {
				uid = nick;
			}
		}
		return uid;
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebview() {
		// The intent must carry extras holding the "oauth" object.
		oAuth = (OAuthV2) getIntent().getExtras().getSerializable("oauth");
		String url = OAuthV2Client.generateImplicitGrantUrl(oAuth);
		
        WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setSupportZoom(true);  
        wSet.setAppCacheEnabled(false);
          
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        webView.loadUrl(url);

		WebViewClient webClient = new WebViewClient()  
		{  
		   @Override  
		   public void onPageStarted(WebView view, String url, Bitmap favicon) 
		   {  
		        // 回调地址中带有access_token时解析并保存授权信息
		        if (url.indexOf("access_token=")!=-1)
		        {   
		        // The parser receives the URL from "access_token=" onwards, so anything before it
		        // is ignored.
		        OAuthV2Client.parseAccessTokenAndOpenId(
		                   url.substring(url.indexOf("access_token=")), oAuth);   
		        
                Util.saveSharePersistent(getApplicationContext(), "ACCESS_TOKEN",
                        oAuth.getAccessToken());
                Util.saveSharePersistent(getApplicationContext(), "EXPIRES_IN", String
                        .valueOf(oAuth.getExpiresIn()));
                Util.saveSharePersistent(getApplicationContext(), "OPEN_ID", oAuth.getOpenid());
                Util.saveSharePersistent(getApplicationContext(), "CLIENT_ID", "YOUR_TENCENT_CLIENT_ID");
                // Times are saved in whole seconds, e.g. 5000 ms becomes 5.
                Util.saveSharePersistent(getApplicationContext(), "AUTHORIZETIME",
                        String.valueOf(System.currentTimeMillis() / 1000l));
                
                JSONObject jsonObject = new JSONObject();
                try {
					jsonObject.put("tencentAccessToken", oAuth.getAccessToken());
					
					jsonObject.put("tencentExpiresIn", oAuth.getExpiresIn());
					jsonObject.put("tencentOpenId",oAuth.getOpenid());
					jsonObject.put("tencentClientId",oAuth.getClientId());
					jsonObject.put("tencentAuthorizetime", String.valueOf(System
                                .currentTimeMillis() / 1000l));
					
					jsonObject.put("tencentUid",getTencentUid());
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
                
                // The window closes only when AuthManager accepts the JSON; otherwise the page
                // keeps loading and the login stays open. A JSONException while building leaves a
                // partly filled object that is still handed on.
                if(AuthManager.saveTencentAuthInfo(jsonObject.toString())) {
                	
                	AlrozoAgent.getAlrozoAgent().notifyUserBindTencentObservers(true);
                	
                	Intent intent = new Intent();
					intent.putExtra("oauth", oAuth);
					setResult(RESULT_CODE, intent);
					view.destroyDrawingCache();
					view.destroy();
					finish();
                }
		        }
		        super.onPageStarted(view, url, favicon); 
		   }
		   
		   @Override
		public void onReceivedSslError(WebView view,
				SslErrorHandler handler, SslError error) {
			super.onReceivedSslError(view, handler, error);
		}
		};
		webView.setWebViewClient(webClient);
	}
	
	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bar_common_layout);
		setNavigationTitle("腾讯微博授权");
	}

	@Override
	public void initViews() {
		// The WebView is looked up before initWebview, which configures it and starts loading.
		webView = (WebView) findViewById(R.id.webcode_web_view);
		
		handler = new Handler();
		
		initWebview();
	}

	@Override
	public void onClick(View v) {
	}

}
