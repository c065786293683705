/*
 * Serializable holder for one elite-loan record: application status, credit and quota figures, the
 * chosen investor, qualification and term lists, and a group of grant entries. Each method only
 * reads or writes one field, with no checks or conversions, so values arrive exactly as a caller
 * or mapper set them. The three list fields start as empty ArrayLists, so their getters return a
 * non-null list until a setter passes null. Getters hand back the stored list itself, and setters
 * keep the reference they are given, so changes made through either side show up in this object.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 精英贷 数据 项
 * 
 */
public class V2Data implements Serializable{

	/**
	 * Fixed stream id; changing it makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 4281179193164160703L;

	private String actionName;
	private String actionUrl;
	
	/**
	 * Primitive int fields such as age, freeze, passOverdueRate and time read 0 when never set, so
	 * 0 cannot be told apart from a missing value.
	 */
	private int age;
	
	//支持的申请条件
	private String applyCondition;
	//申请提示
	private String applyTip;
	//认证结果
	private String authResult;
	//授信金额
	private String cashQuota;
	private String city;
	//消费状态
	private String consumeStatus;
	/**
	 * Amounts like credit, cashQuota and examineAmount are kept as text; no parsing happens here,
	 * so a caller doing arithmetic must parse them and handle bad or null strings itself.
	 */
	private String credit;
	//审核结果
	private String creditResult;
	private String currentAvailQuota;
	private String customerType;
	private String description;
	//审核结果描述
	private String descriptionDetail;
	//审核额度
	private String examineAmount;
	//是否被冻结
	private int freeze;
	//最优资金方编号
	private String investorCode;
	//最优资金方ID
	private String investorId;
	//最优资金方名字
	private String investorName;
	/**
	 * Kept as a String rather than a boolean, so any test on it is a string comparison done by the
	 * caller.
	 */
	private String isStraight;
	private String logoUrl;
	private String name;
	//可代扣逾期率
	private int passOverdueRate;
	//POP最优资金方logo
	private String popLogoUrl;
	//资质条件列表
	private List<QualifyBean> qualifyList = new ArrayList<QualifyBean>();
	
	/**
	 * quotaMin and quotaMax are independent strings; nothing here keeps min at or below max.
	 */
	private String quotaMax;
	private String quotaMin;
	private String rejectMsg;
	//还款状态
	private String repaymentStatus;
	private String sex;
	//精英贷状态
	private String status;
	//最优期限
	private String termType;
	//可选期数
	private List<String> terms = new ArrayList<String>() ;
	private int time;
	// 组资金方 信息
	private List<GrantListBean> groupGrant = new ArrayList<GrantListBean>();

	public String getActionName() {
		return actionName;
	}

	public String getActionUrl() {
		return actionUrl;
	}

	public int getAge() {
		return age;
	}

	public String getApplyCondition() {
		return applyCondition;
	}

	public String getApplyTip() {
		return applyTip;
	}

	public String getAuthResult() {
		return authResult;
	}

	public String getCashQuota() {
		return cashQuota;
	}

	public String getCity() {
		return city;
	}

	public String getConsumeStatus() {
		return consumeStatus;
	}

	public String getCredit() {
		return credit;
	}

	public String getCreditResult() {
		return creditResult;
	}

	public String getCurrentAvailQuota() {
		return currentAvailQuota;
	}

	public String getCustomerType() {
		return customerType;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionDetail() {
		return descriptionDetail;
	}

	public String getExamineAmount() {
		return examineAmount;
	}

	/**
	 * Returns 0 both when the value was never set and when it was explicitly set to 0.
	 */
	public int getFreeze() {
		return freeze;

	}

	/**
	 * Returns the live list, not a copy; adding to it changes this record, and it is null if
	 * setGroupGrant was given null.
	 */
	public List<GrantListBean> getGroupGrant() {
		return groupGrant;
	}

	public String getInvestorCode() {
		return investorCode;
	}

	public String getInvestorId() {
		return investorId;
	}

	public String getInvestorName() {
		return investorName;
	}

	public String getIsStraight() {
		return isStraight;
	}
	
	public String getLogoUrl() {
		return logoUrl;
	}

	public String getName() {
		return name;
	}

	public int getPassOverdueRate() {
		return passOverdueRate;
	}

	public String getPopLogoUrl() {
		return popLogoUrl;
	}

	/**
	 * Returns the stored list itself, so edits made by the caller land in this record.
	 */
	public List<QualifyBean> getQualifyList() {
		return qualifyList;
	}

	public String getQuotaMax() {
		return quotaMax;
	}

	public String getQuotaMin() {
		return quotaMin;
	}

	public String getRejectMsg() {
		return rejectMsg;
	}

	public String getRepaymentStatus() {
		return repaymentStatus;
	}

	public String getSex() {
		return sex;
	}

	public String getStatus() {
		return status;
	}

	public String getTermType() {
		return termType;
	}

	/**
	 * Returns the stored terms list; it is an empty list, not null, unless setTerms replaced it
	 * with null.
	 */
	public List<String> getTerms() {
		return terms;
	}

	public int getTime() {
		return time;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public void setActionUrl(String actionUrl) {
		this.actionUrl = actionUrl;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setApplyCondition(String applyCondition) {
		this.applyCondition = applyCondition;
	}

	public void setApplyTip(String applyTip) {
		this.applyTip = applyTip;
	}

	public void setAuthResult(String authResult) {
		this.authResult = authResult;
	}

	public void setCashQuota(String cashQuota) {
		this.cashQuota = cashQuota;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConsumeStatus(String consumeStatus) {
		this.consumeStatus = consumeStatus;
	}

	public void setCredit(String credit) {
		this.credit = credit;
	}

	public void setCreditResult(String creditResult) {
		this.creditResult = creditResult;
	}

	public void setCurrentAvailQuota(String currentAvailQuota) {
		this.currentAvailQuota = currentAvailQuota;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDescriptionDetail(String descriptionDetail) {
		this.descriptionDetail = descriptionDetail;
	}

	public void setExamineAmount(String examineAmount) {
		this.examineAmount = examineAmount;
	}

	public void setFreeze(int freeze) {
		this.freeze = freeze;
	}

	/**
	 * Replaces the empty default with the caller's list reference; later edits by the caller show
	 * through getGroupGrant.
	 */
	public void setGroupGrant(List<GrantListBean> groupGrant) {
		this.groupGrant = groupGrant;
	}

	public void setInvestorCode(String investorCode) {
		this.investorCode = investorCode;
	}

	public void setInvestorId(String investorId) {
		this.investorId = investorId;
	}

	public void setInvestorName(String investorName) {
		this.investorName = investorName;
	}

	public void setIsStraight(String isStraight) {
		this.isStraight = isStraight;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassOverdueRate(int passOverdueRate) {
		this.passOverdueRate = passOverdueRate;
	}

	public void setPopLogoUrl(String popLogoUrl) {
		this.popLogoUrl = popLogoUrl;
	}

	/**
	 * Stores the given reference; passing null discards the empty default and makes getQualifyList
	 * return null.
	 */
	public void setQualifyList(List<QualifyBean> qualifyList) {
		this.qualifyList = qualifyList;
	}

	public void setQuotaMax(String quotaMax) {
		this.quotaMax = quotaMax;
	}

	public void setQuotaMin(String quotaMin) {
		this.quotaMin = quotaMin;
	}

	public void setRejectMsg(String rejectMsg) {
		this.rejectMsg = rejectMsg;
	}

	public void setRepaymentStatus(String repaymentStatus) {
		this.repaymentStatus = repaymentStatus;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTermType(String termType) {
		this.termType = termType;
	}

	/**
	 * Stores the caller's list as is; order and duplicates are kept exactly as supplied.
	 */
	public void setTerms(List<String> terms) {
		this.terms = terms;
	}

	public void setTime(int time) {
		this.time = time;
	}
	
	
	
	
	
	
}
