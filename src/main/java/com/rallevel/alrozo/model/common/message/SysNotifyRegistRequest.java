package com.rallevel.alrozo.model.common.message;

/**
 * (注释)消息通知注册请求
 * 
 * @ClassName: SysNotifyRegistRequest
 * 
 */
public class SysNotifyRegistRequest extends Request {

	
}
