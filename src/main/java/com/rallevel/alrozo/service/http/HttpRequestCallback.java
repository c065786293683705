/*
 * HttpEngine calls onStart as a request begins, onSuccess with the body on status 200 or 304, and
 * onFailure on errors.
 */
package com.rallevel.alrozo.service.http;

import com.lidroid.xutils.exception.HttpException;

public interface HttpRequestCallback{

	public void onFailure(HttpException error, String msg);

	public void onSuccess(String data);
	
	public void onStart();
}
