package com.rallevel.alrozo.model.common.message;

/**
 * (注释)消息通知首页返回包; carries only what Response provides.
 */
public class SysNotifiyIndexResponse extends Response {

	private static final long serialVersionUID = 1L;

}
