package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.other.manager.ShareManager;

class CommonWebViewActivity$7 implements View.OnClickListener {
    final CommonWebViewActivity this$0;

    CommonWebViewActivity$7(CommonWebViewActivity this$0) {
        this.this$0 = this$0;
    }

    public void onClick(View v) {
        if (this.this$0.shareContentEntity == null) {
            this.this$0.showLoading("");
            this.this$0.getDebitDetail();
            return;
        }
        ShareManager.setShareContentEnity(this.this$0.shareContentEntity);
        ShareManager.showSharePopWindow(this.this$0, 2131492997, this.this$0.shareWhere);
    }
}
