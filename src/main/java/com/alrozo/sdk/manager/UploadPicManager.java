/*
 * Sends two image references to a face-comparison request and reports the outcome through a
 * CompareableObserver. getUploadPicManager hands out one lazily created shared instance.
 * createCompare2Face builds the request through AppRequestManager, attaches a ResponseHandler that
 * maps start, failure and success onto the observer's three callbacks, then starts the request. On
 * success the response is turned into text and wrapped in a FaceRecognitionResult; if that
 * wrapping throws, the observer gets handleCompareError instead.
 */
package com.alrozo.sdk.manager;

import com.alrozo.sdk.bean.FaceRecognitionResult;
import com.alrozo.sdk.demo.Logutil;
import com.alrozo.sdk.liveness.AppRequestManager;
import com.alrozo.sdk.liveness.HttpRequest;
import com.alrozo.sdk.liveness.ResponseHandler;

public class UploadPicManager {
	private IdCardVerifyInterFace mCardVerifyInterFace;
	private static UploadPicManager uploadPicManager;

	/**
	 * The null check runs inside the class lock, so concurrent first calls still create only one
	 * instance.
	 */
	public static UploadPicManager getUploadPicManager() {
		synchronized (UploadPicManager.class) {
			if (uploadPicManager == null) {
				uploadPicManager = new UploadPicManager();
			}
		}
		return uploadPicManager;
	}



	/** 两两对比 */
	public void createCompare2Face(String url1,String url2,final CompareableObserver observer) {
		// observer must be non-null: onStart and onFailure call it without the null check that
		// onSuccess makes.
		HttpRequest request = AppRequestManager.createCompare2Face(url1,url2);
		request.setResponseder(new ResponseHandler() {
			@Override
			public void onFailure(Exception ex) {
				super.onFailure(ex);
				observer.handleCompareError();
			}

			@Override
			public void onStart() {
				super.onStart();
				observer.handleCompareStart();
			}

			@Override
			public void onSuccess(Object t) {
				super.onSuccess(t);
				Logutil.e("createCompare2Face结果=", String.valueOf(t));
				try {
					// String.valueOf turns a null response into the text "null" before it reaches
					// the FaceRecognitionResult constructor; any exception thrown here goes to
					// handleCompareError.
					FaceRecognitionResult result = new FaceRecognitionResult(
							String.valueOf(t));
					if (observer != null && result != null) {
						observer.handleCompareSuc(result);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (observer != null) {
						observer.handleCompareError();
					}
				}
			}
		});
		request.startReq();
	}

	public interface CompareableObserver {
		
		/**人脸比对开始*/
		public void handleCompareStart();
		/**人脸比对成功*/
		public void handleCompareSuc(Object object);
		/**人脸比对失败*/
		public void handleCompareError();

	}

	public interface IdCardVerifyInterFace {
		public void getIdCardVerifySuccess();
		public void getIdCardVerifyError();

	}

}
