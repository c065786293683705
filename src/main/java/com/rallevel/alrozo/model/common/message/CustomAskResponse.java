package com.rallevel.alrozo.model.common.message;

/**
 * (注释)客服提问返回包; carries only what Response provides.
 */
public class CustomAskResponse extends Response {

	private static final long serialVersionUID = 1L;

}
