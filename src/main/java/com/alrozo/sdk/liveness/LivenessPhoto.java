/*
 * A serializable holder for four strings, one per liveness action (nod, head shake, blink, open
 * mouth), with plain getters and setters. Any of the fields may be null.
 */
package com.alrozo.sdk.liveness;

import java.io.Serializable;

public class LivenessPhoto implements Serializable{

	private static final long serialVersionUID = 1L;
	private String nodPhoto;
	private String shakeHeadPhoto;
	private String blinkPhoto;
	private String openMouthPhoto;
	
	public String getBlinkPhoto() {
		return blinkPhoto;
	}
	public String getNodPhoto() {
		return nodPhoto;
	}
	public String getOpenMouthPhoto() {
		return openMouthPhoto;
	}
	public String getShakeHeadPhoto() {
		return shakeHeadPhoto;
	}
	public void setBlinkPhoto(String blinkPhoto) {
		this.blinkPhoto = blinkPhoto;
	}
	public void setNodPhoto(String nodPhoto) {
		this.nodPhoto = nodPhoto;
	}
	public void setOpenMouthPhoto(String openMouthPhoto) {
		this.openMouthPhoto = openMouthPhoto;
	}
	public void setShakeHeadPhoto(String shakeHeadPhoto) {
		this.shakeHeadPhoto = shakeHeadPhoto;
	}
	@Override
	public String toString() {
		return "LivenessPhoto [nodPhoto=" + nodPhoto + ", shakeHeadPhoto="
				+ shakeHeadPhoto + ", blinkPhoto=" + blinkPhoto
				+ ", openMouthPhoto=" + openMouthPhoto + "]";
	}
	
}
