package com.rallevel.alrozo.api.taobao;

import java.io.Serializable;

/**
 * 淘宝登录cookie, kept as JSON in the common cache; each value is sent as a request header of
 * the same name.
 */
public class TaobaoReqCookie implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String domain;
	private String path;
	private String version;
	private String commentUrl;
	private String comment;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCommentUrl() {
		return commentUrl;
	}

	public void setCommentUrl(String commentUrl) {
		this.commentUrl = commentUrl;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public String toString() {
		return "TaobaoReqCookie [name=" + name + ", domain=" + domain
				+ ", path=" + path + ", version=" + version + ", commentUrl="
				+ commentUrl + ", comment=" + comment + "]";
	}

}
