/*
 * Adds nothing to Response; it is a distinct response type that carries only the inherited status
 * fields.
 */
package com.rallevel.alrozo.model.common.message;

public class TencentAuthResponse extends Response {

	
}
