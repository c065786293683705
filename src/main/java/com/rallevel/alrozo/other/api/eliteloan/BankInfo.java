/*
 * Holds a bank card reply: customer id, error text and success flag, with the card count, card
 * type and card list nested in Data.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BankInfo implements Serializable {
	public String custId;
	public String errorDescription;
	public String successful;
	public Data data;

	/**
	 * Static nested, so it can be created without a BankInfo; its int flags read 0 until set.
	 */
	public static class CustomerCardList implements Serializable {
		public String accountName;
		public String cardNo;
		public int bankId;
		public String bankCode;
		public String bankName;
		public int isValid;
		public String branchBank;
		public String bankCity;
		public int defaultPay;
		public int defaultRepay;
		public int defaultCash;
		public int checkWay;
		public int id;
		public String telephone;
		public int tagPay;
		public int tagRepay;
		public int tagCash;
		public String identNumber;
		public int validateResult;
		public String validateTime;
		public String createTime;
		public String logoUrl;
		public String grayLogoUrl;
		public int authStatus;
		public int zeroPurse;
		public int cardType;
		public String cityCode;
		public String tagInvestorDKbank;
		public int isDefault;

	}

	/**
	 * An inner class, so each instance needs an enclosing BankInfo and is created as info.new
	 * Data().
	 */
	public class Data implements Serializable {

		/**
		 * 绑定的数目
		 */
		public int cardsCount;

		/**
		 * 卡类型
		 */
		public int cardType;

		/**
		 * 绑定的一些卡信息
		 */
		public List<CustomerCardList> customerCardList;

		/**
		 * The list starts empty; cardsCount is set on its own and can differ from the list's size.
		 */
		public Data() {
			this.customerCardList = new ArrayList<CustomerCardList>();
		}

	}
}
