/*
 * Wraps a lower-level exception and swaps its message for fixed text on timeouts and other I/O
 * failures, falling back to the superclass message otherwise.
 */
package com.rallevel.alrozo.other.network.exception;

import com.rallevel.alrozo.network.exception.RequestException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * @ClassName: ConnectionException
 * @Description: 网络连接异常
 */
public class ConnectionException extends RequestException {
	public ConnectionException(Exception excpetion) {
		super(excpetion);
	}

	@Override
	public String getMessage() {
		if (getCause() != null) {
			// Timeouts are tested first because SocketTimeoutException is itself an IOException
			// and would otherwise get the generic text.
			if (getCause() instanceof SocketTimeoutException) {
				return "网络连接超时";
			}
			if (getCause() instanceof IOException) {
				return "网络连接失败,请稍候再试?";
			}
		}
		return super.getMessage();
	}
}
