package com.rallevel.alrozo.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.api.taobao.TaobaoReqCookie;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.other.network.RequestParams;
import com.rallevel.alrozo.other.logger.Logger;

import java.util.concurrent.Future;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * http请求
 */
public class HttpRequest {
	
	private String url;
	private String method;
	private RequestParams params;
	
	private ResponseHandler responseHandler;
	Future<?> future;
	private boolean isCookie = false;
 
	/**
	 * 创建一个HttpRequest
	 * @param url URL地址
	 * @param method 请求方式 GET、POST或者DELETE
	 * @param params 请求参数,可以为空
	 * @param responseHandler 回调,可以为空
	 */
	public HttpRequest( String url,String method ,RequestParams params,ResponseHandler responseHandler ){
		this.url = url;
		this.method = method;
		this.params =params;
		this.responseHandler = responseHandler;
		
		if(url==null)throw new IllegalArgumentException("url地址不能为空");
		if(method == null || !(method.equalsIgnoreCase("GET") || method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("DELETE")))
			throw new IllegalArgumentException("method 只支持get,post 不支持:"+method);

        Logger.i("RequestUrl=" + url);
	}
	
	public String getUrl(){
		return url;
	}
	
	public String getMethod(){
		return method;
	}
	
 

	public RequestParams getParams() {
		return params;
	}


	public ResponseHandler getResponseHandler() {
		return responseHandler;
	}

	public void setResponseHandler(ResponseHandler responseHandler) {
		this.responseHandler = responseHandler;
	}
	// 淘宝登录添加cookie
	public void setAddCookie(){
		isCookie = true;
	}

	//get POST DELETE method
	public HttpUriRequest makeUriRequest() {
		HttpUriRequest request = null;

		if ("GET".equalsIgnoreCase(method)) {
			Logger.e("Get REQUEST ....");
			HttpGet get = new HttpGet(getUrlWithQueryString(url, params));
			request = get;

			// 淘宝登录添加cookie
			if(isCookie){
				Gson gson = new Gson();
				String cookieJson = AlrozoDbManager.getInstance().getCommonCache(
						"/taobao", "", "");
			 	if(!TextUtils.isEmpty(cookieJson)){
			 		TaobaoReqCookie res = gson.fromJson(cookieJson,
							TaobaoReqCookie.class);
			 			get.setHeader("name", !TextUtils.isEmpty(res.getName()) ? res.getName() : "");
						get.setHeader("domain", !TextUtils.isEmpty(res.getDomain()) ? res.getDomain() : "");
						get.setHeader("path", !TextUtils.isEmpty(res.getPath()) ? res.getPath() : "");
						get.setHeader("version", !TextUtils.isEmpty(res.getVersion()) ? res.getVersion() : "");
						get.setHeader("commentUrl",
								!TextUtils.isEmpty(res.getCommentUrl()) ? res.getCommentUrl() : "");
						get.setHeader("comment", !TextUtils.isEmpty(res.getComment()) ? res.getComment() : "");
			 	}
			}
			
			
		} else if ("POST".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
			Logger.e("POST REQUEST ....");
			HttpEntityEnclosingRequestBase request1 = "DELETE".equalsIgnoreCase(method) ? com.rallevel.alrozo.other.network.HttpRequest.newDelete(url) : new HttpPost(url);
			if (params != null) {
				HttpEntity entity = paramsToEntity(params);
				if (entity != null) {
					request1.setEntity(entity);
				}
			}
			request = request1;
			// 淘宝登录添加cookie
			if(isCookie){
				Gson gson = new Gson();
				String cookieJson = AlrozoDbManager.getInstance().getCommonCache(
						"/taobao", "", "");
			 	if(!TextUtils.isEmpty(cookieJson)){
			 		TaobaoReqCookie res = gson.fromJson(cookieJson,
							TaobaoReqCookie.class);
			 			request.setHeader("name", !TextUtils.isEmpty(res.getName()) ? res.getName() : "");
						request.setHeader("domain", !TextUtils.isEmpty(res.getDomain()) ? res.getDomain() : "");
						request.setHeader("path", !TextUtils.isEmpty(res.getPath()) ? res.getPath() : "");
						request.setHeader("version", !TextUtils.isEmpty(res.getVersion()) ? res.getVersion() : "");
						request.setHeader("commentUrl",
								!TextUtils.isEmpty(res.getCommentUrl()) ? res.getCommentUrl() : "");
						request.setHeader("comment", !TextUtils.isEmpty(res.getComment()) ? res.getComment() : "");
			 	}
			}
		} 
		
		return request;
	}
	public void start(HttpEngine engine) {
		engine.submitRequest(this);
	}
	 

	public void cancel(){
		if(responseHandler!=null)responseHandler.cancelHandle();
		if(future!=null){
			future.cancel(true);
			future =null ;
		}
	}

	private String getUrlWithQueryString( String url, RequestParams params) {		
		if(params!=null) {			
			String paramString = params.getParamString();			
			if (!url.contains("?")) {				
				url += "?" + paramString;			
			}else {				
				url += "&" + paramString;			
			}		
		}		
		return url;	
	}
	
	private HttpEntity paramsToEntity(RequestParams params) {
		HttpEntity entity = null;
		if (params != null) {
			entity = params.getEntity();
		}
		return entity;
	}
}
