/*
 * Share button listener. Until share content exists, it shows the loading view and calls
 * getDebitDetail. Once content exists, it hands the content to ShareManager and opens the share
 * pop-up for the activity's shareWhere.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.other.manager.ShareManager;

class CommonWebViewActivity$7 implements View.OnClickListener {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$7(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (this.activity.shareContentEntity == null) {
            this.activity.showLoading("");
            this.activity.getDebitDetail();
            return;
        }
        ShareManager.setShareContentEnity(this.activity.shareContentEntity);
        ShareManager.showSharePopWindow(this.activity, 2131492997, this.activity.shareWhere);
    }
}
