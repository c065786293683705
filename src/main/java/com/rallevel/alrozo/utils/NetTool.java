package com.rallevel.alrozo.utils;

import com.rallevel.alrozo.other.config.ApiConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture downloads of the older generation's screens (the image codes of the authorizations).
 * Blocking: call them off the main thread.
 */
public class NetTool {

	private static final int TIMEOUT = 10000;

	/**
	 * The body of a GET of url, null when the server does not answer 200. The host of url is
	 * replaced by the app's backend host.
	 */
	public static InputStream getImageInputStream(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(ApiConfig.rewriteUrl(url)).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		conn.setRequestMethod("GET");
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			conn.disconnect();
			return null;
		}
		return conn.getInputStream();
	}

	/**
	 * Reads the stream to its end and closes it.
	 */
	public static byte[] readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}
}
