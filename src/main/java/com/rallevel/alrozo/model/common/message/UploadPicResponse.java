/*
 * Pairs the shared Response status fields with one UploadPicResponseData payload. Its toString is
 * inherited, so the payload is not printed.
 */
package com.rallevel.alrozo.model.common.message;

public class UploadPicResponse extends Response {

	private static final long serialVersionUID = 6175477318486999837L;

	private UploadPicResponseData data;

	public UploadPicResponseData getData() {
		return data;
	}

	public void setData(UploadPicResponseData data) {
		this.data = data;
	}
	
}
