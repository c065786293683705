package com.rallevel.alrozo.other.webview;

public interface CommonWebViewActivity$UserDebitDetail {
    void handle();
}
