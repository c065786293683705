/*
 * Collects three identity photos (front, back and hand-held), uploads each one as soon as it is
 * ready, and then submits the identity check. Creating the dialog binds the views and asks the
 * server which photos already exist, and IdentityAuthHandler fills in and locks those. Tapping a
 * photo records its slot in picType, picks a temporary file and opens the photo chooser;
 * onActivityResult rescales the result into a new JPEG, and handleSuccess previews and uploads it.
 * Submitting goes ahead only once all three uploaded flags are set.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.upload.UploadPicRequest;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.IdentityAuthUploadEntryType;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.ImageUtil.SaveJPEGListener;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.CommonUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

import java.io.File;

/**
 * 身份认证照片选择和上传
 *
 */
public class IdentityDialog extends DialogFragment implements
		View.OnClickListener, SaveJPEGListener{

	Dialog dialog;
	private View rootView;
	ImageView frontImage, backImage, handImage;
	String frontPicPath, backPicPath, handPicPath;
	private String tempPicPath, currentPicPath;
	TextView submitButton;

	/**
	 * These flags are set by markUploaded or by a server reply that shows an existing photo, and
	 * checkAllUploaded requires all three.
	 */
	boolean frontUploaded = false, backUploaded = false, handUploaded = false;

	public IdentityDialog() {
		setCancelable(false);
		if(getActivity() instanceof BaseActivity){
			activity = (BaseActivity) getActivity();
		}
	}

	/**
	 * Holds the host activity when it is a BaseActivity, bound in onCreateDialog; while it is
	 * null, the loading indicator is skipped.
	 */
	BaseActivity activity;

	private View findView(int id) {
		return rootView.findViewById(id);
	}
	private void initAuthStatus() {

		requestIdentityAuth();
	}

	/**
	 * 身份证图片验证类型（0=左，1=中，2=右）
	 */
	private int picType = 0;

	/**
	 * The picture sent is read from the path field for picType, which handleSuccess sets just
	 * before calling; a picType outside 0 to 2 sets no picture and keeps the leftImages entry
	 * type.
	 */
	private void uploadPicture(File file, int picType) {

		final UploadPicRequest request = new UploadPicRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());

		IdentityAuthUploadEntryType type = IdentityAuthUploadEntryType.leftImages;
		
		if (picType == 0) {
			request.setPicture(new File(frontPicPath));
			type = IdentityAuthUploadEntryType.leftImages;
		} else if (picType == 1) {
			request.setPicture(new File(backPicPath));
			type = IdentityAuthUploadEntryType.MiddleImages;
		} else if (picType == 2) {
			request.setPicture(new File(handPicPath));
			type = IdentityAuthUploadEntryType.RightImage;
		}

		final HttpRequest upload = AppRequestFactory.createBase64_upload(
				getActivity(), request, type);

		upload.setResponseHandler(new IdentityDialogStepHandler(this, picType));

		upload.start(AlrozoApp.getInstance().getHttpEngine());

	}

	/**
	 * Package-private so that IdentityAuthHandler can resend it; each call builds a new request
	 * with its own handler.
	 */
	final void requestIdentityAuth() {

		final HttpRequest obtain = AppRequestFactory.createIsIdentityAuth();

		obtain.setResponseHandler(new IdentityAuthHandler(this));

		obtain.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 上传成功。
	 */
	final void markUploaded(int type) {

		// Types 0, 1 and 2 map to front, back and hand-held, and any other value changes nothing.
		if (type == 0) {
			frontUploaded = true;
		} else if (type == 1) {
			backUploaded = true;
		} else if (type == 2) {
			handUploaded = true;
		}
	}

	private void checkAllUploaded() {

		// The checks run front, back, then hand, so only the first missing photo is named; for
		// example, with only the back uploaded, the toast asks for the front.
		if (!frontUploaded) {
			ToastUtils.showToast(getActivity(), "请上传身份证正面照片");
		} else if (!backUploaded) {
			ToastUtils.showToast(getActivity(), "请上传身份证背面照片");
		} else if (!handUploaded) {
			ToastUtils.showToast(getActivity(), "请上传手持身份证照片");
		} else {

			// Submit is disabled and unhooked before sending, so repeated taps can't start a
			// second save.
			submitButton.setEnabled(false);
			submitButton.setOnClickListener(null);
			saveAuthIdentity();

		}


	}

	/**
	 * 申请
	 */
	final synchronized void saveAuthIdentity() {

		final HttpRequest request = AppRequestFactory.createSaveAuthIdentity();
		request.setResponseHandler(new IdentityVerifyResponseHandler(this));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	@Override
	public void dismiss() {
		// Dismisses only while the host exists and isn't finishing; dismissAllowingStateLoss
		// avoids the exception a normal dismiss throws after the host has saved its state.
		if (getActivity() == null || getActivity().isFinishing()) {

		}else{
			super.dismissAllowingStateLoss();
		}

	}

	@Override
	public void handleFail(String result) {
		// Closes the spinner opened in onActivityResult and shows the given message.
		if(activity != null){
			activity.closeLoading();
		}
			ToastUtils.showToast(getActivity(), result);
	}

	@Override
	public void handleSuccess() {
		// The spinner switches to upload text, and nothing in this method closes it.
		if(activity != null){
			activity.showLoading("正在上传...");
		}
		// The temporary file picked in onClick is deleted if present; the rescaled copy at
		// currentPicPath is what gets previewed and uploaded.
		File file = new File(tempPicPath);
		if (file.exists()) {
			file.delete();
		}
		switch (picType) {
		case 0:
			ImageLoader.getInstance().displayImage("file://" + currentPicPath,
					frontImage, CommonUtils.getImageLoadingOptions());
			frontPicPath = currentPicPath;
			uploadPicture(new File(currentPicPath), 0);
			break;
		case 1:
			ImageLoader.getInstance().displayImage("file://" + currentPicPath,
					backImage, CommonUtils.getImageLoadingOptions());
			backPicPath = currentPicPath;
			uploadPicture(new File(currentPicPath), 1);
			break;
		case 2:
			ImageLoader.getInstance().displayImage("file://" + currentPicPath,
					handImage, CommonUtils.getImageLoadingOptions());
			handPicPath = currentPicPath;
			uploadPicture(new File(currentPicPath), 2);
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, leaving picType and tempPicPath as the last tap
		// set them.
		if (resultCode != Activity.RESULT_OK) {
		} else {

			if (requestCode == 3022) {
				//拍照
				currentPicPath = SDCardUtils
						.getCameraImgPath(getActivity(), System.currentTimeMillis() + ".jpg");
				if(activity != null){
					activity.showLoading("处理中...");
				}
				// The captured photo at tempPicPath is decoded with twice the screen width as its
				// size argument (for example, 2160 on a 1080-wide screen) and saved as a new JPEG
				// at currentPicPath, and this dialog receives the outcome as SaveJPEGListener.
				ImageUtil.saveJPGE_After(ImageUtil.decodeBitmap(tempPicPath,
								DeviceUtil.getScreenWidth(getActivity()) * 2),
								currentPicPath, this);
			} else if (requestCode == 3021) {
				//图库选择
				Uri imageUri = data.getData();
				Cursor cursor = getActivity().getContentResolver().query(
						imageUri, null, null, null, null);
				// The gallery Uri is resolved to a file path through the DATA column of the first
				// row; with no row, nothing happens and no spinner appears.
				if (cursor != null && cursor.moveToNext()) {
					String fileName = cursor.getString(cursor
							.getColumnIndex(MediaStore.Images.Media.DATA));
					currentPicPath = SDCardUtils.getCameraImgPath(
							getActivity(), System.currentTimeMillis() + ".jpg");
					if(activity != null){
						activity.showLoading("处理中...");
					}
					ImageUtil.saveJPGE_After(
							ImageUtil.decodeBitmap(fileName,
									DeviceUtil.getScreenWidth(getActivity()) * 2),
							currentPicPath, this);
						cursor.close();
				}
			}
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.button_close:

			dismiss();

			break;
		case R.id.textView_submit:

			checkAllUploaded();
			break;
		case R.id.imageView_front_photo:
			// Each photo slot sets picType before opening the chooser, because onActivityResult
			// and handleSuccess read it later to know which image to fill.
			picType = 0;
			tempPicPath = SDCardUtils.getCameraImgPath(getActivity(), System.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic("");
			PicDialogUtils.showOpenPhotoDialogFor(getActivity(),
					tempPicPath);
			break;
		case R.id.textView_identity:

			picType = 1;
			tempPicPath = SDCardUtils
			.getHeadPortraitPath(getActivity(), System.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic("");
			PicDialogUtils.showOpenPhotoDialogFor(getActivity(),
					tempPicPath);
			break;
		case R.id.imageView_identity_photo:
			picType = 2;
			tempPicPath = SDCardUtils.getCameraImgPath(getActivity(),
					System.currentTimeMillis() + ".jpg");

			PicDialogUtils.setIsEnableSelectedPic("");
			PicDialogUtils.showOpenPhotoDialogFor(getActivity(), tempPicPath);

			break;
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		if(getActivity() instanceof BaseActivity){
			activity = (BaseActivity) getActivity();
		}
		dialog = new Dialog(getActivity(), R.style.dialog);
		LayoutInflater inflater = getActivity().getLayoutInflater();
		rootView = inflater.inflate(R.layout.dialog_identity, null);

		dialog.setContentView(rootView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		// The back photo uses the view with id textView_identity, cast to ImageView here and
		// matched by the same id in onClick.
		frontImage = (ImageView) findView(R.id.imageView_front_photo);
		backImage = (ImageView) findView(R.id.textView_identity);
		handImage = (ImageView) findView(R.id.imageView_identity_photo);

		findView(R.id.button_close).setOnClickListener(this);

		submitButton = (TextView) findView(R.id.textView_submit);
		submitButton.setOnClickListener(this);

		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		handImage.setOnClickListener(this);

		// Must run after the image views are bound, since the status reply writes into them.
		initAuthStatus();


		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	public CertificationResultListener mCertificationResultCall;

	public void setOnCertificationResultListener(
			CertificationResultListener call) {
		this.mCertificationResultCall = call;
	}

}
