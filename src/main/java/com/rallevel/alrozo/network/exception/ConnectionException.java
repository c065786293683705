/*
 * Wraps a transport failure and picks user-facing text from its cause, otherwise using the
 * inherited message.
 */
package com.rallevel.alrozo.network.exception;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class ConnectionException extends RequestException {

    public ConnectionException(Exception e) {
        super(e);
    }

    @Override
    public String getMessage() {
        if (getCause() != null) {
            // Must be tested before IOException because SocketTimeoutException is a subclass of
            // it; reversing the order would hide the timeout text.
            if (getCause() instanceof SocketTimeoutException) return "网络连接超时";
            if (getCause() instanceof IOException) return "网络连接失败,请稍候再试";
        }
        return super.getMessage();
    }
}
