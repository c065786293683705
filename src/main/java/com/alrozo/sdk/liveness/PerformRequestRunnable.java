/*
 * Adapts an HttpRequest to a Runnable, so a pool thread runs makeUriRequest with the request's own
 * arguments, method and URL.
 */
package com.alrozo.sdk.liveness;

import com.alrozo.sdk.demo.Logutil;

class PerformRequestRunnable implements Runnable {
	final HttpRequest request;

	PerformRequestRunnable(HttpRequest request) {
		this.request = request;
	}

	@Override
	public void run() {
		Logutil.e("PerformRequestRunnable-------", "PerformRequestRunnable-------");
		request.makeUriRequest(request.args, request.requestWay, request.url);
	}
}
