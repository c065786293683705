/*
 * Handles the response to a request made for an H5 page. Loading is shown on start and closed on
 * every outcome, with no message for connection problems or failures. On success the response is
 * turned into a SignAuthPic through i.
 */
package com.rallevel.alrozo.other.webview;

import com.google.gson.i;
import com.rallevel.alrozo.other.api.identity.SignAuthPic;
import com.rallevel.alrozo.other.api.identity.SignCardAuthData;
import com.rallevel.alrozo.other.manager.IdentityAuthManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class EliteloanResultWebViewActivity$2 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;
	private final String h5PageName;

	EliteloanResultWebViewActivity$2(EliteloanResultWebViewActivity activity, String h5PageName) {
		this.activity = activity;
		this.h5PageName = h5PageName;
	}

	public void onBadConnected() {
		super.onBadConnected();
		this.activity.closeLoading();
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		this.activity.closeLoading();
	}

	public void onStart() {
		super.onStart();
		this.activity.showLoading("正在加载...");
	}

	public void onSuccess(Object response) {
		super.onSuccess(response);
		this.activity.closeLoading();
		SignAuthPic pic = new i().a(String.valueOf(response), SignAuthPic.class);
		// Success needs both a parsed object and a successful value of 1; any data it carries is
		// stored in IdentityAuthManager before the identity-auth screen opens for the same page
		// name.
		if ((pic != null) && (pic.getSuccessful() == 1)) {
			SignCardAuthData data = pic.getData();
			if (data != null)
				IdentityAuthManager.setSignAuthPicData(data);
			IntentUtils.showIdentityAuthActiivty(this.activity, this.h5PageName);
		} else {
			// Any other result retries through loadGetWechatSign with the same page name, and a
			// server message is shown only when a response object was parsed.
			this.activity.loadGetWechatSign(this.h5PageName);
			if (pic != null)
				ToastUtils.showToast(this.activity, pic.getMessage());
		}
	}
}
