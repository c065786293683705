package com.alrozo.sdk.bean;

/**
 * Answer of the ID card (watermark) verification, read with Gson:
 * {"message":…,"data":{"id_card_verify":[{"origin":{"result":{"photo_base64":…}}}]}}.
 */
public class IdCardEntity {

	private String message;
	private IdCardData data;

	public IdCardData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}
}
