package com.rallevel.alrozo.other.network;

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
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;

/**
 * 网络请求引擎：一个共享的 HttpClient，请求在线程池里执行，
 * 结果由 ResponseHandler 投递到创建它的线程（主线程）上。
 */
public class HttpEngine {

	private static final int DEFAULT_TIMEOUT = 30 * 1000;
	private static final int MAX_THREADS = 5;

	protected DefaultHttpClient httpClient;
	protected ExecutorService threadPool;
	private int timeout = DEFAULT_TIMEOUT;

	public HttpEngine() {
		threadPool = Executors.newFixedThreadPool(MAX_THREADS);
		httpClient = createHttpClient();
	}

	private DefaultHttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLTrustAllSocketFactory.getSocketFactory(), 443));

		ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(params, schemeRegistry);
		return new DefaultHttpClient(connectionManager, params);
	}

	/**
	 * 连接和读取超时（毫秒）
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
		HttpParams params = httpClient.getParams();
		HttpConnectionParams.setConnectionTimeout(params, timeout);
		HttpConnectionParams.setSoTimeout(params, timeout);
	}

	/**
	 * 提交请求。绝对地址的主机一律换成 ApiConfig 的后台地址。
	 */
	public void submitRequest(HttpRequest request) {
		HttpUriRequest uriRequest = request.makeUriRequest();
		if (uriRequest instanceof HttpRequestBase) {
			HttpRequestBase requestBase = (HttpRequestBase) uriRequest;
			String url = ApiConfig.rewriteUrl(requestBase.getURI().toString());
			requestBase.setURI(URI.create(url));
		}
		Logger.i("submit request:" + uriRequest.getURI());
		request.future = threadPool.submit(new RequestSubmitor(httpClient, uriRequest, new BasicHttpContext(),
				request.getResponseHandler()));
	}
}
