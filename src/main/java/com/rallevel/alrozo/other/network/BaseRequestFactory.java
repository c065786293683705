/*
 * Builds HttpRequest objects from a URL, a method and a parameter map. An absolute http(s) URL is
 * used as given, and a relative URL containing "data.do" gets the data point base prefixed. Any
 * other relative URL goes through an ordered if/else chain that picks a full target URL, falling
 * back to the API base plus the path. In every case the map is flattened into RequestParams before
 * construction, and the request comes back with no response handler, which the caller sets before
 * start.
 */
package com.rallevel.alrozo.other.network;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * 网络请求实体工厂
 * 
 */
public class BaseRequestFactory {

    /**
     * map转换
     * 
     * @param map
     * @param requestParams
     */
    @SuppressWarnings("unchecked")
    private static void convertMapToRequestParam(Map<String, Object> map, RequestParams requestParams) {
        // Nested maps are flattened: their entries are added at this same top level, and the
        // nested map's own string form is then stored under its key as well. A File that cannot be
        // opened is only printed and left out. Every other value, null included, is stored as its
        // String.valueOf text, so null becomes "null".
        for (String key : map.keySet()) {
            Object value = map.get(key);
            if (value instanceof Map) {
                convertMapToRequestParam((Map<String, Object>) value, requestParams);
                requestParams.put(key, String.valueOf(value)+"");
            } else if (value instanceof File) {
                try {
                    requestParams.put(key, (File) value);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                requestParams.put(key, String.valueOf(value)+"");
            }
        }
    }

    /**
     * 创建网络请求实体
     * 
     * @param url
     * @param method
     * @return 请求实体
     */
    public static HttpRequest createRequest(String url, String method) {
        // With null params and a null handler, the request carries no query string or body.
        return new HttpRequest(url, method, null, null);
    }

    /**
     * 创建网络请求实体
     * 
     * @param url
     * @param method
     * @param paramsMap
     * @return 请求实体
     */
    public static HttpRequest createRequest(String url, String method, Map<String, Object> paramsMap) {
        return createRequest(url, method, paramsMap, null);
    }

    /**
     * 创建网络请求实体
     * 
     * @param url
     * @param method
     * @param paramsMap
     * @param signUrl
     * @return 请求实体
     */
    public static HttpRequest createRequest(String url, String method, Map<String, Object> paramsMap, String signUrl) {
        HttpRequest request = null;
        // A null url throws NullPointerException here, before HttpRequest can check it.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {

            if (url.contains("data.do")) {
                url = AlrozoApp.getApiConfig().getDataPointApi() + url;
                RequestParams requestParams = new RequestParams();
                if (paramsMap != null) {
                    try {
                        convertMapToRequestParam(paramsMap, requestParams);
                    } catch (Exception e) {
                        Logger.e("map转换json失败:%s", e.toString());
                    }
                }
                request = new HttpRequest(url, method, requestParams, null);
            } else {
            	// The branches below are tested in order and the first match wins. Checks on
            	// httpUrl include the base URL text, while checks on url see only the relative
            	// path, and equals branches need an exact path.
            	String httpUrl = AlrozoApp.getApiConfig().getApiBaseUrl() + url;
            	// This branch and the /wescore/image branch keep the caller's signUrl. If that
            	// value is null, HttpRequest's constructor throws IllegalArgumentException.
            	if(url.contains("/getFriendPic")){
            		// 使用传入的 signUrl
            	}else if(httpUrl.contains("/loadLocationInfo")){
            		// Reads latitude and longitude from paramsMap, so a null map throws here. With
            		// latitude 39.9 and longitude 116.4, the query becomes location=39.9,116.4.
            		signUrl = String.format("http://api.map.baidu.com/geocoder?location=%s,%s"+"&output=json&key=YOUR_BAIDU_MAP_KEY",
    						paramsMap.get("latitude"),paramsMap.get("longitude"));
            	}else if(httpUrl.contains("/wescore/image")){
            		// 使用传入的 signUrl
            	}else if(url.equals("sinaAuth")){
            		signUrl = ShareManager.accessTokenURL;
            	}else if(httpUrl.contains("shareSinaAction")){
            		signUrl = "https://api.weibo.com/2/statuses/update.json";
            	}else if("/TestTaobao/servlet/PushCookieServlet".equals(url)){
            		signUrl = AlrozoApp.getApiConfig().getPushCookieApi() + url;
            	}else if(httpUrl.contains("/api/loan_apply/resumeinfo/query")){//查询简历使用HTTP请求
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(url.equals("taobao.json")){
            		signUrl = AlrozoApp.getApiConfig().getTaobaoProxyApi() + url;
            	}else if(url.equals("/loc/store_location")){
            		signUrl = AlrozoApp.getApiConfig().getStoreLocation() + url;
            	}else if(httpUrl.contains("/phoneBook/v2/receiveExternalInfo")){
            		signUrl = AlrozoApp.getApiConfig().getApiBaseReceiveExternalInfoUrl() + url;
            	}else if(httpUrl.contains("/ads/ads/getAds")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(url.equals("paymentKuaijie/payment/weixin/repay")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(httpUrl.contains("/ads/ads/getAds")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(httpUrl.contains("/ads/ads/getNextAds")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(httpUrl.contains("platform")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + url;
            	}else if(url.contains("/wallet/getWalletInfo")){
            		signUrl = AlrozoApp.getApiConfig().getHttpsCommonApi() + url;
            	}else if(httpUrl.contains("/platform/grantauth/customer")){
            		signUrl = AlrozoApp.getApiConfig().getHttpCommonApi() + "/platform/grantauth/customer";
            	}else{
            		signUrl = httpUrl;
            	}
                // If flattening throws part-way, the error is logged and the request is still
                // built with whatever parameters were already added.
                RequestParams requestParams = new RequestParams();
                if (paramsMap != null) {
                    try {
                        convertMapToRequestParam(paramsMap, requestParams);
                    } catch (Exception e) {
                        Logger.e("map转换json失败:%s", e.toString());
                    }
                }
                Logger.ee("RequestUrl=" + StringUtil.getUrlWithQueryString(signUrl, requestParams));
                request = new HttpRequest(signUrl, method, requestParams, null);
            }
        } else {
            RequestParams requestParams = new RequestParams();
            if (paramsMap != null) {
                try {
                    convertMapToRequestParam(paramsMap, requestParams);
                } catch (Exception e) {
                    Logger.e("map转换json失败:%s", e.toString());
                }
            }
            request = new HttpRequest(url, method, requestParams, null);
        }

        return request;
    }
}
