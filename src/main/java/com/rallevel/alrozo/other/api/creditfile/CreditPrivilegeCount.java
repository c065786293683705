/*
 * Groups three counts and a list of PrivilegeBean entries in one serializable bean; the fields are
 * independent, and nothing here checks that totalCount matches the list size.
 */
package com.rallevel.alrozo.other.api.creditfile;

import java.io.Serializable;
import java.util.List;

public class CreditPrivilegeCount implements Serializable {

	/**
	 * Integer rather than int, so each count stays null until set, and unboxing an unset one into
	 * an int throws NullPointerException.
	 */
	private Integer authCount;

	private List<PrivilegeBean> privilege;

	private Integer totalCount;

	private Integer unLockCount;

	public Integer getAuthCount() {
		return authCount;
	}

	public List<PrivilegeBean> getPrivilege() {
		return privilege;
	}

	public Integer getTotalCount() {
		return totalCount;
	}

	public Integer getUnLockCount() {
		return unLockCount;
	}

	public void setAuthCount(Integer authCount) {
		this.authCount = authCount;
	}

	public void setPrivilege(List<PrivilegeBean> privilege) {
		this.privilege = privilege;
	}

	public void setTotalCount(Integer totalCount) {
		this.totalCount = totalCount;
	}

	public void setUnLockCount(Integer unLockCount) {
		this.unLockCount = unLockCount;
	}

}
