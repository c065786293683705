/*
 * Single-method callback through which the credit fetch handlers hand over a successful response's
 * JSON.
 */
package com.rallevel.alrozo.creditfile.fetch;

import org.json.JSONObject;

public interface CreditDataCallback {

	void onResult(JSONObject data);
}
