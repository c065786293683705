/*
 * Unchecked exception with only the default constructor, so callers need not declare or catch it.
 */
package com.rallevel.alrozo.service.common;

public class JSONContReverException extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
