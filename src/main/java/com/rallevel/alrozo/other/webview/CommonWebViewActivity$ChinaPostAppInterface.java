/*
 * JavaScript bridge for the ChinaPost photo step. It marks the current upload entry type as
 * ChinaPost, prepares a camera image path and opens the photo dialog for that path.
 */
package com.rallevel.alrozo.other.webview;

import android.webkit.JavascriptInterface;

import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

public class CommonWebViewActivity$ChinaPostAppInterface {
    final CommonWebViewActivity activity;

    public CommonWebViewActivity$ChinaPostAppInterface(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void chinaPostAction() {
        UploadPicManager.setCurUploadEntryType(UploadPicManager.UserUploadEntryType.ChinaPost);
        // The path is kept in the static tempPath, which is shared by all activity instances. The
        // millisecond timestamp gives each call a distinct file name.
        CommonWebViewActivity.tempPath = SDCardUtils.getCameraImgPath(this.activity, System.currentTimeMillis() + ".jpg");
        PicDialogUtils.showOpenPhotoDialogFor(this.activity, CommonWebViewActivity.tempPath);
    }
}
