package com.rallevel.alrozo.network;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.config.BaseConfig;
import com.rallevel.alrozo.other.network.RequestParams;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 請求工厂
 */
public class BaseRequestFactory {

	private static String _api ;
	protected static boolean isFirst;

	public static HttpRequest createRequest(String api,
			String method, Map<String, Object> params) {

		return createRequest(api,method,params,null);
	}

	public static HttpRequest createRequest(String api,
			String method, Map<String, Object> params,String ticket) {

		String url = AlrozoApp.getInstance().getApiConfig().getApiBaseUrl() + api;
		_api =api;
		if(api.equals("sinaAuth")){
			url = BaseConfig.accessTokenURL;
		}
		//　判断用户名是否存在
		if (api.equals("/api/checkemail")) {
			url ="http://203.0.113.10:8054/"+api;

		}
		//　学信网注册用户
		if (api.equals("/superspider/servlet/regxuexin")) {
			url ="http://android.lender.example/netapi"+api;
			
		}
		//　学信网登录
                
		if (api.equals("/superspider/servlet/loginxuexin")) {
			url = AlrozoApp.getInstance().getApiConfig().getXuexinAutho()+api;
			
		}
		if (api.equals("/taobao/servlet/login")) {
                    url = AlrozoApp.getInstance().getApiConfig().getTaoBaoAutho()+api;
		}
		if (api.equals("/taobao/servlet/captcha")) {
                    url = AlrozoApp.getInstance().getApiConfig().getTaoBaoAutho()+api;
		}
		if (api.equals("/taobao/servlet/phone")) {
                    url = AlrozoApp.getInstance().getApiConfig().getTaoBaoAutho()+api;
		}
		if (api.equals("/taobao/servlet/phonelogin")) {
                    url = AlrozoApp.getInstance().getApiConfig().getTaoBaoAutho()+api;
		}
		if (api.equals("/service/unionpay/getQuestion")) {
		    url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/service/unionpay/answerQuestion")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/service/unionpay/cardActivity")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/androidapi/adr/promote/getBoundBankcard")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/androidapi/adr/promote/bindMultiBankCard")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/service/unionpay/transaction")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/service/unionpay/answerTransaction")) {
			  url = AlrozoApp.getInstance().getApiConfig().getBankAutho()+api;
		}
		if (api.equals("/getImageCode")) {
			  url = AlrozoApp.getInstance().getApiConfig().getTaoBaoAutho()+ticket;
		}
		if (api.equals("/wallet/turnsPicture")) {
			  url = "http://as-stage.lender.example/iosapi/ios/wallet/turnsPicture?";
		}
		if("/androidInfo/save".equals(api)){
			url = AlrozoApp.getInstance().getApiConfig().getLogApi()+api;
		}

		RequestParams requestParams = new RequestParams();

		if (null != params) {
			try {
				convertMapToRequestParam(params, requestParams);
			} catch (Exception e) {
				Logger.e("map转换json失败:%s" + e.toString());
			}
		}
		System.out.println("RequestUrl"+url);
		return new HttpRequest(url, method, requestParams,
				null);
	}

	// 将Map转换为RequestParams
	private static void convertMapToRequestParam(Map<String, Object> params,
			RequestParams requestParams) {
		for (String key : params.keySet()) {
			Object value = params.get(key);
			if (value instanceof Map) {
				convertMapToRequestParam((Map<String, Object>) value,
						requestParams);
				requestParams.put(key, String.valueOf(value));
			} else if (value instanceof File) {
				try {
					requestParams.put(key, ((File) value));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				requestParams.put(key, String.valueOf(value));
			}
		}
	}

	// 将Map转换成JSONObject
	private static JSONObject convertMap2Json(Map<String, Object> params)
			throws JSONException {
		JSONObject jsonobj = new JSONObject();
		for (String key : params.keySet()) {
			Object value = params.get(key);
			if (value instanceof Map) {
				value = convertMap2Json((Map<String, Object>) value);
				jsonobj.put(key, value);
			} else {
				jsonobj.put(key, value);
			}
		}
		return jsonobj;
	}

	public static long lastTimeStamp = 0;

	public static long appId = 0;

	// 获取即时时间戳
	private static synchronized long getTimeStamp() {
		long localTimeStamp = (new Date()).getTime() / 1000;
		if (localTimeStamp <= lastTimeStamp) {
			lastTimeStamp = lastTimeStamp + 1l;
		} else {
			lastTimeStamp = localTimeStamp;
		}
		return lastTimeStamp;
	}

	// 获取随机数
	private static synchronized long getAppId() {
		if (appId == 0) {
			appId = (long) (Math.random() * 10000);
		}
		return appId;
	}

}
