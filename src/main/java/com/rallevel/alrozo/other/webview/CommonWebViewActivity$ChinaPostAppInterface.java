package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

public class CommonWebViewActivity$ChinaPostAppInterface {
    final CommonWebViewActivity this$0;

    public CommonWebViewActivity$ChinaPostAppInterface(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    @JavascriptInterface
    public void chinaPostAction() {
        UploadPicManager.setCurUploadEntryType(UploadPicManager.UserUploadEntryType.ChinaPost);
        CommonWebViewActivity.tempPath = SDCardUtils.getCameraImgPath(this.this$0, System.currentTimeMillis() + ".jpg");
        PicDialogUtils.showOpenPhotoDialogFor(this.this$0, CommonWebViewActivity.tempPath);
    }
}
