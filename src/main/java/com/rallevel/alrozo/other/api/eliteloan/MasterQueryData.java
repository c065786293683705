/*
 * Payload of MasterQueryBean, linking the investor config with the last saved application. It also
 * extends BaseResponse, so it inherits whatever that class declares; both references stay null
 * until set.
 */
package com.rallevel.alrozo.other.api.eliteloan;

import com.rallevel.alrozo.other.api.BaseResponse;

/**
 * 可借款期限
 */
public class MasterQueryData extends BaseResponse {

	private MasterQueryInvestorConfig investorConfig;
	private MasterQueryTempApplication tempApplication;

	public MasterQueryInvestorConfig getInvestorConfig() {
		return investorConfig;
	}

	public MasterQueryTempApplication getTempApplication() {
		return tempApplication;
	}

	public void setInvestorConfig(MasterQueryInvestorConfig investorConfig) {
		this.investorConfig = investorConfig;
	}

	public void setTempApplication(MasterQueryTempApplication tempApplication) {
		this.tempApplication = tempApplication;
	}

}
