/*
 * Runs the consume-enter check. requestConsumeEnter starts the request on the app's HTTP engine
 * with a ConsumeEnterResponseHandler, and that handler's success path calls handleConsumeResponse.
 * That method parses the response as JSON and then shows a no-credit dialog, a freezing dialog or
 * an error toast, or runs the caller's HandleCallback.
 */
package com.rallevel.alrozo.utils;

import android.content.Context;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

public class CreditLimitHelper {

	public void showNoCreditDialog(Context activity) {
		DialogUtils.showTwoBtnDialog("您还没有信用的额度，增加授权3分钟立得额度，有信用就有明天~", "立得额度", new CreditLimitClickListener(this), "再逛逛", null, activity);
	}

	public void requestConsumeEnter(BaseActivity activity,HandleCallback callback) {
        HttpRequest request = AppRequestFactory.createConsumeEnterRequest();
        ResponseHandler handler = new ConsumeEnterResponseHandler(this,activity, callback);
        request.setResponseHandler(handler);
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

	public void handleConsumeResponse(Object obj, Context activity, HandleCallback callback) {
		try {
			JSONObject response = new JSONObject(String.valueOf(obj));
			if (response.optString("successful").equals("1") && response.has("data")) {
				JSONObject dataObject = response.optJSONObject("data");
				if (dataObject != null) {
					int freeze = dataObject.optInt("freeze");
					int credit = dataObject.optInt("credit");
					// Credit is checked before freeze, so zero credit shows the no-credit dialog
					// whatever freeze is, and optInt reads a missing field as 0. Only nonzero
					// credit together with nonzero freeze reaches the callback.
					if (credit == 0) {
						showNoCreditDialog(activity);
					} else if (freeze == 0) {
						DialogUtils.showFreezingDialog(activity);
					} else {
						callback.handle();
					}
				}
			} else {
				// A failed response without errorDescription shows an empty toast.
				String msg = response.optString("errorDescription");
                ToastUtils.showToast(activity, msg);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
