/*
 * Handles an upload response using the activity's static loading helpers, so it needs only a
 * Context and no activity instance. On success with successful equal to 1 it toasts and hands
 * data.pic to the static loadJs. A bad connection or failure only closes the loading view and
 * shows no toast.
 */
package com.rallevel.alrozo.other.webview;

import android.content.Context;

import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class CommonWebViewActivity$11 extends ResponseHandler {
    private final Context context;

    CommonWebViewActivity$11(Context context) {
        this.context = context;
    }

    public void onBadConnected() {
        super.onBadConnected();
        CommonWebViewActivity.closeLoading_();
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
        CommonWebViewActivity.closeLoading_();
    }

    public void onStart() {
        super.onStart();
        CommonWebViewActivity.showLoading("正在上传...", this.context);
    }

    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        try {
            CommonWebViewActivity.closeLoading_();
            JSONObject jOBJ = new JSONObject(obj.toString());
            if (jOBJ.optInt("successful") == 1) {
                // A response without a data object throws here. The catch prints the exception, so
                // neither the toast nor loadJs runs.
                String pic = jOBJ.optJSONObject("data").optString("pic");
                ToastUtils.showToast(this.context, "图片上传成功~");
                CommonWebViewActivity.loadJs(pic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
