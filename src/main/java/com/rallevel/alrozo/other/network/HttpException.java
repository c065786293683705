package com.rallevel.alrozo.other.network;

/**
 * 请求失败（连接失败、超时、HTTP 错误、返回数据无法解析），交给 handleFailure
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable throwable) {
		super(throwable);
	}

	/**
	 * The cause's message (for a RequestException, its readable text) when there is a cause.
	 */
	@Override
	public String getMessage() {
		if (getCause() != null) {
			return getCause().getMessage();
		}
		return super.getMessage();
	}
}
