/*
 * Share button handler. When no share content exists yet, it shows loading and requests the debit
 * detail; once content exists, it hands that content to ShareManager and opens the share popup for
 * the activity's shareWhere.
 */
package com.rallevel.alrozo.other.webview;

import android.view.View;

import com.rallevel.alrozo.other.manager.ShareManager;

class EliteloanResultWebViewActivity$6 implements View.OnClickListener {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$6(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (this.activity.shareContentEntity == null) {
			this.activity.showLoading("");
			this.activity.getDebitDetail();
		} else {
			ShareManager.setShareContentEnity(this.activity.shareContentEntity);
			ShareManager.showSharePopWindow(this.activity, 2131492997, this.activity.shareWhere);
		}
	}
}
