package com.rallevel.alrozo.network;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.network.exception.ConnectionException;
import com.rallevel.alrozo.observer.AlrozoAgent;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.HttpContext;

/**
 * 请求提交
 */

public class RequestSubmitor  implements Runnable{
	 
	private HttpClient httpClient;
	private HttpContext httpContext;
	private HttpUriRequest request;
	private ResponseHandler responseHandler;

	public RequestSubmitor(HttpClient httpClient,  
            HttpUriRequest request,  
            HttpContext context,ResponseHandler responseHandler) {  
        this.httpClient = httpClient;
        this.request = request;
        this.httpContext = context;
        this.responseHandler =responseHandler;
        
    }  
	
	
	@Override 
	public void run() {
		if (responseHandler != null) {
			responseHandler.sendStartMessage();
		}
		performRequest();
	}

	private  void performRequest(){
		try{
			CookieStore localCookies = AlrozoApp.getCookieStore();
			if( localCookies != null){
				httpContext.setAttribute("http.cookie-store", localCookies);
			}
			HttpResponse response  =   httpClient.execute(request,httpContext); 
			if(responseHandler !=null && !Thread.interrupted()){
				responseHandler.processResponse(response);
				//cookie请求完成之后通知观察者做相应的处理
				AlrozoAgent.getAlrozoAgent().notifyCookieObserver();
			}
		}catch(SocketException e){
			if( responseHandler != null){
				responseHandler.sendBadNetMessage();
			}
		}catch(UnknownHostException e){
			if( responseHandler != null){
				responseHandler.sendBadNetMessage();
			}
		}catch (SocketTimeoutException e){
   			if( responseHandler != null){
              responseHandler.sendBadNetMessage();
			}
		}catch(IOException e){  		
			if(	responseHandler !=null){
				responseHandler.sendFailureMessage(new ConnectionException(e));
			}
		}catch (NullPointerException e) {
			if (responseHandler != null) {
				IOException ioe = new IOException("NPE in HttpClient:"+ e.getMessage());
				responseHandler.sendFailureMessage(new ConnectionException(ioe));
			} 
		}
	}
  
}
