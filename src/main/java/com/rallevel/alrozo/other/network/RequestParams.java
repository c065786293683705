package com.rallevel.alrozo.other.network;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedList;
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

/**
 * 请求参数：文本参数放在 urlParams，文件参数放在 fileParams。
 * 没有文件时请求体是 form-urlencoded，有文件时是 multipart。
 */
public class RequestParams {

	private static final String ENCODING = "UTF-8";

	/**
	 * 文本参数，HttpRequest 直接读取（key "method" 表示 "json" 参数作为 JSON 请求体）
	 */
	protected Map<String, String> urlParams = new LinkedHashMap<String, String>();
	/**
	 * 文件参数
	 */
	protected Map<String, File> fileParams = new LinkedHashMap<String, File>();

	public RequestParams() {
	}

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	/**
	 * 文件不存在时抛出 FileNotFoundException，参数不加入
	 */
	public void put(String key, File file) throws FileNotFoundException {
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(file == null ? "null" : file.getPath());
		}
		if (key != null) {
			fileParams.put(key, file);
		}
	}

	private List<NameValuePair> getParamsList() {
		List<NameValuePair> list = new LinkedList<NameValuePair>();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			list.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return list;
	}

	/**
	 * 文本参数的 urlencoded 串（不含 ?）
	 */
	public String getParamString() {
		return URLEncodedUtils.format(getParamsList(), ENCODING);
	}

	public HttpEntity getEntity() {
		HttpEntity entity = null;
		if (!fileParams.isEmpty()) {
			MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, null,
					Charset.forName(ENCODING));
			try {
				for (Map.Entry<String, String> entry : urlParams.entrySet()) {
					multipartEntity.addPart(entry.getKey(),
							new StringBody(entry.getValue(), Charset.forName(ENCODING)));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			for (Map.Entry<String, File> entry : fileParams.entrySet()) {
				multipartEntity.addPart(entry.getKey(), new FileBody(entry.getValue()));
			}
			entity = multipartEntity;
		} else {
			try {
				entity = new UrlEncodedFormEntity(getParamsList(), ENCODING);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return entity;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (result.length() > 0) {
				result.append("&");
			}
			result.append(entry.getKey()).append("=").append(entry.getValue());
		}
		for (Map.Entry<String, File> entry : fileParams.entrySet()) {
			if (result.length() > 0) {
				result.append("&");
			}
			result.append(entry.getKey()).append("=FILE");
		}
		return result.toString();
	}
}
