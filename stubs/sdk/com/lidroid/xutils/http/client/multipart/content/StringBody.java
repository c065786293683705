// Stand-in for xUtils' com.lidroid.xutils.http.client.multipart.content.StringBody (xUtils 2 is not
// served by any registry): a text part of a multipart body, written by Apache httpmime.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class StringBody extends org.apache.http.entity.mime.content.StringBody {

	public StringBody(String text) throws UnsupportedEncodingException {
		super(text);
	}

	public StringBody(String text, Charset charset) throws UnsupportedEncodingException {
		super(text, charset);
	}
}
