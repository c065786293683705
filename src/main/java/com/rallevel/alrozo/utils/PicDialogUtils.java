package com.rallevel.alrozo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.io.File;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadPicObserver;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.SDCardUtils;

/**
 * The "take a photo / pick from the gallery" dialog. The camera result comes back to the activity
 * under IntentUtils.REQUEST_CODE_CAMERA, the gallery result under IntentUtils.REQUEST_CODE_ALBUM.
 */
public class PicDialogUtils {

	/**
	 * The activity the dialog was opened for; the picker is started from it, so its
	 * onActivityResult gets the picture.
	 */
	static Activity activity;
	/**
	 * What PicDialogClickListener starts the camera and the gallery with: the file the camera
	 * writes the photo to.
	 */
	static String requestCode;
	/**
	 * The upload entry type at the time the dialog was last opened.
	 */
	public static UserUploadEntryType uploadEntryType;

	private static Dialog dialog;
	/**
	 * Whether the next dialog offers the gallery; it goes back to true once a dialog has shown.
	 */
	private static boolean isEnableSelectedPic = true;

	/**
	 * text is the entry of the identity check (see IntentUtils.showIdentityAuthActiivty). An entry
	 * from an H5 page needs a photo taken now, so the next dialog offers the camera only; without
	 * an entry the gallery is offered too.
	 */
	public static void setIsEnableSelectedPic(String text) {
		isEnableSelectedPic = TextUtils.isEmpty(text);
	}

	/**
	 * Opens the dialog over activity for the user's photo: a photo taken goes to getFilePath().
	 */
	public static void showOpenPhotoDialog(Activity activity) {
		showOpenPhotoDialogFor(activity, getFilePath());
	}

	/**
	 * The file of the user's photo: the camera writes it, and the cropped photo is saved to it
	 * for the upload.
	 */
	public static String getFilePath() {
		return SDCardUtils.getHeadPortraitPath(AlrozoApp.getContext(), "head_portrait.png");
	}

	public static File getFile() {
		return new File(getFilePath());
	}

	/**
	 * Opens the dialog over activity; a photo taken goes to path.
	 */
	public static void showOpenPhotoDialogFor(Activity activity, String path) {
		dismissDialog();
		PicDialogUtils.activity = activity;
		PicDialogUtils.requestCode = path;
		uploadEntryType = UploadPicManager.getCurUploadEntryType();

		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_photo_item_click, null);
		Button photograph = (Button) view.findViewById(R.id.btnAddPhotograph);
		Button photoAlbum = (Button) view.findViewById(R.id.btnAddPhotoAlbum);
		Button cancel = (Button) view.findViewById(R.id.btnPhotoCancel);
		photograph.setText("拍照");
		photoAlbum.setText("从相册选择");
		cancel.setText("取消");
		PicDialogClickListener listener = new PicDialogClickListener();
		photograph.setOnClickListener(listener);
		photoAlbum.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		photoAlbum.setVisibility(isEnableSelectedPic ? View.VISIBLE : View.GONE);
		isEnableSelectedPic = true;

		dialog = new Dialog(activity, R.style.dialog_style);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();
	}

	public static void dismissDialog() {
		if (dialog != null) {
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			dialog = null;
		}
	}

	/**
	 * Turns a camera or gallery result into a picture fit for upload: decoded at up to twice the
	 * screen width, saved as a new JPEG in the camera folder (it becomes FileUtils.getFile()), and
	 * handed to observer.showPic. Other results, and pictures that cannot be read, are ignored.
	 */
	public static void handleResult(int requestCode, int resultCode, Intent data,
			Activity activity, UserUploadPicObserver observer) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		String source = null;
		if (requestCode == IntentUtils.REQUEST_CODE_CAMERA) {
			source = PicDialogUtils.requestCode;
		} else if (requestCode == IntentUtils.REQUEST_CODE_ALBUM && data != null && data.getData() != null) {
			Cursor cursor = activity.getContentResolver().query(data.getData(), null, null, null, null);
			if (cursor != null) {
				if (cursor.moveToNext()) {
					source = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
				}
				cursor.close();
			}
		}
		if (TextUtils.isEmpty(source)) {
			return;
		}
		Bitmap bitmap = ImageUtil.decodeBitmap(source, DeviceUtil.getScreenWidth(activity) * 2);
		String path = SDCardUtils.getCameraImgPath(activity, System.currentTimeMillis() + ".jpg");
		if (ImageUtil.saveJPGE_After(bitmap, path)) {
			observer.showPic(bitmap);
		}
	}
}
