/*
 * Carries the reply to the home page index request. It wraps a nested HomePageIndexResponseData
 * holding the user's account state, credit figures, withdrawal flags, profile details and app
 * upgrade information. The outer class only holds and prints the payload, and all values in the
 * payload are plain getter/setter pairs. Most yes/no flags are ints using 1 and 0, while freeze is
 * a boolean and isForce is a string.
 */
package com.rallevel.alrozo.model.common.message;

/**
 * Unlike several sibling responses, this class declares no serialVersionUID.
 */
public class HomePageIndexResponse extends Response {

	private HomePageIndexResponseData data;

	public HomePageIndexResponseData getData() {
		return data;
	}

	public void setData(HomePageIndexResponseData data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Prints only the payload and leaves out the fields inherited from Response.
		return "HomePageIndexResponse [data=" + data + "]";
	}

	/**
	 * Declared static so it can be created without an enclosing HomePageIndexResponse instance.
	 */
	public static class HomePageIndexResponseData {

		/**是否冻结:true 冻结*/
		private boolean freeze;
		/**下载地址*/
		private String dowmloadUrl;
		/** qpFlag: 1-已完成预授信 0-未完成预授信**/
		private int qpFlag;
		/** extractFlag: 1-已提现 0-未提现**/
		private int extractFlag;
		/** 裸贷金额 */
		private double avgCreditAmount;
		/** 芝麻分 */
		private double avgWeScore;
		/** tkFlag: 1-可提现 0-不可提现**/
		private int tkFlag;
		/** weScore: 芝麻分 */
		private double weScore;
		/** tkCount: 我要提现按钮显示的数字 */
		private int tkCount;
		/**福利标识：0-无福利 1-显示福利的聚合页面*/
		private int welfareFlag;
		/**授信流程 0-流程尚未开始，1-身份认证，2-芝麻认证，3-个人信息，4-工作信息，5-联系信息，6-审核中，7-审核失败，8-审核通过，9-油卡审核中，10-油卡审核失败，11-油卡个人信息，12-油卡审核通过 */
		private int process;
		/**搭售优惠标识 0-不允许搭售  1-允许搭售*/
		private int promoteFlag;
		
		/**个人头像地址*/
		private String headPicPath;
		
		/**用户当前状态*/
		private int status;
		
		/**性别 F 女 M 男*/
		private String sex;
		
		/**活动倒计时*/
		private String minutes;
		
		/** 裸贷用户批复额度 */
		private double creditAmount;
		
		/**用户姓名*/
		private String name;
		
		/**身份证号*/
		private String idcard;
		
		/** 是否是第一次进入首页 */
		private int isFirstEnter;
		
        // isLogin: 1-已登录  0-未登录
        private int isLogin;
        
        /** 版本描述*/
        private String versionDesc;
        
        /** 最新版本 */
        private String version_code;
        
        /** 版本名称 */
        private String version_name;
        
        /** 是否需要强制升级 */
        private String isForce;


		/**
		 * Uses the boolean "is" getter form, unlike the other flags, which are ints.
		 */
		public boolean isFreeze() {
			return freeze;
		}

		public void setFreeze(boolean freeze) {
			this.freeze = freeze;
		}

		/**
		 * The field name is spelled dowmloadUrl, and the getter and setter follow that spelling.
		 */
		public String getDowmloadUrl() {
			return dowmloadUrl;
		}

		public void setDowmloadUrl(String dowmloadUrl) {
			this.dowmloadUrl = dowmloadUrl;
		}

		public String getVersionDesc() {
			return versionDesc;
		}

		public void setVersionDesc(String versionDesc) {
			this.versionDesc = versionDesc;
		}

		/**
		 * version_code and version_name are strings, so comparing them with an installed version
		 * means parsing them first.
		 */
		public String getVersion_code() {
			return version_code;
		}

		public void setVersion_code(String version_code) {
			this.version_code = version_code;
		}

		public String getVersion_name() {
			return version_name;
		}

		public void setVersion_name(String version_name) {
			this.version_name = version_name;
		}

		/**
		 * isForce is text rather than a boolean, so callers test its string value.
		 */
		public String getIsForce() {
			return isForce;
		}

		public void setIsForce(String isForce) {
			this.isForce = isForce;
		}

		/**
		 * Holds the identity card number as a plain string.
		 */
		public String getIdcard() {
			return idcard;
		}

		public void setIdcard(String idcard) {
			this.idcard = idcard;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * avgCreditAmount and creditAmount are separate fields: the first is the average amount,
		 * and the second is the amount approved for this user.
		 */
		public double getAvgCreditAmount() {
			return avgCreditAmount;
		}

		public void setAvgCreditAmount(double avgCreditAmount) {
			this.avgCreditAmount = avgCreditAmount;
		}

		/**
		 * avgWeScore is the average score, while weScore further down holds this user's own score.
		 */
		public double getAvgWeScore() {
			return avgWeScore;
		}

		public void setAvgWeScore(double avgWeScore) {
			this.avgWeScore = avgWeScore;
		}

		/**
		 * extractFlag records whether a withdrawal has already happened, while tkFlag says whether
		 * one is allowed now, so the two can differ. For example, extractFlag 0 with tkFlag 1
		 * means nothing has been withdrawn yet but withdrawal is open.
		 */
		public int getExtractFlag() {
			return extractFlag;
		}

		public void setExtractFlag(int extractFlag) {
			this.extractFlag = extractFlag;
		}

		/**
		 * Login state is an int, 1 or 0, not a boolean.
		 */
		public int getIsLogin() {
			return isLogin;
		}

		public void setIsLogin(int isLogin) {
			this.isLogin = isLogin;
		}

		public int getQpFlag() {
			return qpFlag;
		}

		public void setQpFlag(int qpFlag) {
			this.qpFlag = qpFlag;
		}

		/**
		 * tkCount is the number shown on the withdraw button, and it is separate from tkFlag.
		 */
		public int getTkCount() {
			return tkCount;
		}

		public void setTkCount(int tkCount) {
			this.tkCount = tkCount;
		}

		public int getTkFlag() {
			return tkFlag;
		}

		public void setTkFlag(int tkFlag) {
			this.tkFlag = tkFlag;
		}

		public double getWeScore() {
			return weScore;
		}

		public void setWeScore(double weScore) {
			this.weScore = weScore;
		}

		public int getWelfareFlag() {
			return welfareFlag;
		}

		public void setWelfareFlag(int welfareFlag) {
			this.welfareFlag = welfareFlag;
		}

		/**
		 * Returns the raw step code from the field's table. For example, 6 means under review and
		 * 8 means approved, with codes 9 to 12 covering the oil card flow.
		 */
		public int getProcess() {
			return process;
		}

		public void setProcess(int process) {
			this.process = process;
		}

		/**
		 * An int flag: 1 allows bundled offers, 0 does not.
		 */
		public int getPromoteFlag() {
			return promoteFlag;
		}

		public void setPromoteFlag(int promoteFlag) {
			this.promoteFlag = promoteFlag;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getHeadPicPath() {
			return headPicPath;
		}

		public void setHeadPicPath(String headPicPath) {
			this.headPicPath = headPicPath;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		/**
		 * The countdown is kept as text, not as a number.
		 */
		public String getMinutes() {
			return minutes;
		}

		public void setMinutes(String minutes) {
			this.minutes = minutes;
		}

		public double getCreditAmount() {
			return creditAmount;
		}

		public void setCreditAmount(double creditAmount) {
			this.creditAmount = creditAmount;
		}

		/**
		 * An int flag marking the first visit to the home page.
		 */
		public int getIsFirstEnter() {
			return isFirstEnter;
		}

		public void setIsFirstEnter(int isFirstEnter) {
			this.isFirstEnter = isFirstEnter;
		}

		/**
		 * Lists the payload fields by name, with freeze left out.
		 */
		@Override
		public String toString() {
			return "HomePageIndexResponseData [avgCreditAmount="
					+ avgCreditAmount + ", avgWeScore=" + avgWeScore
					+ ", extractFlag=" + extractFlag + ", isLogin=" + isLogin
					+ ", qpFlag=" + qpFlag + ", tkCount=" + tkCount
					+ ", tkFlag=" + tkFlag + ", weScore=" + weScore
					+ ", welfareFlag=" + welfareFlag + ", process=" + process
					+ ", promoteFlag=" + promoteFlag + ", status=" + status
					+ ", headPicPath=" + headPicPath + ", sex=" + sex
					+ ", minutes=" + minutes + ", creditAmount=" + creditAmount
					+ ", name=" + name + ", idcard=" + idcard
					+ ", isFirstEnter=" + isFirstEnter + ", versionDesc="
					+ versionDesc + ", version_code=" + version_code
					+ ", version_name=" + version_name + ", isForce=" + isForce
					+ ", dowmloadUrl=" + dowmloadUrl + "]";
		}
        
        
	}
}
