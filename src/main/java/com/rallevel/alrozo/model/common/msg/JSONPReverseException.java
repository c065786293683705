package com.rallevel.alrozo.model.common.msg;

/**
 * JSONP转JSON异常类
 */
public class JSONPReverseException extends RuntimeException {
}
