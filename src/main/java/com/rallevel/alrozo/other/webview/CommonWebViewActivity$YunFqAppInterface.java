/*
 * JavaScript entry point for choosing a picture to upload: it records the page's name, marks the
 * upload as the YfenqImage type, builds a timestamped camera file path and opens the photo dialog
 * for that path.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

/**
 * 选取图片上传（从WebView的JS请求调用 Java）
 */
public class CommonWebViewActivity$YunFqAppInterface {
	final CommonWebViewActivity activity;
	public CommonWebViewActivity$YunFqAppInterface(CommonWebViewActivity activity){
		this.activity = activity;
	}
	
	@JavascriptInterface
	public void yunfqAction(String yunfqName) {
		activity.yfqName = yunfqName;
		UploadPicManager.setCurUploadEntryType(UploadPicManager.UserUploadEntryType.YfenqImage);
		// A time of 12345 ms gives "12345.jpg", and the path is stored in the static field before
		// the dialog receives it.
		CommonWebViewActivity.tempPath = SDCardUtils.getCameraImgPath(activity,System.currentTimeMillis() + ".jpg");
		PicDialogUtils.showOpenPhotoDialogFor(activity, CommonWebViewActivity.tempPath);
		
	}
}
