/*
 * Generic single-method callback through which the service interfaces hand over their typed
 * response instead of returning it.
 */
package com.rallevel.alrozo.service.common;

/**
 * Service返回数据回调
 */
public interface ServiceCallback<T> {
	public void callback(T data);
}
