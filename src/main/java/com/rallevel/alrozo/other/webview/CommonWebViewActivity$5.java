/*
 * Loads the details used to share a reward. On success with successful equal to 1, it builds a new
 * ShareContentEntity on the activity from the cause and title in data, plus a reward_detail.html
 * link carrying the activity's debId. If getPic finds no picture, a bundled image is set and
 * shareAction runs at once; otherwise createGetPicReq fetches the picture. A bad connection or
 * failure closes loading and still calls shareAction.
 */
package com.rallevel.alrozo.other.webview;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.share.ShareContentEntity;

import org.json.JSONObject;

class CommonWebViewActivity$5 extends ResponseHandler {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$5(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onBadConnected() {
        super.onBadConnected();
        this.activity.closeLoading();
        this.activity.shareAction();
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        this.activity.closeLoading();
        try {
            JSONObject jobj = new JSONObject(String.valueOf(obj));
            if (jobj.optInt("successful") == 1) {
                JSONObject jData = jobj.optJSONObject("data");
                // The entity is replaced rather than updated, so earlier text and bitmaps are
                // dropped. A missing data object throws on the next line, and the catch prints it.
                this.activity.shareContentEntity = new ShareContentEntity();
                this.activity.shareContentEntity.setShareContent(jData.optString("cause"));
                this.activity.shareContentEntity.setShareTitle("[闪银朋友帮]" + jData.optString("title"));
                this.activity.shareContentEntity.setShareLink(AlrozoApp.getApiConfig().getApiCommonUrl() + "/reward_detail.html?debid=" + this.activity.debId);
                String pic = this.activity.getPic(jData);
                if (TextUtils.isEmpty(pic)) {
                    this.activity.shareContentEntity.setShareBitmap(BitmapFactory.decodeResource(this.activity.getResources(), 2130837856));
                    this.activity.shareAction();
                } else {
                    this.activity.createGetPicReq(pic);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        this.activity.closeLoading();
        this.activity.shareAction();
    }
}
