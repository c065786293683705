/*
 * Parses a raw response body into a JSONObject, logs the body, and posts the object as message 0
 * through the overridable sendMessage.
 */
package com.rallevel.alrozo.network.handler;

import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.network.exception.InvalidateResponseException;
import com.rallevel.alrozo.other.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends ResponseHandler {

    @Override
    protected void sendSuccessMessage(String responseBody) {
        try {
        	Logger.i("recv json:"+ responseBody);
        	 System.out.println(responseBody);
            JSONObject json = new JSONObject(responseBody);
            // Subclasses such as ApiResponseHandler override sendMessage to inspect this parsed
            // object before it is delivered.
            sendMessage(obtainMessage(0, json));
        } catch (JSONException e) {
            // A body that is not a JSON object becomes a failure here instead of a success
            // message.
            sendFailureMessage(new InvalidateResponseException(e));
        }
    }
}
