/*
 * Sends one HTTP GET or POST built from a Hashtable of arguments and reports the result to a
 * ResponseHandler from a worker thread. The constructor stores the arguments, the method and the
 * URL. setResponseder stores the handler and fires onStart. startReq submits a
 * PerformRequestRunnable, which calls makeUriRequest on a pool thread. makeUriRequest builds a
 * client, puts the arguments in the query string (GET) or the body from getEntity (POST), executes
 * the request, and calls onSuccess or onFailure. A result is dropped if the handler is still null
 * when the response arrives.
 */
package com.alrozo.sdk.liveness;

import android.text.TextUtils;

import com.alrozo.sdk.demo.Logutil;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.StatusLine;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

public class HttpRequest implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final String HEADER_ACCEPT_ENCODING = "Accept-Encoding";
	private static final String ENCODING_GZIP = "gzip,deflate";

	/**
	 * These are public and not final. maxConnections and socketTimeout copy the first two values
	 * once, at class load, so later changes to these constants reach only the total-connection
	 * limit and the buffer size.
	 */
	public static int DEFAULT_MAX_CONNECTIONS = 5;
	public static int DEFAULT_SOCKET_TIMEOUT = 10 * 1000;
	public static int DEFAULT_SOCKET_BUFFER_SIZE = 8192;

	private static int maxConnections = DEFAULT_MAX_CONNECTIONS;
	private static int socketTimeout = DEFAULT_SOCKET_TIMEOUT;

	private static String ENCODING = "UTF-8";

	String url;
	String requestWay;
	/**
	 * Values are cast to String, except that getEntity turns File values into multipart file
	 * parts.
	 */
	Hashtable<String, Object> args;

	private DefaultHttpClient httpClient;
	private ThreadPoolExecutor threadPool;
	private Future<?> future;

	protected ConcurrentHashMap<String, String> urlParams;

	private ResponseHandler responseHandler;

	public HttpRequest(Hashtable<String, Object> args, String requestway, String url) {
		this.args = args;
		this.requestWay = requestway;
		this.url = url;
		this.threadPool = ((ThreadPoolExecutor) Executors.newCachedThreadPool());
	}

	private void cancel() {
		if (this.future != null) {
			this.future.cancel(true);
			this.future = null;
		}
	}

	/**
	 * Picks the POST body by key. A "json" key makes its String value the body. A "liveness" key
	 * makes the whole table a URL-encoded form. Any other key adds a part to one multipart body,
	 * which is used only if nothing was chosen earlier. Because json and liveness overwrite but
	 * multipart does not, {name:"a", json:"{}"} always yields the JSON text, in either iteration
	 * order. Any exception is printed, and the entity built so far (possibly null) is returned.
	 */
	private HttpEntity getEntity() {
		HttpEntity httpEntity = null;
		try {

			MultipartEntity multipartEntity = new MultipartEntity();
			StringBody body = null;
			if (args != null) {
				Iterator<String> iterator = args.keySet().iterator();
				while (iterator.hasNext()) {
					String str = iterator.next();
					Object value = args.get(str);
					if (value instanceof File) {
						try {
							File mFile = (File) value;
							FileBody fileBody = new FileBody(mFile);
							multipartEntity.addPart(str, fileBody);
						}
						catch (Exception e) {
							e.printStackTrace();

						}
						if (httpEntity == null) httpEntity = multipartEntity;
					}
					else if ("json".equals(str)) {
						httpEntity = new StringEntity((String) value, "UTF-8");

					}
					else if ("liveness".equals(str)) {
						// This encodes every argument, not just this key, so a File value anywhere
						// in the table throws ClassCastException and ends the loop.
						httpEntity = new UrlEncodedFormEntity(getParamsList(args), ENCODING);
					}
					else {

						body = new StringBody((String) value, Charset.forName(ENCODING));
						multipartEntity.addPart(str, body);
						if (httpEntity == null) httpEntity = multipartEntity;
					}
				}
			}
			else {
				httpEntity = new UrlEncodedFormEntity(getParamsList(args), ENCODING);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return httpEntity;
	}

	private String getParamUrl(Hashtable<String, Object> paramers, String url) {
		String urlString = url;
		if (paramers != null) {
			urlString = getUrlByParam(paramers, url);
		}
		return urlString;
	}

	private String getUrlByParam(Hashtable<String, Object> paramers, String url) {
		String urlString;
		String paramString = getParamString(paramers);
		if (!url.contains("?")) {
			urlString = url + "?" + paramString;
		}
		else {
			urlString = url + "&" + paramString;
		}
		return urlString;
	}

	/**
	 * Blocks its pool thread until the response is read, and builds a new connection manager and
	 * client on every call. The method must match "GET" or "POST" exactly. It defaults to GET when
	 * null or empty.
	 */
	final void makeUriRequest(Hashtable<String, Object> paramers, String requesetWay, String url) {
		HttpRequestBase request = null;
		BasicHttpParams params = new BasicHttpParams();

		// Waits up to 5000 ms for a pooled connection. Connect and read each time out after
		// socketTimeout, which is 10000 ms by default.
		ConnManagerParams.setTimeout(params, 5000);
		ConnManagerParams.setMaxConnectionsPerRoute(params, new ConnPerRouteBean(maxConnections));
		ConnManagerParams.setMaxTotalConnections(params, HttpRequest.DEFAULT_MAX_CONNECTIONS);
		HttpConnectionParams.setSoTimeout(params, socketTimeout);
		HttpConnectionParams.setConnectionTimeout(params, socketTimeout);
		HttpConnectionParams.setTcpNoDelay(params, true);
		HttpConnectionParams.setSocketBufferSize(params, HttpRequest.DEFAULT_SOCKET_BUFFER_SIZE);

		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setUserAgent(params, String.format((new StringBuilder("alrozo_sdk_android"))
				.toString()));

		try {
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(),
					80));

			final SSLSocketFactory sslSocketFactory = SSLTrustAllSocketFactory.getSocketFactory();

			schemeRegistry.register(new Scheme("https", sslSocketFactory, 443));
			ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);
			httpClient = new DefaultHttpClient(cm, params);
			UsernamePasswordCredentials creds = new UsernamePasswordCredentials("YOUR_USERNAME",
					"YOUR_PASSWORD");

			// A null host with port -1 makes the credentials apply to any host and port.
			AuthScope scope = new AuthScope(null, -1);
			BasicCredentialsProvider provider = new BasicCredentialsProvider();
			provider.setCredentials(scope, creds);
			httpClient.setCredentialsProvider(provider);

		}
		catch (Exception e) {
			e.printStackTrace();
		}

		String method = "GET";
		if (!TextUtils.isEmpty(requesetWay)) {
			method = requesetWay;
		}
		if ("GET".equals(method)) {
			String paramUrl = getParamUrl(paramers, url);
			request = new HttpGet(paramUrl);
			request.setHeader("source", "adr");

		}
		else if ("POST".equals(method)) {
			request = new HttpPost(url);
			request.setHeader("source", "adr");
			HttpPost httpPost = (HttpPost) request;
			HttpEntity httpEntity = getEntity();
			if (httpEntity != null) {
				httpPost.setEntity(httpEntity);
			}

		}
		else {
			// request stays null, so execute fails and the handler gets onFailure
			Logutil.e("not support the request way ...", "not support the request way ...");
		}

		try {
			HttpResponse httpResponse = httpClient.execute(request);
			// Thread.interrupted tests and also clears the flag. A task cancelled through
			// future.cancel(true) therefore drops its response without calling the handler.
			if ((responseHandler != null) && (!Thread.interrupted()) && (httpResponse != null)) {
				int httpCode = httpResponse.getStatusLine().getStatusCode();
				Logutil.e("statusCode", "statusCode=" + httpCode);
				// Only 200 counts as success. Every other code, 204 included, reaches onFailure
				// with the message "code,reason", for example "404,Not Found".
				if (httpCode == 200) {
					// Reads the whole body into memory and decodes it with ENCODING. onSuccess
					// receives the result as a String.
					BufferedHttpEntity B_H_E = new BufferedHttpEntity(httpResponse.getEntity());
					String reqString = EntityUtils.toString(B_H_E, HttpRequest.ENCODING);
					if (responseHandler != null) {
						responseHandler.onSuccess(reqString);
						cancel();
					}
				}
				else {
					StatusLine statusLine = httpResponse.getStatusLine();
					HttpResponseException httpException = new HttpResponseException(
							statusLine.getStatusCode(), statusLine.getStatusCode() + ","
									+ statusLine.getReasonPhrase());
					if (responseHandler != null) {
						responseHandler.onFailure(httpException);
					}
				}
			}
		}
		catch (Exception e) {
			// Network errors, a null request and an unset client end up here. So does an exception
			// thrown inside onSuccess, in which case onFailure follows onSuccess.
			e.printStackTrace();
			cancel();
			if (responseHandler != null) {
				responseHandler.onFailure(e);
			}
		}

	}

	/**
	 * {a:"x y"} becomes "a=x+y". Pairs are joined with "&", and an empty table gives "".
	 */
	public String getParamString(Hashtable<String, Object> paras) {
		String paraString = "";
		paraString = URLEncodedUtils.format(getParamsList(paras), ENCODING);
		return paraString;
	}

	/**
	 * Pair order follows Hashtable iteration and is not fixed. A File or other non-String value
	 * throws ClassCastException, and a null table throws NullPointerException.
	 */
	protected List<BasicNameValuePair> getParamsList(Hashtable<String, Object> returnKEEP) {
		List<BasicNameValuePair> lParams = new LinkedList<BasicNameValuePair>();
		for (Map.Entry<String, Object> entry : returnKEEP.entrySet()) {
			lParams.add(new BasicNameValuePair(entry.getKey(), (String) entry.getValue()));
		}
		return lParams;
	}

	/**
	 * onStart runs at once on the calling thread. onSuccess and onFailure later run on the pool
	 * thread, so any UI work in them must be posted to the main thread.
	 */
	public void setResponseder(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
		if (responseHandler != null) {
			responseHandler.onStart();
		}
	}

	public void startReq() {
		this.future = this.threadPool.submit(new PerformRequestRunnable(this));
	}

}
