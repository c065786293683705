/*
 * Carries the bank list as the data part of BankListResult; the list starts empty, and setBanklist
 * stores the given list reference without copying it.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankListDataBean implements Serializable {
	/**
	 * 银行列表信息
	 */
	private List<BankBean> banklist = new ArrayList<BankBean>();

	public List<BankBean> getBanklist() {
		return banklist;
	}

	public void setBanklist(List<BankBean> banklist) {
		this.banklist = banklist;
	}

}
