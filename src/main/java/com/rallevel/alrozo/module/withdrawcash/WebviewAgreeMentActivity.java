package com.rallevel.alrozo.module.withdrawcash;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.model.common.message.QcashNewExtractSaveRequest;

/**
 * 借款与还款协议：标题和地址由启动者以 "title"、"url" 传入，"req" 是这笔提现的申请
 * （QcashNewExtractSaveRequest）。协议页按这笔提现的用户、金额、期数和月利率显示，
 * 所以这些值作为参数拼在地址后面。
 */
public class WebviewAgreeMentActivity extends BaseActivity implements View.OnClickListener {

	private WebView mWebView;

	@Override
	protected int getLayoutResID() {
		return R.layout.activity_webview_agreement;
	}

	@Override
	protected void initViews() {
		showLeftBtn(R.drawable.back, this);
		mWebView = (WebView) findViewById(R.id.webview);
		// Links inside the agreement open in this page.
		mWebView.setWebViewClient(new WebViewClient());
		String url = getIntent().getStringExtra("url");
		QcashNewExtractSaveRequest req = (QcashNewExtractSaveRequest) getIntent().getSerializableExtra("req");
		if (req != null) {
			url = Uri.parse(url).buildUpon()
					.appendQueryParameter("CUSTOMER_ID", req.getCUSTOMER_ID())
					.appendQueryParameter("extractAmount", String.valueOf(req.getExtractAmount()))
					.appendQueryParameter("periods", String.valueOf(req.getPeriods()))
					.appendQueryParameter("monthRate", String.valueOf(req.getMonthRate()))
					.build().toString();
		}
		mWebView.loadUrl(url);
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
