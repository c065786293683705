package com.rallevel.alrozo.model.common.message;

/**
 * (注释)推广到期倒数通知请求
 * 
 * @ClassName: HomePagePromoteTimeoutReq
 * 
 */
public class HomePagePromoteTimeoutReq extends Request {

	
}
