package com.alrozo.sdk.liveness;

import android.app.Activity;
import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;

import java.io.File;
import java.util.Hashtable;

/**
 * Requests of the liveness SDK. They go to the app's backend, under its API base URL.
 * Every request carries the merchant id and is signed like this: ZStringUtil.getSignByHashTable
 * adds the merchant key as "key" and joins the sorted text values, and its md5 is sent as "sign".
 * Files are added after signing, so only the text values are signed; a request holding files is
 * sent as multipart, the others as GET with the values in the query.
 */
public class AppRequestManager {

	private static final String PATH_LIVENESS = "/liveness/";

	private static String getUrl(String name) {
		return AlrozoApp.getApiConfig().getApiBaseUrl() + PATH_LIVENESS + name;
	}

	private static void sign(Hashtable<String, Object> args) {
		String sign = ZStringUtil.getSignByHashTable(args);
		if (!TextUtils.isEmpty(sign)) {
			args.put("sign", ZStringUtil.md5(sign));
		}
	}

	/**
	 * Hashtable takes no null values: an unset photo is left out.
	 */
	private static void putFile(Hashtable<String, Object> args, String key, String path) {
		if (!TextUtils.isEmpty(path)) {
			args.put(key, new File(path));
		}
	}

	/**
	 * 水印验证：checks the ID number and name with the identity source. The answer (read as
	 * IdCardEntity) holds the ID card photo as Base64; debug mode asks for the watermarked
	 * variant (WECSDK.getRecognitionWithWater names the endpoint).
	 */
	public static HttpRequest createIdCardVerify(String idNumber, String idName, String mid) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put(ZStringUtil.IDCARD_STRING_KEY, idNumber);
		args.put(ZStringUtil.ID_NAME_STRING_KEY, idName);
		args.put("merchantId", mid);
		sign(args);
		return new HttpRequest(args, "GET", getUrl(WECSDK.getRecognitionWithWater()));
	}

	/**
	 * 上报活体识别状态: actionType 1 when the faces matched, otherwise 2; tailorSign 2 when the
	 * ID card photo or the saved frames are missing, otherwise 1.
	 */
	public static HttpRequest createSaveLivenessRecognise(String custId, int actionType,
			int tailorSign) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("custId", custId);
		args.put("actionType", String.valueOf(actionType));
		args.put("tailorSign", String.valueOf(tailorSign));
		args.put("merchantId", WECSDK.getMerchantId());
		sign(args);
		return new HttpRequest(args, "GET", getUrl("saveRecogniseStatus"));
	}

	/**
	 * 提交照片: uploads the frames of the liveness check, one file part per action.
	 */
	public static HttpRequest createSaveLivenessPicture(Activity context, String custId,
			LivenessPhoto photo) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("custId", custId);
		args.put("merchantId", WECSDK.getMerchantId());
		sign(args);
		putFile(args, "blinkPhoto", photo.getBlinkPhoto());
		putFile(args, "nodPhoto", photo.getNodPhoto());
		putFile(args, "openMouthPhoto", photo.getOpenMouthPhoto());
		putFile(args, "shakeHeadPhoto", photo.getShakeHeadPhoto());
		return new HttpRequest(args, "POST", getUrl("saveLivenessPicture"));
	}

	/**
	 * 两两对比: compares the faces of two local images (a liveness frame and the ID card photo).
	 * The answer is read as FaceRecognitionResult.
	 */
	public static HttpRequest createCompare2Face(String url1, String url2) {
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("merchantId", WECSDK.getMerchantId());
		sign(args);
		putFile(args, "image1", url1);
		putFile(args, "image2", url2);
		return new HttpRequest(args, "POST", getUrl("compare2Face"));
	}
}
