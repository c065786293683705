/*
 * Callback pair for the outcome of a ChinaPost image upload, reporting success with a string or a
 * plain failure.
 */
package com.rallevel.alrozo.other.webview;

public interface CommonWebViewActivity$ChinaPostUploadImageListener {
    void uploadFail();

    void uploadSuccess(String str);
}
