/*
 * Describes one privilege entry as a serializable bean of nullable Integer and String fields, each
 * with a plain getter and setter and no validation; CreditPrivilegeCount carries these in its
 * privilege list.
 */
package com.rallevel.alrozo.other.api.creditfile;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and any
 * added, removed or retyped field makes older serialized instances fail to deserialize.
 */
public class PrivilegeBean implements Serializable {

	/**
	 * Every numeric field is an Integer, so unset values are null; unboxing isActive or isUse into
	 * an int, or comparing them with == 1, throws NullPointerException while they are null.
	 */
	private Integer id;
	
	private Integer investorId;
	
	private Integer isActive;
	
	private Integer isUse;
	
	private Integer parentId;
	
	private Integer privilegeActiveCondition;
	
	private String privilegeCode;
	
	private String privilegeDesc;
	
	private String privilegeLogo;
	
	private String privilegeName;
	
	/**
	 * A nullable Integer, so a sort on it needs a rule for null entries, because Integer.compareTo
	 * throws NullPointerException when passed null.
	 */
	private Integer privilegeOrder;
	
	private String remindDesc;
	
	private Integer type;

	public Integer getId() {
		return id;
	}

	public Integer getInvestorId() {
		return investorId;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public Integer getIsUse() {
		return isUse;
	}

	public Integer getParentId() {
		return parentId;
	}

	public Integer getPrivilegeActiveCondition() {
		return privilegeActiveCondition;
	}

	public String getPrivilegeCode() {
		return privilegeCode;
	}

	public String getPrivilegeDesc() {
		return privilegeDesc;
	}

	public String getPrivilegeLogo() {
		return privilegeLogo;
	}

	public String getPrivilegeName() {
		return privilegeName;
	}

	public Integer getPrivilegeOrder() {
		return privilegeOrder;
	}

	public String getRemindDesc() {
		return remindDesc;
	}

	public Integer getType() {
		return type;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInvestorId(Integer investorId) {
		this.investorId = investorId;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	public void setIsUse(Integer isUse) {
		this.isUse = isUse;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setPrivilegeActiveCondition(Integer privilegeActiveCondition) {
		this.privilegeActiveCondition = privilegeActiveCondition;
	}

	public void setPrivilegeCode(String privilegeCode) {
		this.privilegeCode = privilegeCode;
	}

	public void setPrivilegeDesc(String privilegeDesc) {
		this.privilegeDesc = privilegeDesc;
	}

	public void setPrivilegeLogo(String privilegeLogo) {
		this.privilegeLogo = privilegeLogo;
	}

	public void setPrivilegeName(String privilegeName) {
		this.privilegeName = privilegeName;
	}

	public void setPrivilegeOrder(Integer privilegeOrder) {
		this.privilegeOrder = privilegeOrder;
	}

	public void setRemindDesc(String remindDesc) {
		this.remindDesc = remindDesc;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
