/*
 * Callbacks for the bank card dialog's add row and for a tapped card.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import com.rallevel.alrozo.other.api.eliteloan.BankInfo;

public interface HBankInfoListener {

	void onAddClickListener();
	void onBankListItemClick(BankInfo.CustomerCardList card);
}
