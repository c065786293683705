/*
 * Callback pair that reports either the failure of a ChinaPost image upload or its resulting URL.
 */
package com.rallevel.alrozo.other.webview;

public abstract interface EliteloanResultWebViewActivity$ChinaPostUploadImageListener {
	public abstract void uploadFail();

	public abstract void uploadSuccess(String url);
}
