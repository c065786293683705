package com.rallevel.alrozo.api.log;

import java.io.Serializable;

/**
 * 崩溃日志上报参数: who, on which device and app version, and the cause of the crash.
 */
public class CrashLogRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String phone;
	/** 手机型号 */
	private String model;
	private String osVersion;
	/** 屏幕分辨率 */
	private String resolution;
	private String softVersion;
	/** 运营商 */
	private String operator;
	private String imei;
	/** 崩溃原因 */
	private String cause;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public String getSoftVersion() {
		return softVersion;
	}

	public void setSoftVersion(String softVersion) {
		this.softVersion = softVersion;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getCause() {
		return cause;
	}

	public void setCause(String cause) {
		this.cause = cause;
	}

	@Override
	public String toString() {
		return "CrashLogRequest [name=" + name + ", phone=" + phone
				+ ", model=" + model + ", osVersion=" + osVersion
				+ ", resolution=" + resolution + ", softVersion="
				+ softVersion + ", operator=" + operator + ", imei=" + imei
				+ ", cause=" + cause + "]";
	}
}
