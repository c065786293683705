/*
 * Parses the raw response text into a JSONObject and posts it through sendMessage with what 0, so
 * subclasses such as ApiResponseHandler have one place to inspect the body. Text that is not a
 * valid JSON object goes to sendFailureMessage, wrapped in an InvalidateResponseException.
 */
package com.rallevel.alrozo.other.network.handler;

import android.os.Message;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.network.exception.InvalidateResponseException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends ResponseHandler {

    @Override
    protected void sendSuccessMessage(String json) {
        JSONObject jsonResult = null;
        try {
            Logger.ee("recv json:" + json);
            jsonResult = new JSONObject(json);
            Message msg = obtainMessage(0, jsonResult);
            sendMessage(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            sendFailureMessage(new InvalidateResponseException(e));
        }
    }
}
