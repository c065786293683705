/*
 * Passes an uploaded picture's URL to the page by calling saveImgFun on the shared static web
 * view, together with the name that yunfqAction stored on the activity.
 */
package com.rallevel.alrozo.other.webview;

import android.graphics.Bitmap;

import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadPicObserver;
import com.rallevel.alrozo.other.manager.UploadPicManager;

/**
 * 用户上传图片的回调，将图片地址传给网页
 */
class CommonWebViewActivity$UserUploadPicObserverImpl implements UploadPicManager.UserUploadPicObserver {
	final CommonWebViewActivity activity;
	CommonWebViewActivity$UserUploadPicObserverImpl(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handle(String picUrl) {
		// yfqName is read when the callback runs, so a later yunfqAction call replaces the name
		// sent here.
		CommonWebViewActivity.mWebView.loadUrl("javascript:window.alrozo.saveImgFun('" + picUrl
				+ "','" + activity.yfqName + "')");
	}
	@Override
	public void showPic(Bitmap bm) {
		
	}
	@Override
	public void finish() {
		
	}
}
