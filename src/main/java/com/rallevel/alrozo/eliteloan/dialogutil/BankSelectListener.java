/*
 * Callback that receives the BankBean the user picked.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import com.rallevel.alrozo.other.api.eliteloan.BankBean;

/**
 *银行选择
 */
public interface BankSelectListener {

	void onBankSelected(BankBean bank);

}
