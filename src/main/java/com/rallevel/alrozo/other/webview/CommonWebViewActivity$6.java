/*
 * Receives the share picture as a stream, decodes it, passes the bitmap through
 * BitmapUtils.setBigSmall and sets it on the activity's ShareContentEntity. A failure only calls
 * the superclass.
 */
package com.rallevel.alrozo.other.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.BitmapUtils;

import java.io.InputStream;

class CommonWebViewActivity$6 extends ResponseHandler {
    final CommonWebViewActivity activity;

    CommonWebViewActivity$6(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(InputStream response) {
        super.onSuccess(response);
        try {
            Bitmap b1 = BitmapUtils.setBigSmall(BitmapFactory.decodeStream(response));
            // When the entity is null at arrival, the decoded bitmap is dropped. Errors during
            // decoding are printed and otherwise ignored.
            if (this.activity.shareContentEntity != null) {
                this.activity.shareContentEntity.setShareBitmap(b1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailure(Exception ex) {
        super.onFailure(ex);
    }
}
