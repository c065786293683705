/*
 * Runs the Sina Weibo OAuth login in a WebView. initViews clears cookies, configures the WebView
 * and loads the URL passed as the "url" extra. Each URL the page then navigates to is cut after
 * its last '=' and sent as an authorization code to the token endpoint. A response accepted by
 * AuthManager has its access token stored through AuthoSharePreference, and then the activity
 * finishes. initViews looks up views in the layout that onCreate sets, so it must run after
 * onCreate.
 */
package com.rallevel.alrozo.other.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sina.weibo.sdk.exception.WeiboException;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.sina.SinaAuthRuqestParam;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AuthManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

/**
 * 新浪微博授权界面
 */
public class SinaAuthWebviewActivity extends BaseActivity {
	private WebView webView;
	private String url;
	private String title;
	private Handler handler;
	private Intent intent;
	
	View progressBar;
	
	/**
	 * 显示进度条
	 */
	final void showProgress() {
			// Both progress helpers post to the UI thread, so WebViewClient callbacks can call
			// them directly.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					progressBar.setVisibility(View.VISIBLE);
				}
			});
	}
	
	/**
	 * 隐藏进度条
	 */
	final void hideProgress() {
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					progressBar.setVisibility(View.INVISIBLE);
				}
			});
	}
	
	/**
	 * 截取url中的code
	 * @param url
	 */
	final void parseCode(String url) {
		// Takes everything after the last '=' as the code. Example: "cb?code=abc123" gives
		// "abc123"; a URL with no '=' gives lastIndexOf -1, so the whole URL is sent.
		int start = url.lastIndexOf("=");
		int end = url.length();
		String code = url.substring(start + 1, end); 
		try {
			getAccessTokenByCode(code);
		} catch (WeiboException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears all stored and session cookies so the login page opens without a previous Weibo
	 * session.
	 */
	private void removeCookie() {
		android.webkit.CookieSyncManager.createInstance(this);
        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();
        android.webkit.CookieSyncManager.getInstance().sync();
        android.webkit.CookieSyncManager.getInstance().startSync();
	}
	
	/**
	 * 保存授权信息
	 * @param code
	 */
	final void saveAuthInfo(String code) {
		// Runs only when AuthManager.saveSinaAuthInfo accepts the response. The response must then
		// parse as JSON; otherwise the exception is printed, no observer is notified and the
		// activity stays open.
		if(!TextUtils.isEmpty(code)  && code != null) {
			boolean notifySinaInviteDialog = AuthManager.saveSinaAuthInfo(code);
			if(notifySinaInviteDialog) {
				try {
					JSONObject jsonObject = new JSONObject(code);
					if(notifySinaInviteDialog) { 
						AlrozoAgent.getAlrozoAgent().notifySinaInviteDialog();
						String access_token = jsonObject.optString("access_token");
						AuthoSharePreference.putToken(SinaAuthWebviewActivity.this, access_token);
						
						finish();
					}
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void getAccessTokenByCode(String code) {
		if(!NetWorkUtils.isNetworkConnected(SinaAuthWebviewActivity.this)) {
			ToastUtils.showToast(SinaAuthWebviewActivity.this, R.string.network_err_text);
		} else {
			// Exchanges the code using the client ID, secret, grant type "authorization_code" and
			// redirect URI from ShareManager. With no network only a toast is shown and no request
			// is sent.
			HttpRequest request = AppRequestFactory.createSinaAuthToken(new SinaAuthRuqestParam(ShareManager.client_ID, ShareManager.client_SERCRET, "authorization_code", code, ShareManager.redirect_URI));
			
			request.setResponseHandler(new ResponseHandler() {
				@Override
				public void onSuccess(Object result) {
					super.onSuccess(result);
					try {
						// The response object is turned into its string form and passed on as the
						// JSON to save.
						saveAuthInfo(String.valueOf(result));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			request.start(AlrozoApp.getInstance().getHttpEngine());
		}
	}
	
	public void initData() {
		intent = getIntent();
		if(intent != null) {
			// The authorization page address comes from the "url" extra.
			url = intent.getStringExtra("url");
			webView.loadUrl(url);
		}
		
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bar_common_layout);
		setNavigationBackButtonImageIcon(R.drawable.back_icon);
		setNavigationTitle("新浪微博授权");
	}

	@Override
	public void initViews() {
		removeCookie();
		progressBar = findViewById(R.id.progressBar1);
		
		webView = (WebView) findViewById(R.id.web_view);
		
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.requestFocus();
		
		WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setBuiltInZoomControls(true);
        wSet.setSupportZoom(true); 
        wSet.setAppCacheEnabled(false);
          
        // Caching is switched off so each load of the login page is fetched fresh.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        initData();
		webView.setWebViewClient(new WebViewClient() {
			
			@Override
			public void onPageFinished(WebView view, String url) {
				hideProgress();
				
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				showProgress();
				
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
			
			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}
			
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every navigation the page triggers is treated as a redirect carrying a code.
				// Returning the default lets the WebView go on loading that URL.
				showProgress();
				parseCode(url);
				return super.shouldOverrideUrlLoading(view, url);
			}
		});
		
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_sinaauth);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The cache directory is cleared on exit, and the WebView is destroyed only if initViews
		// created it.
		FileUtils.clearCacheFolder(getCacheDir(), System.currentTimeMillis());
		if(webView != null) {
			webView.destroyDrawingCache();
			webView.destroy();
		}
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView history; only on its first page does the key fall
		// through to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
