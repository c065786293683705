package com.rallevel.alrozo.model.common.message;

/**
 * (注释)消息通知注册返回包; carries only what Response provides.
 */
public class SysNotifyRegistResponse extends Response {

	private static final long serialVersionUID = 1L;

}
