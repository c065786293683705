/*
 * A Response holding a result code string, an info message and a list of VoyeurItem entries. The
 * four constants name responseCode values: "1" success, "0" no operation, "2" not enough integral
 * and "3" no data. All three fields start null.
 */
package com.rallevel.alrozo.other.api.peep;

import com.rallevel.alrozo.other.api.response.Response;

import java.util.List;

public class VoyeurHistoryResponse extends Response {
	public static final String SUCCESS = "1";
	public static final String NO_ORPERATION = "0";
	public static final String NO_DATAS = "3";
	public static final String NOT_ENOUGH_INTEGRAL = "2";
	private String info;
	private String responseCode;
	private String userId;

	private List<VoyeurItem> data;

	public List<VoyeurItem> getData() {
		return data;
	}

	public String getInfo() {
		return info;
	}

	public String getResponseCode() {
		return responseCode;
	}

	public void setData(List<VoyeurItem> data) {
		this.data = data;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	/**
	 * custId is inherited from Response and is printed alongside this class's own fields.
	 */
	@Override
	public String toString() {
		return "VoyeurHistoryResponse [custId=" + custId + ", info=" + info
				+ ", responseCode=" + responseCode + ", userId=" + userId
				+ ", data=" + data + "]";
	}

	

}
