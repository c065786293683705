package com.rallevel.alrozo.model.common.message;

/**
 * (注释)获取第三方信息访问返回类
 */
public class SinaAuthResponse extends Response {

	
	
}
