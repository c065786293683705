/*
 * Marks a response whose data could not be used; whichever constructor is used, getMessage returns
 * the same fixed server-error text.
 */
package com.rallevel.alrozo.other.network.exception;

import com.rallevel.alrozo.network.exception.RequestException;

/**
 * @ClassName: InvalidateResponseException
 * @Description: 返回数据错误
 */
public class InvalidateResponseException extends RequestException {
	public InvalidateResponseException(Exception exception) {
		super(exception);
	}

	public InvalidateResponseException(String detailMessage) {
		super(detailMessage);
	}

	@Override
	public String getMessage() {
		return "返回数据错误,服务器异常?";
	}
}
