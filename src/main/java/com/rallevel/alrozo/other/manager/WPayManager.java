/*
 * Starts a WeChat Pay flow in two stages. createPrepayIdReq posts the order to the app's server,
 * and on a successful reply genPayReq turns the returned data into a signed PayReq that sendPayReq
 * hands to the WeChat SDK. The static msgApi is created and registered in createPrepayIdReq and
 * reused by sendPayReq, so sendPayReq must only run after that call. The static loadingUtils is
 * created in the request's onStart and closed in each outcome callback, so those callbacks rely on
 * onStart having run first.
 */
package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.pay.WPayReqParam;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.utils.LoadingUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.wpay.MD5;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 微信支付
 */
public final class WPayManager {
	static IWXAPI msgApi = null;
	static LoadingUtils loadingUtils = null;

	// 预支付订单请求
	public static void createPrepayIdReq(final Context context,
			WPayReqParam wPayReqParam) {
		// A null parameter returns before any SDK registration or network call, so no progress
		// dialog appears.
		if (wPayReqParam == null) {
			return;
		}
		msgApi = WXAPIFactory.createWXAPI(context, null);
		msgApi.registerApp("YOUR_WX_APP_ID");
		HttpRequest request = AppRequestFactory.createPrepayIdReq(wPayReqParam);
		request.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				loadingUtils = new LoadingUtils(context);
				loadingUtils.showProgress("正在加载...");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				Logger.ee("createPrepayIdReq result : " + content);
				loadingUtils.closeProgress();
				try {
					// Any exception from parsing or building the request is caught below and only
					// printed. Null content becomes the text "null", which is not empty, so it
					// reaches the JSON parser and fails there without a message. An empty reply
					// shows nothing at all.
					if (!TextUtils.isEmpty(String.valueOf(content))) {
						JSONObject orderPayResultObject = new JSONObject(
								String.valueOf(content));
						if (orderPayResultObject != null
								&& orderPayResultObject.has("successful")) {
							String state = orderPayResultObject
									.optString("successful");
							// Only the string "1" counts as success. Any other value shows
							// errorDescription, which gives an empty toast when the field is
							// absent.
							if ("1".equals(state)) {
								PayReq req = genPayReq(orderPayResultObject);
								if (req != null) {
									sendPayReq(req);
								}
							} else {
								String errorDes = orderPayResultObject
										.optString("errorDescription");
								ToastUtils.showToast(context,
										TextUtils.isEmpty(errorDes) ? ""
												: errorDes);
							}
						} else {
							ToastUtils.showToast(context,
									context.getString(R.string.exception_tip));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception ex) {
				super.onFailure(ex);
				loadingUtils.closeProgress();
				ToastUtils.showToast(context,
						context.getString(R.string.exception_tip));
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				loadingUtils.closeProgress();
				ToastUtils.showToast(context,
						context.getString(R.string.exception_tip));
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	private static String genAppSign(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		// Each pair is written as name=value& in list order, then key= and the API key are
		// appended, and the MD5 hex is uppercased. Reordering the list changes the signature.
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("YOUR_WX_API_KEY");
		String appSign = MD5.getMessageDigest(sb.toString().getBytes())
				.toUpperCase();
		Logger.e("orion", appSign);
		return appSign;
	}

	static PayReq genPayReq(JSONObject contentObject) {
		PayReq req = null;

		JSONObject boJsonObject = contentObject.optJSONObject("data");
		if (boJsonObject != null && boJsonObject.has("result")) {
			JSONObject wPayObj = boJsonObject.optJSONObject("result");
			req = new PayReq();
			req.appId = "YOUR_WX_APP_ID";
			req.partnerId = "YOUR_WX_PARTNER_ID";
			// The prepay id is the text between the first and second '=' in "package", so
			// "prepay_id=abc" gives "abc". A value without '=' throws here, and so does a missing
			// "result" object; the caller's catch absorbs both.
			req.prepayId = wPayObj.optString("package").split("=")[1];
			req.nonceStr = wPayObj.optString("nonceStr");
			req.timeStamp = wPayObj.optString("timeStamp");
			req.packageValue = wPayObj.optString("package");

			// Keys are added in ascending name order, and genAppSign signs them in exactly this
			// order.
			List<NameValuePair> signParams = new LinkedList<NameValuePair>();
			signParams.add(new BasicNameValuePair("appid", req.appId));
			signParams.add(new BasicNameValuePair("noncestr", req.nonceStr));
			signParams.add(new BasicNameValuePair("package", req.packageValue));
			signParams.add(new BasicNameValuePair("partnerid", req.partnerId));
			signParams.add(new BasicNameValuePair("prepayid", req.prepayId));
			signParams.add(new BasicNameValuePair("timestamp", req.timeStamp));

			req.sign = genAppSign(signParams);
		}
		return req;
	}

	static void sendPayReq(PayReq req) {
		// Uses the msgApi created by createPrepayIdReq, which is still null if that method never
		// ran.
		msgApi.registerApp("YOUR_WX_APP_ID");
		msgApi.sendReq(req);
	}

}
