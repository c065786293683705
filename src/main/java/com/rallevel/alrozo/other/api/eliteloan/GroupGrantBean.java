/*
 * Nests GrantListBean groups with an overall count String; unlike GrantListBean, grantCount starts
 * null, while groupGrant starts as an empty list that setGroupGrant replaces by reference.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善信息和资料认证
 */
public class GroupGrantBean implements Serializable {
	private String grantCount;
	private List<GrantListBean> groupGrant = new ArrayList<GrantListBean>();

	public String getGrantCount() {
		return grantCount;
	}

	public List<GrantListBean> getGroupGrant() {
		return groupGrant;
	}

	public void setGrantCount(String grantCount) {
		this.grantCount = grantCount;
	}

	public void setGroupGrant(List<GrantListBean> groupGrant) {
		this.groupGrant = groupGrant;
	}

}
