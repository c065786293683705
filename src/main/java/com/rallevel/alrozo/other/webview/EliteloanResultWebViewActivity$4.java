/*
 * Builds share content for a debit once its detail request returns. Connection problems and
 * failures close loading and go straight to shareAction with whatever content the activity already
 * holds. A successful value of 1 fills a new ShareContentEntity from the data's cause and title,
 * plus a reward_detail.html link for the activity's debId. A picture URL from getPic starts a
 * picture request; otherwise a bundled image resource is used and sharing starts right away.
 */
package com.rallevel.alrozo.other.webview;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.share.ShareContentEntity;

import org.json.JSONObject;

class EliteloanResultWebViewActivity$4 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$4(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onBadConnected() {
		super.onBadConnected();
		this.activity.closeLoading();
		this.activity.shareAction();
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
		this.activity.closeLoading();
		this.activity.shareAction();
	}

	public void onSuccess(Object response) {
		super.onSuccess(response);
		this.activity.closeLoading();
		try {
			JSONObject json = new JSONObject(String.valueOf(response));
			// Any other successful value leaves shareContentEntity as it was and never calls
			// shareAction.
			if (json.optInt("successful") == 1) {
				JSONObject data = json.optJSONObject("data");
				this.activity.shareContentEntity = new ShareContentEntity();
				this.activity.shareContentEntity.setShareContent(data.optString("cause"));
				this.activity.shareContentEntity.setShareTitle("[闪银朋友帮]" + data.optString("title"));
				this.activity.shareContentEntity.setShareLink(AlrozoApp.getApiConfig().getApiCommonUrl() + "/reward_detail.html?debid=" + this.activity.debId);
				String str = this.activity.getPic(data);
				if (!TextUtils.isEmpty(str))
					this.activity.createGetPicReq(str);
				else {
					this.activity.shareContentEntity.setShareBitmap(BitmapFactory.decodeResource(this.activity.getResources(), 2130837856));
					this.activity.shareAction();
				}
			}
		} catch (Exception e) {
			// Exceptions, such as malformed JSON, are only logged and no share starts.
			e.printStackTrace();
		}
	}
}
