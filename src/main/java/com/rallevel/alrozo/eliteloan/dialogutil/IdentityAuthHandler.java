/*
 * Handles the reply to the identity-status request that IdentityDialog sends. It shows the host's
 * loading indicator on start and closes it on every outcome, and a failure or bad connection
 * resends the request once, guarded by a static flag that all handlers share. On success it reads
 * the stored front, back and hand-held picture URLs, shows each one that is present and locks its
 * image so it can't be replaced.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.other.api.identity.IdentityAuthData;
import com.rallevel.alrozo.other.api.identity.IsIdentityAuth;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

class IdentityAuthHandler extends ResponseHandler {

	final IdentityDialog dialog;

	// Set once the status request has been resent after a failure; cleared by a success.
	private static boolean retried;

	IdentityAuthHandler(IdentityDialog identityDialog) {
		dialog = identityDialog;
	}

	@Override
	public void onBadConnected() {
		super.onBadConnected();

		if (dialog.activity != null) {
			dialog.activity.closeLoading();
		}

		// The status request is sent again once after a bad connection, so the spinner reopens
		// on the next start.
		retryOnce();
	}

	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);

		if (dialog.activity != null) {
			dialog.activity.closeLoading();
		}
		// Any failure also resends the status request once.
		retryOnce();
	}

	/**
	 * Because the flag is static, a second failure in a row, even one from another dialog, does
	 * not resend until some request succeeds.
	 */
	private void retryOnce() {
		if (!retried) {
			retried = true;
			dialog.requestIdentityAuth();
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		if(dialog.activity != null){
			dialog.activity.showLoading("处理中...");
		}
	}

	@Override
	public void onSuccess(Object obj) {
		super.onSuccess(obj);

		Logger.e("the result is onSuccess : %s", String.valueOf(obj));

		retried = false;

		if (dialog.activity != null) {
			dialog.activity.closeLoading();
		}

		Gson gson = new Gson();
		IsIdentityAuth auth = gson.fromJson(String.valueOf(obj), IsIdentityAuth.class);
		// A null parse result or missing data leaves the dialog unchanged.
		if (auth != null) {
			
			if(auth.getData() != null){
				
				IdentityAuthData data = auth.getData();
				// All three paths are overwritten with the server's values, empty ones included.
				dialog.frontPicPath = data.getFrontPic();
				dialog.backPicPath = data.getBackPic();
				dialog.handPicPath = data.getHandPic();
				
				if(!TextUtils.isEmpty(dialog.frontPicPath)){

					ImageLoader.getInstance().displayImage(dialog.frontPicPath, dialog.frontImage);
					dialog.frontImage.setEnabled(false);
					dialog.frontImage.setOnClickListener(null);
					// Setting the flag lets checkAllUploaded accept this side without a new
					// upload.
					dialog.frontUploaded = true;
				}
				
				if(!TextUtils.isEmpty(dialog.backPicPath)){

					ImageLoader.getInstance().displayImage(dialog.backPicPath, dialog.backImage);
					dialog.backImage.setEnabled(false);
					dialog.backImage.setOnClickListener(null);
					dialog.backUploaded = true;
				}
				
				if(!TextUtils.isEmpty(dialog.handPicPath)){

					ImageLoader.getInstance().displayImage(dialog.handPicPath, dialog.handImage);
					dialog.handImage.setEnabled(false);
					dialog.handImage.setOnClickListener(null);
					dialog.handUploaded = true;
				}
			}
		}
	}
}
