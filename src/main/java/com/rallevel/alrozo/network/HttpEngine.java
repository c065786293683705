package com.rallevel.alrozo.network;

import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.logger.Logger;

import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;

/**
 * 旧版网络请求引擎：旧版 HttpRequest 在这里的线程池里由 RequestSubmitor 执行，
 * 结果由 ResponseHandler 投递到创建它的线程上。
 * 继承新版引擎，所以 AlrozoApp 的同一个引擎也能提交新版请求。
 */
public class HttpEngine extends com.rallevel.alrozo.other.network.HttpEngine {

	private static final int TIMEOUT = 30 * 1000;
	private static final int MAX_THREADS = 5;

	private DefaultHttpClient httpClient;
	private ExecutorService threadPool;

	public HttpEngine() {
		super();
		threadPool = Executors.newFixedThreadPool(MAX_THREADS);

		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);
		httpClient = new DefaultHttpClient(connectionManager, params);
	}

	/**
	 * 连接和读取超时（毫秒），新旧两版请求都用它
	 */
	@Override
	public void setTimeout(int timeout) {
		super.setTimeout(timeout);
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
	}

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
