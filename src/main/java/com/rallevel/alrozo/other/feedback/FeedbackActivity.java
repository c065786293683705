/*
 * Collects a feedback text and an optional picture and posts them to the server. Tapping the image
 * view sets the upload entry type, picks a fresh camera path in tempPath and opens the photo
 * dialog; onActivityResult then rescales the camera shot or gallery picture into a new JPEG at
 * currentPath, deletes the tempPath file and shows the result. A non-null tempFile is the only
 * sign that a picture was chosen, and commitContent attaches FileUtils.getFile() just then. A
 * reply whose "successful" field is 1 clears the text, the picture and the preview.
 */
package com.rallevel.alrozo.other.feedback;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.feedback.FeedBack;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadPicObserver;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.FileUtils;
import com.rallevel.alrozo.other.utils.ImageUtil;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

import org.json.JSONObject;

import java.io.File;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseActivity implements OnClickListener {

	EditText etFeedbackText;
	private Button btnCommitContent;
	/**
	 * Static, so these paths are shared by every instance and survive the activity being recreated
	 * while the process lives.
	 */
	private static String tempPath, currentPath;
	Bitmap tempFile;
	ImageView addPhone;
	
	/**
	 * Created on the main thread during construction, so runnables posted here run on the UI
	 * thread.
	 */
	private Handler handler = new Handler();

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.view_navigation_bar);
		setNavigationTitle("意见反馈");
	}

	@Override
	public void initViews() {
		etFeedbackText = (EditText) findViewById(R.id.et_feedback_text);
		addPhone = (ImageView) findViewById(R.id.add_phone);
		addPhone.setOnClickListener(this);
		btnCommitContent = (Button) findViewById(R.id.btn_commit_content);
		btnCommitContent.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores tempPath only when the static field was lost (a new process); a value still
		// held in memory wins over the saved one.
		if (savedInstanceState != null && tempPath == null) {
			tempPath = savedInstanceState.getString("tempPath");
		}
		setContentView(R.layout.wc_feedback);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("tempPath", tempPath);
	}

	/**
	 * 提交内容到服务器
	 */
	private void commitContent() {
		// Trimmed first, so input of only spaces counts as empty and is rejected with a toast.
		String text = etFeedbackText.getText().toString().trim();

		if (TextUtils.isEmpty(text)) {
			ToastUtils.showToast(this, "多少说两句吧");
		} else {
			FeedBack feedBack = new FeedBack();
			feedBack.setContent(text);
			// The bitmap itself is not sent; it only decides whether the file from FileUtils is
			// attached.
			if (tempFile != null) {
				feedBack.setPicture(FileUtils.getFile());
			}

			HttpRequest httpRequest = AppRequestFactory.ceateFeedbackReq(
					feedBack, this);

			httpRequest.setResponseHandler(new ResponseHandler() {
				@Override
				public void onFailure(Exception e) {
					super.onFailure(e);
					closeLoading();
					ToastUtils.showToast(FeedbackActivity.this,
							R.string.repeat_when_fail);
				}

				@Override
				public void onBadConnected() {
					super.onBadConnected();
					closeLoading();
					ToastUtils.showToast(FeedbackActivity.this,
							R.string.repeat_when_fail);
				}

				@Override
				public void onStart() {
					super.onStart();
					showLoading("");
				}

				@Override
				public void onSuccess(Object content) {
					super.onSuccess(content);
					closeLoading();
					try {
						Logger.e(String.valueOf(content));
						JSONObject jsonObject = new JSONObject(String
								.valueOf(content));
						// optInt yields 0 when the key is missing or not numeric, so such replies
						// go down the failure branch.
						int status = jsonObject.optInt("successful");
						if (status == 1) {
							// Resetting tempFile makes the next submit go without a picture until
							// a new one is chosen.
							tempFile = null;
							etFeedbackText.setText("");
							Bitmap bm = BitmapFactory.decodeResource(
									getResources(),
									R.drawable.wc_addphoto_img);
							setPicView(addPhone, bm);

							ToastUtils.showToast(FeedbackActivity.this, "反馈意见提交成功");
						} else {
							ToastUtils.showToast(FeedbackActivity.this,
									R.string.repeat_when_fail);
						}
					} catch (Exception e) {
						// A body that is not valid JSON only logs the stack trace; no toast is
						// shown.
						e.printStackTrace();
					}

				}
			});
			httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
		}

	}
	
	/**
	 * 选择图片的回调结果
	 */
	private void handleResult(int requestCode, int resultCode, Intent resultData) {

		PicDialogUtils.handleResult(requestCode, resultCode, resultData, this,
				new UserUploadPicObserver() {
					
					@Override
					public void showPic(final Bitmap bitmap) {
						tempFile = bitmap;
						setPicView(addPhone, bitmap);
					}


					@Override
					public void handle(String response) {
						
					}
					@Override
					public void finish(){
						
					}
				});

		

	}
	/**
	 * Routes setImageBitmap through the main-thread handler so callers on any thread may update
	 * the preview.
	 */
	final void setPicView(final ImageView view, final Bitmap bitmap) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				view.setImageBitmap(bitmap);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed picks leave the current picture and tempFile unchanged.
		if(resultCode == Activity.RESULT_OK) {
			// 3022: camera result, 3021: gallery result
			if (requestCode == 3022) {
				currentPath = SDCardUtils.getCameraImgPath(this, System
						.currentTimeMillis()
						+ ".jpg");
				// Decodes with twice the screen width as the size argument, e.g. 2160 on a
				// 1080-pixel-wide screen.
				Bitmap photo = ImageUtil.decodeBitmap(tempPath,
						DeviceUtil.getScreenWidth(this) * 2);
				ImageUtil.saveJPGE_After(photo, currentPath);
			} else if (requestCode == 3021) {
				Uri uri = data.getData();
				ContentResolver cr = this.getContentResolver();
				Cursor cursor = cr.query(uri, null, null, null, null);
				if (cursor != null && cursor.moveToNext()) {
					// The MediaStore "_data" column holds the file path of the picked image row.
					String path = cursor.getString(cursor
							.getColumnIndex("_data"));
					currentPath = SDCardUtils.getCameraImgPath(this,
							System.currentTimeMillis() + ".jpg");
					Bitmap photo = ImageUtil.decodeBitmap(path,
							DeviceUtil.getScreenWidth(this) * 2);
					ImageUtil.saveJPGE_After(photo, currentPath);
					cursor.close();
				}
			}
			// The camera output at tempPath is only an intermediate; the rescaled copy at
			// currentPath is what gets shown, so the temporary file is removed if it exists.
			File file = new File(tempPath);
			if (file.exists())
				file.delete();
			Bitmap bitmap = BitmapFactory.decodeFile(currentPath);
			// The picture shown is the one the next submit attaches.
			tempFile = bitmap;
			setPicView(addPhone, bitmap);

		}
	}

	@Override
	public void onClick(View v) {
		if (v == btnCommitContent) {
			commitContent();
		} else if (v == addPhone) {
			UploadPicManager
					.setCurUploadEntryType(UserUploadEntryType.FeedBackIcon);
			// A new timestamped name per tap keeps each capture from overwriting the previous one.
			tempPath = SDCardUtils.getCameraImgPath(this, System
					.currentTimeMillis()
					+ ".jpg");
			PicDialogUtils.showOpenPhotoDialogFor(this, tempPath);
		}
	}

}
