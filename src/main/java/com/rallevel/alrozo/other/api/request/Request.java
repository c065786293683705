/*
 * Empty serializable base type with a fixed serialization version id.
 */
package com.rallevel.alrozo.other.api.request;

import java.io.Serializable;

public class Request implements Serializable {
	private static final long serialVersionUID = -810711830381090465L;
}
