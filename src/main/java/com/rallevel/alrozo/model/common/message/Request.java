/*
 * Empty serializable base class; every request subclass inherits Serializable from it, so their
 * fields go through Java serialization.
 */
package com.rallevel.alrozo.model.common.message;

import java.io.Serializable;

public class Request implements Serializable {

	private static final long serialVersionUID = -810711830381090465L;

}
