package com.rallevel.alrozo.network.util;

import com.rallevel.alrozo.network.exception.RequestException;

/**
 * 异常拦截器接口
 * 
 */
public interface ResponseExceptionInterceptor {

	/**
	 * 是否拦截异常
	 * 
	 * @param e 请求过程中出现的异常
	 * @return  是否拦截
	 */
	boolean shouldHandleException(RequestException e);
	
	/**
	 * 处理异常
	 */
	void handleException(RequestException e);
}
