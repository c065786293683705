// Stand-in for xUtils' com.lidroid.xutils.http.client.multipart.MultipartEntity (xUtils 2 is not
// served by any registry): a multipart/form-data request body, written by Apache httpmime.
package com.lidroid.xutils.http.client.multipart;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

	public MultipartEntity(HttpMultipartMode mode) {
		super(mode.mimeMode);
	}
}
