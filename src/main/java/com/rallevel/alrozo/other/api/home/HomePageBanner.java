/*
 * Serializable holder for one banner: an image URL, a link URL and an extension string, set and
 * read without checks.
 */
package com.rallevel.alrozo.other.api.home;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape, and changing its
 * members breaks older serialized copies.
 */
public class HomePageBanner implements Serializable {

	private String bannerUrl;
	private String extension;
	private String url;

	public String getBannerUrl() {
		return bannerUrl;
	}

	public String getExtension() {
		return extension;
	}

	public String getUrl() {
		return url;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
