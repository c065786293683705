/*
 * Adds no fields, so it carries only what Response itself holds.
 */
package com.rallevel.alrozo.other.api.register;

import com.rallevel.alrozo.other.api.response.Response;

public class RegistTwoResponse extends Response {

	private static final long serialVersionUID = -3336410134865623526L;

}
