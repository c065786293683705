/*
 * Serializable bean for one elite-loan binding record: bank card details, customer and investor
 * ids, several whether-style status flags and a term type. Accessors only read and write their
 * field, with no validation.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

public class V4Data implements Serializable{

	/**
	 * Stream id fixed at 1; serialized copies made earlier fail to deserialize once this value
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	
	//银行卡ID
	private String bankCardId;
	//银行名称
	private String cardBank;
	//银行卡号
	private String cardNumber;
	//消费类型
	private String consumeType;
	//用户ID
	private String custId;
	//身份认证
	private int identityAuth;
	//资金方id
	private int investorId;
	//是否绑卡
	private int isBindBank;
	//是否绑担保卡
	private int isBindGuarantee;
	//是否设置支付密码
	private int isPayPwd;
	//是否通过审核
	private int isUnderWrite;
	//资金方logo
	private String logoUrl;
	/**
	 * Text tag with no conversion here; stored and returned exactly as given.
	 */
	private String tagInvestorDKbank;
	//贷款期限
	private int termType;
	
	public String getBankCardId() {
		return bankCardId;
	}
	public String getCardBank() {
		return cardBank;
	}
	/**
	 * The card number is a String, so leading zeros and long digit runs survive that an int would
	 * drop or overflow.
	 */
	public String getCardNumber() {
		return cardNumber;
	}
	public String getConsumeType() {
		return consumeType;
	}
	public String getCustId() {
		return custId;
	}
	public int getIdentityAuth() {
		return identityAuth;
	}
	/**
	 * investorId is an int here while V2Data keeps investorId as a String, so moving a value
	 * between them needs an explicit conversion.
	 */
	public int getInvestorId() {
		return investorId;
	}
	/**
	 * The int flags default to 0 when never set, so an unset flag reads the same as an explicit 0.
	 */
	public int getIsBindBank() {
		return isBindBank;
	}
	public int getIsBindGuarantee() {
		return isBindGuarantee;
	}
	public int getIsPayPwd() {
		return isPayPwd;
	}
	public int getIsUnderWrite() {
		return isUnderWrite;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public String getTagInvestorDKbank() {
		return tagInvestorDKbank;
	}
	/**
	 * termType is an int here but a String in V2Data, so copying between them needs a conversion.
	 */
	public int getTermType() {
		return termType;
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
	public void setConsumeType(String consumeType) {
		this.consumeType = consumeType;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}
	public void setIdentityAuth(int identityAuth) {
		this.identityAuth = identityAuth;
	}
	public void setInvestorId(int investorId) {
		this.investorId = investorId;
	}
	public void setIsBindBank(int isBindBank) {
		this.isBindBank = isBindBank;
	}
	public void setIsBindGuarantee(int isBindGuarantee) {
		this.isBindGuarantee = isBindGuarantee;
	}
	public void setIsPayPwd(int isPayPwd) {
		this.isPayPwd = isPayPwd;
	}
	public void setIsUnderWrite(int isUnderWrite) {
		this.isUnderWrite = isUnderWrite;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setTagInvestorDKbank(String tagInvestorDKbank) {
		this.tagInvestorDKbank = tagInvestorDKbank;
	}
	public void setTermType(int termType) {
		this.termType = termType;
	}
	
	
	
	
}
