package com.rallevel.alrozo.module.protrol;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

/**
 * 协议、说明等网页：标题和地址由启动者以 "title"、"url" 传入（IntentUtils.showWebviewActivity）
 */
public class WebviewActivity extends BaseActivity implements View.OnClickListener {

	private WebView mWebView;
	private View progressBar;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_protrol_webview;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		progressBar = findViewById(R.id.show_request_progress_bar);
		mWebView = (WebView) findViewById(R.id.webview);
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				progressBar.setVisibility(View.INVISIBLE);
				super.onPageFinished(view, url);
			}
		});
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	protected String getTitleStr() {
		return getIntent().getStringExtra("title");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 返回
			finish();
			break;
		default:
			break;
		}
	}
}
