package com.rallevel.alrozo.module.user;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;

/**
 * 功能描述：
 * 服务与隐私协议（注册第三步的协议链接打开此页）
 */
public class XieyiActivity extends BaseActivity implements View.OnClickListener {
	private WebView xieyiWV;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_xieyi;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		xieyiWV = (WebView) findViewById(R.id.xieyi_webview);
		// Links inside the agreement open in this page.
		xieyiWV.setWebViewClient(new WebViewClient());
		xieyiWV.loadUrl(AlrozoApp.getApiConfig().getLoginAgreementProtrol());
	}

	@Override
	protected String getTitleStr() {
		return "服务与隐私协议";
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view that reports here.
		finish();
	}

}
