/*
 * Wraps a list of BankBean entries; the list starts empty, so getBanklist returns a non-null list
 * until setBanklist is given null.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 银行列表
 */
public class BankListBean implements Serializable {
	private List<BankBean> banklist = new ArrayList<BankBean>();

	public List<BankBean> getBanklist() {
		return banklist;
	}

	public void setBanklist(List<BankBean> banklist) {
		this.banklist = banklist;
	}

}
