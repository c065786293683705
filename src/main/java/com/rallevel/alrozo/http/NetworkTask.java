package com.rallevel.alrozo.http;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.service.http.HttpEngine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One request of the older generation's screens: the fields of a request object are posted as a
 * form to url, on a worker thread, and the JSON answer is read into an object of resultClass. The
 * host of url is replaced by the app's backend host.
 */
public class NetworkTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	private static final int TIMEOUT = 15000;

	private final Class<Result> resultClass;
	private final String url;
	private AsyncTaskHandler<Params, Progress, Result> handler;
	private Exception exception;

	public NetworkTask(Class<Result> resultClass, String url) {
		this.resultClass = resultClass;
		this.url = url;
	}

	/**
	 * Sends request; handler hears how it goes.
	 */
	@SuppressWarnings("unchecked")
	public void execute(AsyncTaskHandler<Params, Progress, Result> handler, Params request) {
		this.handler = handler;
		execute(request);
	}

	@Override
	protected void onPreExecute() {
		handler.onTaskStart();
	}

	@Override
	protected Result doInBackground(Params... params) {
		try {
			String answer = post(formOf(params[0]));
			return new Gson().fromJson(answer, resultClass);
		} catch (Exception e) {
			exception = e;
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Progress... values) {
		handler.onTaskProgress(values);
	}

	@Override
	protected void onPostExecute(Result result) {
		if (exception != null) {
			handler.onTaskFailed(result, exception);
		} else {
			handler.onTaskFinish(result);
		}
	}

	/**
	 * The request's own fields that have a value, as "name=value&...", URL-encoded.
	 */
	private String formOf(Object request) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Field field : request.getClass().getDeclaredFields()) {
			String value = HttpEngine.getValueFromField(field, request);
			if (value == null) {
				continue;
			}
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(field.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		return form.toString();
	}

	private String post(String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.rewriteUrl(url)).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				throw new IOException("服务器返回 " + code);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				body.write(buffer, 0, len);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
