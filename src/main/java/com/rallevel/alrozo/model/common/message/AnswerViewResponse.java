package com.rallevel.alrozo.model.common.message;

/**
 * (注释)客服回复已读返回包; carries only what Response provides.
 */
public class AnswerViewResponse extends Response {

	private static final long serialVersionUID = 1L;

}
