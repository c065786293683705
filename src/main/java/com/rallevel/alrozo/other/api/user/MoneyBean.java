package com.rallevel.alrozo.other.api.user;

/**
 * data of the balance request: the wallet amount in yuan, shown as text (12.5 gives 12.5).
 */
public class MoneyBean {
	private double amount;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

}
