/*
 * Handles the response that supplies a share link. Loading is shown on start and closed on every
 * outcome. The not-connected message is shown for a connection problem, a failure, a successful
 * value other than 1, or an empty walletShareUrl.
 */
package com.rallevel.alrozo.other.webview;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager$ShareWhere;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class EliteloanResultWebViewActivity$3 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$3(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onBadConnected() {
		super.onBadConnected();
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		this.activity.closeLoading();
		ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
	}

	public void onStart() {
		super.onStart();
		this.activity.showLoading("");
	}

	public void onSuccess(Object response) {
		super.onSuccess(response);
		this.activity.closeLoading();
		JSONObject json;
		try {
			json = new JSONObject(String.valueOf(response));
			// optInt gives 0 when the key is missing or not numeric, so such a response takes this
			// error branch.
			if ((json == null) || (json.optInt("successful") != 1)) {
				ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
			} else {
				String shareUrl = json.optString("walletShareUrl");
				if (!TextUtils.isEmpty(shareUrl)) {
					// The link is stored in ShareManager first, then the share popup opens with
					// the given resource id and the Form_Red_Wallet source.
					ShareManager.setRedWalletOnlineLink(shareUrl);
					ShareManager.showSharePopWindow(this.activity, 2131493320, ShareManager$ShareWhere.Form_Red_Wallet);
				} else {
					ToastUtils.showToast(this.activity, this.activity.getString(R.string.net_not_connected));
				}
			}

		} catch (Exception e) {
			// A body that is not valid JSON is only logged; loading is already closed, so the user
			// sees no message.
			e.printStackTrace();
		}

	}
}
