package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.taobao.TaobaoProxyObj;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONObject;

/**
 * Fetches the Taobao proxy settings (sign-in page, the addresses that mean "signed in", and the
 * proxy the sign-in goes through) before the Taobao authorization starts.
 */
public class PushCookieManager extends BaseManager {

	public interface UserGetProxyObserver {
		void onSuccess(TaobaoProxyObj taobaoProxyObj);

		void onFail();
	}

	public static void getProxyReq(final Context context, final UserGetProxyObserver observer) {
		HttpRequest request = AppRequestFactory.createTaobaoProxyReq();
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				showLoading("", context);
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("getProxyReq=" + content);
				TaobaoProxyObj proxyObj = null;
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					JSONObject data = object.optJSONObject("data");
					if ("1".equals(object.optString("successful")) && data != null) {
						proxyObj = new Gson().fromJson(data.toString(), TaobaoProxyObj.class);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (observer == null) {
					return;
				}
				if (proxyObj != null) {
					observer.onSuccess(proxyObj);
				} else {
					observer.onFail();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if (observer != null) {
					observer.onFail();
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				if (observer != null) {
					observer.onFail();
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
