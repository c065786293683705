/*
 * Holds one registration-flow tracking record as nineteen private strings: client, customer
 * groups, dates and times, failure cause, device identifier, finish flag, mobile number, network
 * type, organization, OS, session, source and sub-source, status, step and token. Each field has a
 * plain getter and setter with no checks or conversion, and the class has no toString.
 */
package com.rallevel.alrozo.other.api.bi;

import java.io.Serializable;

/**
 * Serializable without a declared serialVersionUID, so the JVM derives one from the class
 * structure, and adding or removing members changes it.
 */
public class BIRegisterBean implements Serializable {

	private String client;

	private String customerGroups;

	/**
	 * date and time are kept apart from endDate and endTime; nothing here parses or orders them.
	 */
	private String date;

	private String endDate;

	private String endTime;

	private String failCause;

	private String imeiIdfa;

	/**
	 * isFinash is a String flag that nothing here limits to particular values, and its accessor
	 * names, and so its bean property name, follow this spelling.
	 */
	private String isFinash;

	private String mobile;

	/**
	 * Unlike the int netType in BIEntity, this one is a String, so values pass through as text
	 * with no range check.
	 */
	private String netType;

	private String organization;

	private String os;

	private String sessionId;

	private String source;

	private String status;

	private String step;

	private String subSource;

	private String time;

	private String token;

	public String getClient() {
		return client;
	}

	public String getCustomerGroups() {
		return customerGroups;
	}

	public String getDate() {
		return date;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFailCause() {
		return failCause;
	}

	public String getImeiIdfa() {
		return imeiIdfa;
	}

	public String getIsFinash() {
		return isFinash;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNetType() {
		return netType;
	}

	public String getOrganization() {
		return organization;
	}

	public String getOs() {
		return os;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSource() {
		return source;
	}

	public String getStatus() {
		return status;
	}

	public String getStep() {
		return step;
	}

	public String getSubSource() {
		return subSource;
	}

	public String getTime() {
		return time;
	}

	public String getToken() {
		return token;
	}

	public void setClient(String client) {
		this.client = client;
	}

	public void setCustomerGroups(String customerGroups) {
		this.customerGroups = customerGroups;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFailCause(String failCause) {
		this.failCause = failCause;
	}

	public void setImeiIdfa(String imeiIdfa) {
		this.imeiIdfa = imeiIdfa;
	}

	public void setIsFinash(String isFinash) {
		this.isFinash = isFinash;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNetType(String netType) {
		this.netType = netType;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public void setSubSource(String subSource) {
		this.subSource = subSource;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
