package com.rallevel.alrozo.api.bankCard;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 已绑定银行卡列表. The status fields are text: the cards are shown when successful is "1" and
 * errorNo is "0".
 */
public class DisPlayBankCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private String successful;
	private String errorNo;
	private String errorDescription;
	/** 已绑定的银行卡号 */
	private ArrayList<String> bankcardList;

	public String getSuccessful() {
		return successful;
	}

	public void setSuccessful(String successful) {
		this.successful = successful;
	}

	public String getErrorNo() {
		return errorNo;
	}

	public void setErrorNo(String errorNo) {
		this.errorNo = errorNo;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public ArrayList<String> getBankcardList() {
		return bankcardList;
	}

	public void setBankcardList(ArrayList<String> bankcardList) {
		this.bankcardList = bankcardList;
	}

	@Override
	public String toString() {
		return "DisPlayBankCard [successful=" + successful + ", errorNo="
				+ errorNo + ", errorDescription=" + errorDescription
				+ ", bankcardList=" + bankcardList + "]";
	}
}
