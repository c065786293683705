/*
 * Runs a liveness check flow from static methods, keeping caller data, callbacks and one shared
 * loading dialog in class fields. start stores the customer, merchant and ID values and the
 * activity, then sends an ID card verification request. Its built-in callback caches the raw
 * response under "card_verify_key" and opens the liveness screen with randomText.
 * createLivenessPicReq pairs three stored images with the words of randomText and uploads them,
 * sending a status report when the server does not answer "1". UI work from network callbacks is
 * posted through a Handler made when the class loads.
 */
package com.alrozo.sdk.liveness;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.alrozo.sdk.demo.Logutil;
import com.alrozo.sdk.utils.ToastUtils;
import com.rallevel.alrozo.eliteloan.dialogutil.CacheUtils;

import org.json.JSONObject;

import java.util.List;

public final class WECSDK {
	private static SDKLivenessListener sListener;
	private static String WECSDK_TEXT = "WECSDK";
	public static final int START_DETECT_REQUEST_CODE = 1;
	public static String custId;
	public static Activity _context;
	private static LivenessSuccess mLivenessSuccess;
	public static String _merchantId;
	public static String _merchantKey;
	public static String _id_number;
	public static String _id_name;
	/**
	 * Chosen once when the class loads, so every start in the same process uses the same text.
	 */
	public static String randomText = ZStringUtil.getRandomText();
	public static boolean _isDebug;
	private static final String NET_WORK_TIP_TEXT = "网络不给力,请稍后再试...";
	static LoadingUtils loadingUtils;
	/**
	 * Created without a Looper argument, so it binds to the thread that initialises the class;
	 * every posted toast, dialog and activity launch runs on that thread.
	 */
	static Handler handler = new Handler();

	public interface IdCardVerifyInterFace {

		/**
		 * 
		 * @param datas 水印验证返回内容
		 */
		void idCardVerifySuccess(String datas);

	}

	public interface LivenessSuccess {
		public void LoadSuccessRefresh();
	}

	/**
	 * 内部接口
	 */
	public interface SDKLivenessListener {
		void livenessSdkInfo(String info);
	}

	public interface SavePicObserver {

		void handle();

	}

	// 设置监听
	public static void addLivenessListener(SDKLivenessListener l) {
		// Only one listener is kept; a later call replaces the earlier one.
		sListener = l;
	}

	protected static void closeLoading() {

		if (loadingUtils != null) {
			loadingUtils.closeProgress();
			loadingUtils = null;
		}

	}

	// 上报活体识别状态
	public static void createAutoRecogniseStatus(String custId, int actionType,
                                                 int tailorSign) {
		HttpRequest request = AppRequestManager.createSaveLivenessRecognise(
				custId, actionType, tailorSign);
		request.setResponseder(new ResponseHandler() {

			@Override
			public void onFailure(Exception exception) {
				super.onFailure(exception);
				loadingUtils.closeProgress();
				errorTip(NET_WORK_TIP_TEXT);
			}

			@Override
			public void onStart() {
				super.onStart();
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadingUtils.showProgress("正在请求...");
					}
				});

			}

			@Override
			public void onSuccess(Object responseObject) {
				super.onSuccess(responseObject);
				loadingUtils.closeProgress();
				JSONObject json = null;
				try {
					// The response is parsed as JSON; a body that is not JSON lands in the catch
					// and shows the network tip.
					json = new JSONObject(String.valueOf(responseObject));
					Logutil.e("RecogniseStatus",
							String.valueOf(responseObject));
					if (null != json && json.has("successful")
							&& json.has("errorDescription")) {
						String status = json.optString("successful");
						json.optString("errorDescription");
						"1".equals(status);
					}
				} catch (Exception e) {
					e.printStackTrace();
					errorTip(NET_WORK_TIP_TEXT);
				}

			}

		});
		request.startReq();
	}

	// 水印验证
	public static void createIdCardVerify(String cusId, String idNumber,
			String idName, String mid, String ranString ,IdCardVerifyInterFace callBack
			) {
		// If the ID number, name or merchant id is empty, the call ends without sending a request
		// or calling the callback.
		if (!TextUtils.isEmpty(idNumber)) {
			if (!TextUtils.isEmpty(idName)) {
				if (!TextUtils.isEmpty(mid)) {
					// getLoading needs _context, which start assigns before calling here.
					loadingUtils = getLoading();
					HttpRequest request = AppRequestManager.createIdCardVerify(
							idNumber, idName, mid);
					request.setResponseder(new ResponseHandler() {

						@Override
						public void onFailure(Exception exception) {
							super.onFailure(exception);
							loadingUtils.closeProgress();
							// The message comes from the "sdk_network_error" string resource of
							// _context.
							errorTip(_context.getString(ResourceUtil.getStringId(
									_context, "sdk_network_error")));
						}

						@Override
						public void onStart() {
							super.onStart();
							// The progress dialog is posted to handler rather than shown directly
							// from the callback.
							handler.post(new Runnable() {
								@Override
								public void run() {
									loadingUtils.showProgress("正在请求...");
								}
							});
						}

						@Override
						public void onSuccess(Object responseObject) {
							super.onSuccess(responseObject);
							loadingUtils.closeProgress();
							Logutil.e("水印照片", String.valueOf(responseObject));
							// 回调验证结果
							if (callBack != null) {
								// The raw response text is passed on unparsed; a null response
								// becomes the string "null" through String.valueOf.
								callBack.idCardVerifySuccess(String.valueOf(responseObject));
							}

						}

					});
					request.startReq();
				}
			}
		}
	}

	public static void createLivenessPicReq(String custId) {
		if (TextUtils.isEmpty(custId)) {
			return;
		}
		String path = BitmapUtils.storageFolder;
		// The upload goes ahead only when the storage folder yields a list of exactly three image
		// names and randomText is non-empty.
		if (BitmapUtils.getImageListName(path) == null) {
			return;
		}
		List<String> partPicNameList = BitmapUtils.getImageListName(path);
		if (partPicNameList == null) {
			return;
		}
		if (partPicNameList.size() != 3) {
			return;
		}
		if (TextUtils.isEmpty(randomText)) {
			return;
		}
		// Words are split on single spaces, and getLivenessPhoto pairs word i with image i.
		String[] strings = randomText.split(" ");
		LivenessPhoto data = getLivenessPhoto(strings, partPicNameList);
		if (data != null) {
			createSaveLivenessPicture(custId, data);
		}
	}

	/**
	 * Callback used by start. It stores the verification response in CacheUtils, then posts the
	 * launch of the liveness screen carrying randomText.
	 */
	private static IdCardVerifyInterFace idCardVerifyInterFace =new IdCardVerifyInterFace() {
		@Override
		public void idCardVerifySuccess(String str) {
			CacheUtils.putString(_context, "card_verify_key", str);
			handler.post(new Runnable() {
				@Override
				public void run() {	
					ZIntentUtil.showStartLivenessActivity(_context,randomText );
				}
			});
		}
	};

	// 提交照片
	private static void createSaveLivenessPicture(String cusId,
			LivenessPhoto data) {
		HttpRequest request = AppRequestManager.createSaveLivenessPicture(
				_context, cusId, data);
		request.setResponseder(new ResponseHandler() {

			@Override
			public void onFailure(Exception exception) {
				super.onFailure(exception);
				loadingUtils.closeProgress();
				errorTip(NET_WORK_TIP_TEXT);
			}

			@Override
			public void onStart() {
				super.onStart();
				handler.post(new Runnable() {
					@Override
					public void run() {
						loadingUtils.showProgress("正在请求...");
					}
				});

			}

			@Override
			public void onSuccess(Object responseObject) {
				super.onSuccess(responseObject);
				Logutil.e("createSaveLivenessPicture",
						"content==" + responseObject);
				loadingUtils.closeProgress();
				JSONObject json;
				try {
					json = new JSONObject(String.valueOf(responseObject));
					// Only "successful" equal to "1" counts as saved. Any other value, or a
					// missing key, sends a status report with action type 2 and flag 2.
					if (json.has("successful") && "1".equals(json.optString("successful"))) {
						Logutil.e("活体图片保存", String.valueOf(responseObject));
					} else {
						loadingUtils.closeProgress();
						createAutoRecogniseStatus(cusId, 2, 2);
					}
				} catch (Exception e) {
					loadingUtils.closeProgress();
					e.printStackTrace();
				}
			}

		});
		request.startReq();
	}

	public static void errorTip(final String toastMessage) {

		// Toasts are posted to handler's thread and use the activity passed to start.
		handler.post(new Runnable() {
			@Override
			public void run() {
				ToastUtils.showToast(_context, toastMessage);
			}
		});

	}

	public static String getCustomId() {
		return custId;
	}

	public static boolean getDebug() {
		return _isDebug;
	}

	// 获取监听
	public static SDKLivenessListener getLivenessListener() {
		return sListener;
	}

	private static LivenessPhoto getLivenessPhoto(String[] partType,
			List<String> partPicName) {
		LivenessPhoto livenessPhoto = new LivenessPhoto();
		String path = BitmapUtils.storageFolder;
		// partType needs at least as many words as there are image names, otherwise indexing
		// throws. Example: the words NOD BLINK MOUTH with images a, b, c set the nod photo to a,
		// the blink photo to b and the open-mouth photo to c. A word that matches none of the
		// three leaves no photo set. Each path is storageFolder joined directly to the name.
		for (int i = 0; i < partPicName.size(); i++) {
			if (partType[i].equals("BLINK")) {
				livenessPhoto
						.setBlinkPhoto(path + partPicName.get(i));
				Logutil.e("BLINK", path + partPicName.get(i));
			}
			if (partType[i].equals("NOD")) {
				livenessPhoto
						.setNodPhoto(path + partPicName.get(i));
			}
			if (partType[i].equals("MOUTH")) {
				livenessPhoto
						.setOpenMouthPhoto(path + partPicName.get(i));

			}
		}
		return livenessPhoto;

	}
	public static LivenessSuccess getLivenessSuccess(){
		return mLivenessSuccess;
	}
	public static LoadingUtils getLoading() {
		// Returns null until start has set _context; otherwise it creates the helper once and
		// reuses it until closeLoading.
		if (loadingUtils == null&&_context!=null) {
			loadingUtils = new LoadingUtils(_context);
		}
		return loadingUtils;
	}

	public static String getMerchantId() {
		return _merchantId;
	}

	public static String getMerchantKey() {
		return _merchantKey;
	}
	public static String getRecognitionWithWater() {
		// Debug mode picks the "face_recognition_with_water" name; otherwise the result is
		// "face_recognition".
		return getDebug() ? "face_recognition_with_water"
				: "face_recognition";
	}

	public static void setDebug(boolean debug) {
		_isDebug = debug;
		Logutil.e("setDebug", String.valueOf(debug));
	}

	public static void setOnLivenessListener(LivenessSuccess l) {
		mLivenessSuccess = l;
	}

	protected static void showLoading(String message) {
		Logutil.e("TEST", String.valueOf(getLoading() == null));
		// Showing the dialog is skipped while _context is unset, since getLoading then returns
		// null.
		if (getLoading() != null) {
			getLoading().showProgress(message);
		}
	}
	public static void start(String cusId, String idNumber, String idName,
							 String mid, Activity context, String merchantKey) {
		// Fields are set before the request so that callbacks and getters see this call's values;
		// a second start overwrites them for any callbacks still pending.
		_context = context;
		custId = cusId;
		_merchantId = mid;
		_merchantKey = merchantKey;
		_id_number = idNumber;
		_id_name = idName;
		createIdCardVerify(custId, idNumber, idName, mid, randomText, idCardVerifyInterFace);
	}
}
