// Stand-in for xUtils' com.lidroid.xutils.exception.DbException (xUtils 2 is not served by any
// registry): a failure of a DbUtils operation.
package com.lidroid.xutils.exception;

public class DbException extends Exception {

	private static final long serialVersionUID = 1L;

	public DbException(String detailMessage) {
		super(detailMessage);
	}

	public DbException(Throwable throwable) {
		super(throwable);
	}
}
