package com.rallevel.alrozo.other.api.creditpay;

import com.rallevel.alrozo.other.api.BaseResponse;

/**
 * Result of the order detail request; successful is the string "1" on success.
 */
public class OrderDetailResult extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private OrderDetailData data;

	public OrderDetailData getData() {
		return data;
	}

}
