// Stand-in for xUtils' com.lidroid.xutils.http.client.multipart.content.FileBody (xUtils 2 is not
// served by any registry): a file part of a multipart body, written by Apache httpmime.
package com.lidroid.xutils.http.client.multipart.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {

	public FileBody(File file) {
		super(file);
	}
}
