package com.rallevel.alrozo.config;

import com.rallevel.alrozo.other.config.ApiConfig;

/**
 * 旧版请求工厂用到的固定地址，由 ApiConfig 的后台地址派生。
 */
public class BaseConfig {

	/**
	 * 新浪授权换取 access token 的地址
	 */
	public static final String accessTokenURL = ApiConfig.getHost() + "/oauth2/access_token";
}
