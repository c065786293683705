/*
 * Wraps a list of QualifyBean results; the list starts empty and setQualifyList stores the given
 * list reference. The fixed serialVersionUID of 1 keeps serialized forms compatible until it is
 * changed.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户提交操作
 */
public class QualifyListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 授权结果数组
	 */
	private List<QualifyBean> qualifyList = new ArrayList<QualifyBean>();

	/**
	 * 授权结果数组
	 */
	public List<QualifyBean> getQualifyList() {
		return qualifyList;
	}

	/**
	 * 授权结果数组
	 */
	public void setQualifyList(List<QualifyBean> qualifyList) {
		this.qualifyList = qualifyList;
	}

}
