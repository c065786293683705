package com.alrozo.sdk.bean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the face comparison request, read from the response text:
 * {"successful":"1","errorDescription":…,"data":{"status":"OK","confidence":"0.87"}}.
 */
public class FaceRecognitionResult {

	private boolean success;
	private FaceRecognitionInfo data;

	/**
	 * Throws JSONException when the text is not a JSON object. successful counts only as the
	 * string "1"; data stays null when the answer has no data object.
	 */
	public FaceRecognitionResult(String json) throws JSONException {
		JSONObject object = new JSONObject(json);
		success = "1".equals(object.optString("successful"));
		JSONObject dataObject = object.optJSONObject("data");
		if (dataObject != null) {
			data = new FaceRecognitionInfo(dataObject.optString("status"),
					dataObject.optString("confidence"));
		}
	}

	public FaceRecognitionInfo getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
