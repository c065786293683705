package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

/**上传头像返回Data对象*/
public class UploadPicResponseData implements Serializable {

	private static final long serialVersionUID = 1L;

	// 头像相对路径，拼在图片服务器地址之后
	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	@Override
	public String toString() {
		return "UploadPicResponseData [path=" + path + "]";
	}
}
