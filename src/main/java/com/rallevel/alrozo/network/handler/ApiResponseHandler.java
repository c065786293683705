/*
 * Checks successful JSON messages (what 0). A body with an "error" object becomes an
 * ApiErrorException failure; others are forwarded, as are all other messages.
 */
package com.rallevel.alrozo.network.handler;

import android.os.Message;

import com.rallevel.alrozo.network.exception.ApiErrorException;

import org.json.JSONObject;

public class ApiResponseHandler extends JsonResponseHandler {
	protected void sendMessage(Message msg) {

		if (msg.what == 0) {
			JSONObject json = (JSONObject) msg.obj;
			if (json.has("error")) {
				// optInt yields 0 when errorCode is absent.
				int errorCode = json.optJSONObject("error").optInt("errorCode");
				String errorMessage = json.optJSONObject("error").optString("message");
				sendFailureMessage(new ApiErrorException(errorCode,errorMessage));
			} else {
				json = json.optJSONObject("");
				super.sendMessage(obtainMessage(0, json));
			}
		} else {
			super.sendMessage(msg);
		}
	}
}
