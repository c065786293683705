package com.alrozo.sdk.bean;

/**
 * The comparison part of a face comparison answer: its status ("OK" or an error code such as
 * NO_FACE_DETECTED) and the confidence that both faces are the same person, as text ("0.87").
 */
public class FaceRecognitionInfo {

	private String status;
	private String confidence;

	public FaceRecognitionInfo(String status, String confidence) {
		this.status = status;
		this.confidence = confidence;
	}

	public String getConfidence() {
		return confidence;
	}

	public String getStatus() {
		return status;
	}
}
