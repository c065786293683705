/*
 * History reply that carries its own response code, info text, user id and a list of VoyeurItem
 * entries alongside the inherited Response fields. It also defines four code constants, "0"
 * through "3".
 */
package com.rallevel.alrozo.model.common.message;

import com.rallevel.alrozo.other.api.peep.VoyeurItem;
import java.util.List;

/**
 * (注释)用户历史返回包
 *
 */
public class VoyeurHistoryResponse extends Response {
	
	/**
	 * These codes are Strings, so compare them with equals rather than ==, e.g.
	 * SUCCESS.equals(getResponseCode()).
	 */
	public static final String NO_ORPERATION = "0";
	public static final String SUCCESS = "1";
	public static final String NOT_ENOUGH_INTEGRAL = "2";
	public static final String NO_DATAS = "3";
		
	private String info;
	private String responseCode;
	/**
	 * userId has no getter or setter; toString is the only member here that reads it.
	 */
	private String userId;
	/**
	 * Java serialization of a non-null list requires both the list and its VoyeurItem elements to
	 * be serializable.
	 */
	private List<VoyeurItem> data;
	
	public String getInfo() {
		return info;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public String getResponseCode() {
		return responseCode;
	}
	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}
	public List<VoyeurItem> getData() {
		return data;
	}
	public void setData(List<VoyeurItem> data) {
		this.data = data;
	}
	/**
	 * Builds its own text instead of using the base version: it prints custId, reached through
	 * protected access, plus all four local fields.
	 */
	public String toString() {
		return "VoyeurHistoryResponse [custId=" + custId + ", info=" + info
				+ ", responseCode=" + responseCode + ", userId=" + userId
				+ ", data=" + data + "]";
	}

}
