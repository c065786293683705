// Stand-in for xUtils' com.lidroid.xutils.http.client.multipart.HttpMultipartMode (xUtils 2 is not
// served by any registry): the multipart mode, handed on to Apache httpmime's.
package com.lidroid.xutils.http.client.multipart;

public enum HttpMultipartMode {

	BROWSER_COMPATIBLE(org.apache.http.entity.mime.HttpMultipartMode.BROWSER_COMPATIBLE);

	final org.apache.http.entity.mime.HttpMultipartMode mimeMode;

	HttpMultipartMode(org.apache.http.entity.mime.HttpMultipartMode mimeMode) {
		this.mimeMode = mimeMode;
	}
}
