package com.rallevel.alrozo.network;

import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.logger.Logger;

import java.net.URI;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.BasicHttpContext;

/**
 * 旧版网络请求引擎：旧版 HttpRequest 在新版引擎的 HttpClient 和线程池里由 RequestSubmitor 执行，
 * 结果由 ResponseHandler 投递到创建它的线程上。
 * 继承新版引擎，所以 AlrozoApp 的同一个引擎也能提交新版请求。
 */
public class HttpEngine extends com.rallevel.alrozo.other.network.HttpEngine {

	/**
	 * 提交旧版请求。绝对地址的主机一律换成 ApiConfig 的后台地址。
	 */
	public void submitRequest(HttpRequest request) {
		HttpUriRequest uriRequest = request.makeUriRequest();
		if (uriRequest instanceof HttpRequestBase) {
			HttpRequestBase requestBase = (HttpRequestBase) uriRequest;
			requestBase.setURI(URI.create(ApiConfig.rewriteUrl(requestBase.getURI().toString())));
		}
		Logger.i("submit request:" + uriRequest.getURI());
		request.future = threadPool.submit(new RequestSubmitor(httpClient, uriRequest, new BasicHttpContext(),
				request.getResponseHandler()));
	}
}
