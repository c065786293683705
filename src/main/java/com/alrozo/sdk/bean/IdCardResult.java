package com.alrozo.sdk.bean;

/**
 * The verification result: the ID card photo (watermarked in debug mode) as Base64 text, empty
 * when the source has no photo for that number and name.
 */
public class IdCardResult {

	private String photo_base64;

	public String getPhoto_base64() {
		return photo_base64;
	}
}
