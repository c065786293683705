/*
 * Callbacks with empty bodies. Subclasses override only the events they need.
 */
package com.alrozo.sdk.liveness;

public class ResponseHandler {
	public void onFailure(Exception exception) {
	}

	public void onStart() {
	}

	public void onSuccess(Object httpResponse) {
	}
}
