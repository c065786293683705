package com.rallevel.alrozo.model.common.message;

/**
 * (注释)推广首页请求
 * 
 * @ClassName: HomePageIndexRequest
 * 
 */
public class HomePageIndexRequest extends Request {

	
}
