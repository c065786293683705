// Stand-in for xUtils' com.lidroid.xutils.http.RequestParams (xUtils 2 is not served by any
// registry): query-string parameters go into the URL; body parameters become a form body, or a
// multipart body (Apache httpmime) when a file is among them.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {

	private static final String CHARSET = "UTF-8";

	private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
	private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String name, File file) {
		fileParams.put(name, file);
	}

	/** url with the query-string parameters appended (URL-encoded). */
	public String appendQueryString(String url) {
		if (queryStringParams.isEmpty()) {
			return url;
		}
		String query = URLEncodedUtils.format(queryStringParams, CHARSET);
		return url + (url.contains("?") ? "&" : "?") + query;
	}

	/** The request body for the body parameters, or null when there are none. */
	public HttpEntity getEntity() throws UnsupportedEncodingException {
		if (!fileParams.isEmpty()) {
			Charset charset = Charset.forName(CHARSET);
			MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null, charset);
			for (NameValuePair pair : bodyParams) {
				entity.addPart(pair.getName(), new StringBody(pair.getValue(), charset));
			}
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				entity.addPart(entry.getKey(), new FileBody(entry.getValue()));
			}
			return entity;
		}
		if (!bodyParams.isEmpty()) {
			return new UrlEncodedFormEntity(bodyParams, CHARSET);
		}
		return null;
	}
}
