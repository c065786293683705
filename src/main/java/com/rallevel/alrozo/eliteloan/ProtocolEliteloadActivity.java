/*
 * Shows the bank card service agreement, which AddCardActivity opens, by loading a bundled HTML
 * page from the app assets into a WebView with JavaScript enabled.
 */
package com.rallevel.alrozo.eliteloan;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;

/**
 * 精英贷协议
 */
public class ProtocolEliteloadActivity extends BaseActivity {

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.term_navigation_bar);
        setNavigationTitle("银行卡用户服务协议");
	}

	@Override
	public void initViews() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eliteloan_protocol);
		// Runs after setContentView, since the WebView must already be inflated for findViewById
		// to find it.
		loadProtocolPage();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void loadProtocolPage(){
		WebView protocolWebView = (WebView) findViewById(R.id.card_protocol_webView);
		protocolWebView.getSettings().setJavaScriptEnabled(true);
		protocolWebView.loadUrl("file:///android_asset/protocol_eliteload.html");
	}
	
}
