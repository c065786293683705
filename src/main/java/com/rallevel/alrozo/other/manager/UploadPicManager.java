package com.rallevel.alrozo.other.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.webview.CommonWebViewActivity$ChinaPostUploadImageListener;

import org.json.JSONObject;

import java.io.File;

/**
 * Picture uploads. A picture is taken or picked in PicDialogUtils and comes back through the
 * screen's onActivityResult; the current entry type tells that screen what the picture is for.
 */
public class UploadPicManager extends BaseManager {

	/**
	 * What the picture being taken is for.
	 */
	public enum UserUploadEntryType {
		MineUserImage, WeScoreImage, FeedBackIcon, RealNameAuthIdCardFrontImage, RealNameAuthIdCardBackImage,
		RealNameAuthIdCardContImage, IdentityAuthUserImage, ChinaPost, FriendHelpImage, JuexinBank, JuexinHead,
		ProofOfEarn, YfenqImage
	}

	/**
	 * The three pictures of the identity check: ID card front, back, and the user holding it.
	 */
	public enum IdentityAuthUploadEntryType {
		leftImages, MiddleImages, RightImage
	}

	public interface UserUploadPicObserver {
		/** The picture was chosen. */
		void showPic(Bitmap bitmap);

		/** The upload is stored; the argument is the picture's address. */
		void handle(String picUrl);

		/** The upload has ended. */
		void finish();
	}

	private static UserUploadEntryType curUploadEntryType;

	/**
	 * The question the WeScore task picture answers ({"data":{"taskWallId":…,"questionType":…,…}}).
	 */
	private static JSONObject taskPicJson;

	public static UserUploadEntryType getCurUploadEntryType() {
		return curUploadEntryType;
	}

	public static void setCurUploadEntryType(UserUploadEntryType type) {
		curUploadEntryType = type;
	}

	public static JSONObject getTaskPicJson() {
		return taskPicJson;
	}

	/**
	 * Sends the picture at path as the answer to the current WeScore task.
	 */
	public static void uploadTaskPic(final UserUploadPicObserver observer, final Context context, String path) {
		if (TextUtils.isEmpty(path)) {
			return;
		}
		JSONObject data = taskPicJson != null ? taskPicJson.optJSONObject("data") : null;
		String taskWallId = data != null ? data.optString("taskWallId") : "";
		String questionType = data != null ? data.optString("questionType") : "";
		HttpRequest request = AppRequestFactory.createTaskPicUploadRequest(taskWallId, questionType,
				new File(path), "");
		request.setResponseHandler(new PicUploadHandler(context) {

			@Override
			void onUploaded(String picUrl) {
				if (observer != null) {
					observer.handle(picUrl);
					observer.finish();
				}
			}

			@Override
			void onNotUploaded() {
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * The China Post check's photo; its address goes back to the H5 page through the listener.
	 */
	public static void uploadChinaPostImage(final CommonWebViewActivity$ChinaPostUploadImageListener listener,
			Activity activity, String path) {
		HttpRequest request = AppRequestFactory.createChinaPostUploadReq(new File(path));
		request.setResponseHandler(new PicUploadHandler(activity) {

			@Override
			void onUploaded(String picUrl) {
				if (listener != null) {
					listener.uploadSuccess(picUrl);
				}
			}

			@Override
			void onNotUploaded() {
				if (listener != null) {
					listener.uploadFail();
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * A picture for the instalment (yun-fenqi) application.
	 * 
	 * @param name the application field the picture belongs to, as the H5 page named it
	 */
	public static void uploadYunFenQiProfile(Activity activity, final UserUploadPicObserver observer, String name,
			File file) {
		HttpRequest request = AppRequestFactory.createYunFenQiUploadReq(name, file);
		request.setResponseHandler(new PicUploadHandler(activity) {

			@Override
			void onUploaded(String picUrl) {
				if (observer != null) {
					observer.handle(picUrl);
					observer.finish();
				}
			}

			@Override
			void onNotUploaded() {
				if (observer != null) {
					observer.finish();
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Reads the upload answer: successful 1 with data.path, the stored picture's path under the
	 * photo host.
	 */
	private abstract static class PicUploadHandler extends ResponseHandler {
		private final Context context;

		PicUploadHandler(Context context) {
			this.context = context;
		}

		abstract void onUploaded(String picUrl);

		abstract void onNotUploaded();

		@Override
		public void onStart() {
			super.onStart();
			showLoading("正在上传...", context);
		}

		@Override
		public void onSuccess(Object content) {
			super.onSuccess(content);
			closeLoading();
			Logger.ee("upload picture=" + content);
			try {
				JSONObject object = new JSONObject(String.valueOf(content));
				JSONObject data = object.optJSONObject("data");
				if (object.optInt("successful") == 1 && data != null && !TextUtils.isEmpty(data.optString("path"))) {
					onUploaded(AlrozoApp.getApiConfig().getPhotoBaseUrl() + data.optString("path"));
					return;
				}
				ToastUtils.showToast(context, object.optString("errorDescription"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			onNotUploaded();
		}

		@Override
		public void onFailure(Exception error) {
			super.onFailure(error);
			closeLoading();
			ToastUtils.showToast(context, context.getString(R.string.network_error));
			onNotUploaded();
		}

		@Override
		public void onBadConnected() {
			super.onBadConnected();
			closeLoading();
			ToastUtils.showToast(context, context.getString(R.string.network_error));
			onNotUploaded();
		}
	}
}
