/*
 * Groups GrantBean items with a count kept as a String; grants starts as an empty list and
 * grantCount as "0", and neither is recomputed from the other.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 完善信息和资料认证
 */
public class GrantListBean implements Serializable {
	private List<GrantBean> grants = new ArrayList<GrantBean>();
	private String grantCount = "0";

	public String getGrantCount() {
		return grantCount;
	}

	public List<GrantBean> getGrants() {
		return grants;
	}

	public void setGrantCount(String grantCount) {
		this.grantCount = grantCount;
	}

	public void setGrants(List<GrantBean> grants) {
		this.grants = grants;
	}

}
