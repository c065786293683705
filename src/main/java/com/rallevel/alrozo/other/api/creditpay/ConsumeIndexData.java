/*
 * Carries the data for a consume (spend) screen: card and bank details, amount limits, term
 * choices and several yes/no style flags. It is the data payload that ConsumeIndexResult wraps.
 * Every member is a plain getter or setter with no checks or conversions. Amounts are kept as
 * text, so any numeric comparison or arithmetic is left to the caller, who must parse them first.
 */
package com.rallevel.alrozo.other.api.creditpay;

import java.io.Serializable;
import java.util.List;

public class ConsumeIndexData implements Serializable {

	private String bankCardId;
	
	private String cardBank;
	
	private String cardNumber;
	
	/**
	 * The setter stores the caller's list reference and the getter hands the same reference back,
	 * so changes made through either side show up in this object. The same holds for chooseAmounts
	 * and terms.
	 */
	private List<String> cashArea;
	
	private List<String> chooseAmounts;
	
	/**
	 * The maximum and minimum are plain strings, so nothing here checks that they are numeric or
	 * that min is not above max.
	 */
	private String consumeMaxAmount;
	
	private String consumeMinAmount;
	
	private String consumeType;
	
	private String custId;
	
	private String investorCode;
	
	private String investorId;
	
	/**
	 * Most is-style flags are Strings and stay null when unset, which is how a missing value can
	 * be told apart from an explicit one.
	 */
	private String isBindBank;
	
	private String isBindGuarantee;
	
	/**
	 * Unlike the String flags, this is a primitive int, so it reads as 0 when never set and cannot
	 * be told apart from an explicit 0.
	 */
	private int isPayPwd;
	
	private String isSupplyBank;
	
	private String isUnderWrite;
	
	private String logoUrl;
	
	private String tagInvestorDKbank;
	
	private String termType;
	
	private List<String> terms;
	
	/**
	 * Held as text like the other amounts, so the caller must parse it before comparing it with
	 * consumeMaxAmount or consumeMinAmount.
	 */
	private String usebleAmount;

	public String getBankCardId() {
		return bankCardId;
	}

	public String getCardBank() {
		return cardBank;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public List<String> getCashArea() {
		return cashArea;
	}

	public List<String> getChooseAmounts() {
		return chooseAmounts;
	}

	public String getConsumeMaxAmount() {
		return consumeMaxAmount;
	}

	public String getConsumeMinAmount() {
		return consumeMinAmount;
	}

	public String getConsumeType() {
		return consumeType;
	}

	public String getCustId() {
		return custId;
	}

	public String getInvestorCode() {
		return investorCode;
	}

	public String getInvestorId() {
		return investorId;
	}

	public String getIsBindBank() {
		return isBindBank;
	}

	public String getIsBindGuarantee() {
		return isBindGuarantee;
	}

	public int getIsPayPwd() {
		return isPayPwd;
	}

	public String getIsSupplyBank() {
		return isSupplyBank;
	}

	public String getIsUnderWrite() {
		return isUnderWrite;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getTagInvestorDKbank() {
		return tagInvestorDKbank;
	}

	public String getTermType() {
		return termType;
	}

	public List<String> getTerms() {
		return terms;
	}

	public String getUsebleAmount() {
		return usebleAmount;
	}

	public void setBankCardId(String bankCardId) {
		this.bankCardId = bankCardId;
	}

	public void setCardBank(String cardBank) {
		this.cardBank = cardBank;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public void setCashArea(List<String> cashArea) {
		this.cashArea = cashArea;
	}

	public void setChooseAmounts(List<String> chooseAmounts) {
		this.chooseAmounts = chooseAmounts;
	}

	public void setConsumeMaxAmount(String consumeMaxAmount) {
		this.consumeMaxAmount = consumeMaxAmount;
	}

	public void setConsumeMinAmount(String consumeMinAmount) {
		this.consumeMinAmount = consumeMinAmount;
	}

	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}

	public void setCustId(String custId) {
		this.custId = custId;
	}

	public void setInvestorCode(String investorCode) {
		this.investorCode = investorCode;
	}

	public void setInvestorId(String investorId) {
		this.investorId = investorId;
	}

	public void setIsBindBank(String isBindBank) {
		this.isBindBank = isBindBank;
	}

	public void setIsBindGuarantee(String isBindGuarantee) {
		this.isBindGuarantee = isBindGuarantee;
	}

	public void setIsPayPwd(int isPayPwd) {
		this.isPayPwd = isPayPwd;
	}

	public void setIsSupplyBank(String isSupplyBank) {
		this.isSupplyBank = isSupplyBank;
	}

	public void setIsUnderWrite(String isUnderWrite) {
		this.isUnderWrite = isUnderWrite;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setTagInvestorDKbank(String tagInvestorDKbank) {
		this.tagInvestorDKbank = tagInvestorDKbank;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}

	public void setTerms(List<String> terms) {
		this.terms = terms;
	}

	public void setUsebleAmount(String usebleAmount) {
		this.usebleAmount = usebleAmount;
	}
	
}
