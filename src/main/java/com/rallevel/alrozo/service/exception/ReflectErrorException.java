/*
 * Checked exception that HttpEngine throws when reading a request object's fields by reflection
 * fails; each constructor only passes its message and cause on to Exception.
 */
package com.rallevel.alrozo.service.exception;

public class ReflectErrorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ReflectErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public ReflectErrorException() {
		super();
	}

	public ReflectErrorException(String detailMessage) {
		super(detailMessage);
	}

	public ReflectErrorException(Throwable throwable) {
		super(throwable);
	}
}
