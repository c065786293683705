/*
 * Signals a malformed server response; getMessage returns one fixed text whatever detail or cause
 * was supplied.
 */
package com.rallevel.alrozo.network.exception;

public class InvalidateResponseException extends RequestException {

    public InvalidateResponseException(String detailMessage) {
        super(detailMessage);
    }

    public InvalidateResponseException(Exception e) {
        super(e);
    }

    @Override
    public String getMessage() {
        return "返回数据错误,服务器异常";
    }
}
