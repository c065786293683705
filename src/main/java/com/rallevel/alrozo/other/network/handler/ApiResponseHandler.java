/*
 * Intercepts messages with what 0, which carry the parsed JSONObject, and sends any body holding
 * an "error" key to the failure path as an ApiErrorException. All other messages pass to the
 * parent unchanged.
 */
package com.rallevel.alrozo.other.network.handler;

import android.os.Message;

import com.rallevel.alrozo.other.network.exception.ApiErrorException;

import org.json.JSONObject;

/**
 * 只用于解析最外层的报文头，不解析数据部份，主要是做ErrorCode的解析
 */
public class ApiResponseHandler extends JsonResponseHandler {

    @Override
    protected void sendMessage(Message msg) {
        if (msg.what == 0) {
            JSONObject json = (JSONObject) msg.obj;
            if (json.has("error")) {
                // 获取错误码和错误信息
                int errorData = json.optJSONObject("error").optInt("errorCode");
                String message = json.optJSONObject("error").optString("message");
                ApiErrorException exception = new ApiErrorException(errorData, message);
                sendFailureMessage(exception);
            } else {
                super.sendMessage(msg);
            }
        } else {
            super.sendMessage(msg);
        }
    }

}
