package com.rallevel.alrozo.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallevel.alrozo.network.exception.ConnectionException;
import com.rallevel.alrozo.network.exception.RequestException;
import com.rallevel.alrozo.network.util.ResponseExceptionInterceptor;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

public class ResponseHandler {
	protected static final int SUCCESS_MESSAGE = 0;
	protected static final int FAILURE_MESSAGE = 1;
	protected static final int START_MESSAGE = 2;
	protected static final int BAD_NET_MESSAGE = 4;

	protected static final int SUCCESS_INPUTSTREAM_MESSAGE = 5;

	private static ArrayList<ResponseExceptionInterceptor> failureInterceptors = new ArrayList<ResponseExceptionInterceptor>();
	private Handler handler;
	protected boolean canceled=false;

	public static void addFailureInterceptor(ResponseExceptionInterceptor interceptor){
		failureInterceptors.add(interceptor);
	}

	public ResponseHandler(){
		if(Looper.myLooper() != null) {
			handler = new Handler(){
				public void handleMessage(Message msg){
					ResponseHandler.this.handleMessage(msg);
				}
			};
		}
	}
	
	public void cancelHandle(){
		canceled = true;
	}

	public void onStart(){

	}

	public void onSuccess(Object content){

	}
	public void onSuccess(InputStream content){

	}

	public void onBadConnected(){

	}

	public void onFailure(Exception error){

	}


	//
	//    Pre-processing of messages (executes in background threadpool thread)
	//

	protected void sendSuccessMessage(String responseBody) {
		sendMessage(obtainMessage(SUCCESS_MESSAGE, responseBody));
	}

	protected void sendSuccessMessage(InputStream inputStream) {
		 
		sendMessage(obtainMessage(SUCCESS_INPUTSTREAM_MESSAGE, inputStream));
	 
	}

	protected void sendFailureMessage(Throwable e) {
		Logger.i("fail"+e.toString());
		sendMessage(obtainMessage(FAILURE_MESSAGE, e));
	}

	protected void sendStartMessage() {
		sendMessage(obtainMessage(START_MESSAGE, null));
	}

	protected void handleSuccessMessage(Object responseBody) {
		onSuccess(responseBody);
	}
	protected void handleSuccessMessage(InputStream inputStream) {
		onSuccess(inputStream);
	}

	protected void handleFailureMessage(Exception e) {
		for(ResponseExceptionInterceptor interceptor:failureInterceptors){
			if(interceptor.shouldHandleException((RequestException)e)){
				interceptor.handleException((RequestException)e);
				return;
			}
		}
		onFailure(e);
	}

	//
	// Pre-processing of messages (in original calling thread, typically the UI thread)
	//

	protected void handleMessage(Message msg){
		if (!canceled) {
			switch (msg.what) {
				case SUCCESS_MESSAGE:
					handleSuccessMessage(msg.obj);
					break;
				case FAILURE_MESSAGE:
					handleFailureMessage((Exception) msg.obj);
					break;
				case START_MESSAGE:
					onStart();
					break;
				case BAD_NET_MESSAGE:
					onBadConnected();
					break;
				case SUCCESS_INPUTSTREAM_MESSAGE:
					handleSuccessMessage((InputStream) msg.obj);
					break;
			}
		}
	}

	protected void sendBadNetMessage(){
		sendMessage(obtainMessage(BAD_NET_MESSAGE,null));
	}

	protected void sendMessage(Message msg) {
		if(handler != null){
			handler.sendMessage(msg);
		} else {
			handleMessage(msg);
		}
	}

	protected Message obtainMessage(int responseMessage, Object response) {
		Message msg = null;
		if(handler != null){
			msg = this.handler.obtainMessage(responseMessage, response);
		}else{
			msg = new Message();
			msg.what = responseMessage;
			msg.obj = response;
		}
		return msg;
	}

	void processResponse(HttpResponse response) {

		StatusLine status = response.getStatusLine();
		String responseBody = null;
        InputStream inputStream = null;
		try {
			HttpEntity temp = response.getEntity();
			if(temp != null) {
				HttpEntity entity = new BufferedHttpEntity(temp);
				responseBody =  EntityUtils.toString(entity, "UTF-8");
				inputStream = entity.getContent();
			}
		} catch(IOException e) {
			sendFailureMessage(new ConnectionException(e));
			return;
		}

		if(status.getStatusCode() >= 300) {
			HttpResponseException e = new HttpResponseException(status.getStatusCode(), status.getStatusCode()+","+status.getReasonPhrase());
			sendFailureMessage(new ConnectionException(e));
		} else {
			Logger.i("status code:%d,body:%s"+status.getStatusCode()+"======="+ responseBody);
			sendSuccessMessage(responseBody);
			sendSuccessMessage(inputStream);
		}
	}

}
