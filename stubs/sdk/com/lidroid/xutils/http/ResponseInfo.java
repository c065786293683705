// Stand-in for xUtils' com.lidroid.xutils.http.ResponseInfo (xUtils 2 is not served by any
// registry): the HTTP status and body that HttpUtils hands to RequestCallBack.onSuccess.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

	public final int statusCode;
	public final T result;

	public ResponseInfo(int statusCode, T result) {
		this.statusCode = statusCode;
		this.result = result;
	}
}
