package com.rallevel.alrozo.model.common.message;

/**
 * (注释)消息通知首页请求
 * 
 * @ClassName: SysNotifyIndexRequest
 * 
 */
public class SysNotifyIndexRequest extends Request {

	
}
