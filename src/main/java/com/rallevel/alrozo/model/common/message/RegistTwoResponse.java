/*
 * Adds only a fixed serialVersionUID, so it carries just Response's own fields.
 */
package com.rallevel.alrozo.model.common.message;

public class RegistTwoResponse extends Response{

	private static final long serialVersionUID = -3336410134865623526L;
}
