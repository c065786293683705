/*
 * Serializable bean for one task entry that mixes nullable Integer flags, strings and one
 * primitive boolean, each passed through its getter and setter unchanged.
 */
package com.rallevel.alrozo.other.api.creditfile;

import java.io.Serializable;

public class PrivilegeTaskBean implements Serializable {

	private String grantCode;
	
	private Integer id;
	
	/**
	 * isDefault, isHigh and isUse are Integer and may be null, and unboxing a null one throws
	 * NullPointerException.
	 */
	private Integer isDefault;
	
	/**
	 * The accessors are isExpired() and setExpired(), so JavaBeans introspection names this
	 * property expired rather than isExpired; it defaults to false.
	 */
	private boolean isExpired;
	
	private Integer isHigh;
	
	private Integer isUse;
	
	private String redirectUrl;
	
	private String taskDesc;
	
	private String taskLogo;
	
	private String taskName;
	
	/**
	 * A String, so ordering by it is lexicographic: "10" sorts before "9" unless the value is
	 * parsed to a number first.
	 */
	private String taskOrder;

	public String getGrantCode() {
		return grantCode;
	}

	public Integer getId() {
		return id;
	}

	public Integer getIsDefault() {
		return isDefault;
	}

	public Integer getIsHigh() {
		return isHigh;
	}

	public Integer getIsUse() {
		return isUse;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public String getTaskDesc() {
		return taskDesc;
	}

	public String getTaskLogo() {
		return taskLogo;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getTaskOrder() {
		return taskOrder;
	}

	public boolean isExpired() {
		return isExpired;
	}

	public void setExpired(boolean isExpired) {
		this.isExpired = isExpired;
	}

	public void setGrantCode(String grantCode) {
		this.grantCode = grantCode;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public void setIsHigh(Integer isHigh) {
		this.isHigh = isHigh;
	}

	public void setIsUse(Integer isUse) {
		this.isUse = isUse;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public void setTaskDesc(String taskDesc) {
		this.taskDesc = taskDesc;
	}

	public void setTaskLogo(String taskLogo) {
		this.taskLogo = taskLogo;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setTaskOrder(String taskOrder) {
		this.taskOrder = taskOrder;
	}

}
