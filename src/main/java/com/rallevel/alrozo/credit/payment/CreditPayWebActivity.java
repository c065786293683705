/*
 * Shows one of two fixed web pages in a JavaScript-enabled WebView, picked by the integer
 * "WEB_TYPE" intent extra that onCreate reads before calling loadPage.
 */
package com.rallevel.alrozo.credit.payment;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.base.BaseActivity;

public class CreditPayWebActivity extends BaseActivity {

    private int webType;

    public void loadPage() {
        WebView webv_content = (WebView) findViewById(R.id.webv_content);
        webv_content.getSettings().setJavaScriptEnabled(true);
        // Zero is also the default when the extra is absent, and it loads the service agreement
        // page. Every other value loads the explanation page, which CreditPaymentActivity requests
        // by passing 1.
        if (webType == 0) {
            setNavigationTitle("信用支付服务协议");
            webv_content.loadUrl("https://as-stage2.payapp.example/wap_v4/protocol/creditPayProtocol.html");
        } else {
            setNavigationTitle("信用支付说明");
            webv_content.loadUrl("https://as-stage2.payapp.example/wap_v4/credit_pay_msg.html");
        }
    }

    @Override
    public void initNavigationBarView() {
        setNavigationBarView(R.layout.navigationbar_tansparent);
    }

    @Override
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before loadPage, because loadPage looks up the WebView by id.
        setContentView(R.layout.activity_credit_pay_web);
        Intent intent = getIntent();
        this.webType = intent.getIntExtra("WEB_TYPE", 0);
        loadPage();
    }
}
