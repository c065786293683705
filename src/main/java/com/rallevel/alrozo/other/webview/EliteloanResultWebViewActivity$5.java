/*
 * Receives a downloaded image stream, decodes it into a bitmap, resizes it with
 * BitmapUtils.setBigSmall, and stores it as the share bitmap.
 */
package com.rallevel.alrozo.other.webview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.BitmapUtils;

import java.io.InputStream;

class EliteloanResultWebViewActivity$5 extends ResponseHandler {
	final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$5(EliteloanResultWebViewActivity activity) {
		this.activity = activity;
	}

	public void onFailure(Exception e) {
		super.onFailure(e);
	}

	public void onSuccess(InputStream stream) {
		super.onSuccess(stream);
		try {
			Bitmap bitmap = BitmapUtils.setBigSmall(BitmapFactory.decodeStream(stream));
			// When no share content has been built yet, the decoded bitmap is dropped.
			if (this.activity.shareContentEntity != null)
				this.activity.shareContentEntity.setShareBitmap(bitmap);
		} catch (Exception e) {
			// Decoding errors are only logged and the share bitmap is left unchanged.
			e.printStackTrace();
		}

	}
}
