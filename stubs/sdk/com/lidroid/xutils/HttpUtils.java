// Stand-in for xUtils' com.lidroid.xutils.HttpUtils (xUtils 2 is not served by any registry): send
// runs the request with Apache HttpClient on a worker thread and calls the RequestCallBack on the
// main thread: onStart, then onSuccess with the status and body of any response below 400, or
// onFailure for a 4xx/5xx status or a request that could not be made.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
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
import org.apache.http.util.EntityUtils;

public class HttpUtils {

	private static final int TIMEOUT = 15 * 1000;
	private static final String CHARSET = "UTF-8";

	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
	private static DefaultHttpClient sharedClient;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private static synchronized DefaultHttpClient getClient() {
		if (sharedClient == null) {
			HttpParams params = new BasicHttpParams();
			HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset(params, CHARSET);
			HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
			HttpConnectionParams.setSoTimeout(params, TIMEOUT);
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			sharedClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, schemeRegistry), params);
		}
		return sharedClient;
	}

	public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		send(method, url, null, callBack);
	}

	public <T> void send(final HttpMethod method, final String url, final RequestParams params,
			final RequestCallBack<T> callBack) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				perform(method, url, params, callBack);
			}
		});
	}

	@SuppressWarnings("unchecked")
	private <T> void perform(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
		try {
			HttpUriRequest request;
			String requestUrl = params == null ? url : params.appendQueryString(url);
			if (method == HttpMethod.POST) {
				HttpPost post = new HttpPost(requestUrl);
				HttpEntity entity = params == null ? null : params.getEntity();
				if (entity != null) {
					post.setEntity(entity);
				}
				request = post;
			} else {
				request = new HttpGet(requestUrl);
			}
			HttpResponse response = getClient().execute(request);
			final int statusCode = response.getStatusLine().getStatusCode();
			final String reason = response.getStatusLine().getReasonPhrase();
			HttpEntity responseEntity = response.getEntity();
			final String body = responseEntity == null ? null : EntityUtils.toString(responseEntity, CHARSET);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					if (statusCode < 400) {
						callBack.onSuccess(new ResponseInfo<T>(statusCode, (T) body));
					} else {
						callBack.onFailure(new HttpException(statusCode + " " + reason), reason);
					}
				}
			});
		} catch (final Exception e) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					callBack.onFailure(new HttpException(e), e.getMessage());
				}
			});
		}
	}
}
