package com.rallevel.alrozo.model.common.message;

/**
 * (注释)保存日志返回包; carries only what Response provides.
 */
public class LogResponse extends Response {

	private static final long serialVersionUID = 1L;

}
