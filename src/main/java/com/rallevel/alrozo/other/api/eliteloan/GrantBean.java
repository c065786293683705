/*
 * Describes one authorization item together with the step it belongs to: the step's id, order,
 * name and logo, the item's type id, name, order and enable flag, and its owner, result and link.
 * Every field is a String except authResult, an int. Getters and setters only read and write their
 * own fields, with no checks or conversions.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import java.io.Serializable;

/**
 * 完善信息和资料认证
 */
public class GrantBean implements Serializable {

	/**
	 * With this fixed value, instances serialized earlier still deserialize after compatible
	 * edits; changing it makes those instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3008425155424596604L;
	/**
	 * 战斗点   表示未完成 ，1表示全部完成 2 表示部分完成
	 */
	private String fightId;
	/**
	 * 战斗顺序
	 */
	private String fightOrder;

	
	private String logoUrl;
	/**
	 * 资料类型
	 注册类型  （1 公积金 2 社保 3运营商 4学信    5：银行卡）
	 */
	private String grantId;
	/**
	 * 战斗名
	 */
	private String fightName;
	/**
	 * 战斗logo
	 */
	private String fightLogo;
	/**
	 * 授权名
	 */
	private String grantName;
	/**
	 * 授权顺序
	 */
	private String grantOrder;
	/**
	 * 启用
	 */
	private String isUse;
	/**
	 * 验证码id（需要更新验证码插入验证码库返回ID，不需要更新改ID不存在时修改成0）
	 */
	private String grantCode;
	/**
	 * 客户ID
	 */
	private String investorId;
	
	private String isRequire;
	/**
	 * The only primitive field, so it reads 0 rather than null when no value was set.
	 */
	private int authResult;
	private String id;
	private String createTime;
	/**
	 * 认证地址
	 */
	private String authUrl;
	public int getAuthResult() {
		return authResult;
	}
	public String getAuthUrl() {
		return authUrl;
	}
	public String getCreateTime() {
		return createTime;
	}
	public String getFightId() {
		return fightId;
	}
	public String getFightLogo() {
		return fightLogo;
	}
	public String getFightName() {
		return fightName;
	}
	public String getFightOrder() {
		return fightOrder;
	}
	public String getGrantCode() {
		return grantCode;
	}
	public String getGrantId() {
		return grantId;
	}
	public String getGrantName() {
		return grantName;
	}
	public String getGrantOrder() {
		return grantOrder;
	}
	public String getId() {
		return id;
	}
	public String getInvestorId() {
		return investorId;
	}
	public String getIsRequire() {
		return isRequire;
	}
	public String getIsUse() {
		return isUse;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setAuthResult(int authResult) {
		this.authResult = authResult;
	}
	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public void setFightId(String fightId) {
		this.fightId = fightId;
	}
	public void setFightLogo(String fightLogo) {
		this.fightLogo = fightLogo;
	}
	public void setFightName(String fightName) {
		this.fightName = fightName;
	}
	public void setFightOrder(String fightOrder) {
		this.fightOrder = fightOrder;
	}
	public void setGrantCode(String grantCode) {
		this.grantCode = grantCode;
	}
	public void setGrantId(String grantId) {
		this.grantId = grantId;
	}
	public void setGrantName(String grantName) {
		this.grantName = grantName;
	}
	public void setGrantOrder(String grantOrder) {
		this.grantOrder = grantOrder;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInvestorId(String investorId) {
		this.investorId = investorId;
	}
	public void setIsRequire(String isRequire) {
		this.isRequire = isRequire;
	}
	public void setIsUse(String isUse) {
		this.isUse = isUse;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	
}
