/*
 * Sends POST and GET requests through xUtils HttpUtils and turns a plain request object into
 * parameters by reflection over its declared fields. getValueFromField converts each field's value
 * to a string. POST sends these as multipart body parts when any field is a File and as query
 * parameters otherwise, while GET appends them to the URL. When asked, a shared progress dialog is
 * shown before sending and dismissed in the success and failure callbacks. Results reach the
 * caller through HttpRequestCallback's onStart, onSuccess and onFailure.
 */
package com.rallevel.alrozo.service.http;

import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.service.common.utils.SystemInfo;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.service.exception.ReflectErrorException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpEngine {

	/**
	 * 通过Post方式请求数据
	 * @param url
	 * @param reqContent body
	 * @param callback 回调方法
	 * @param isShowProgressDialog
	 * @throws ReflectErrorException
	 */
	public static void postRequest(final String url,
			final Object reqContent,final HttpRequestCallback callback, boolean isShowProgressDialog) throws ReflectErrorException {	
		// Delegates with isSSL set to false.
		HttpEngine.postRequest(url, reqContent, callback, isShowProgressDialog, false);
	}

	public static void postRequest(final String url,
			final Object reqContent,final HttpRequestCallback callback, boolean isShowProgressDialog, boolean isSSL) throws ReflectErrorException {
		Log.i("HttpEngine", url);
		HttpUtils httpUtils = new HttpUtils();
		@SuppressWarnings("unchecked")
		Class<Object> clazz = (Class<Object>) reqContent
				.getClass();
		// getDeclaredFields returns only fields declared on the object's own class, static ones
		// included, so inherited fields are never sent.
		Field[] fields = clazz.getDeclaredFields();
		RequestParams requestPrams = new RequestParams();
		//判断请求参数中是否包含文件
		if (isUpload(fields)) {
			// Multipart branch: File fields are read through their getter and added as file parts,
			// and every other field goes in as a string body part.
			for(Field f : fields){
				f.setAccessible(true);
				String name = f.getName();
				try {
					String genericType = f.getGenericType().toString();
					if ("class java.io.File".equals(genericType)) {
						// Builds the getter name by uppercasing the first letter, e.g. field
						// "avatar" gives "getAvatar". getMethod finds only public methods, so a
						// missing or non-public getter throws and ends up as
						// ReflectErrorException.
						String firstLetter = name.substring(0, 1).toUpperCase();
						String methodSb = name.substring(1, name.length());
						String fileName = "get" + firstLetter + methodSb;
						Method method = reqContent.getClass().getMethod(fileName);
						File file = (File) method.invoke(reqContent);
						if(file != null){
							requestPrams.addBodyParameter(name, file);
							continue;
						}else {
							// A null file is skipped and no part is added for it.
							continue;
						}
					}
					//上传参数
					String value = getValueFromField(f, reqContent);
					// Field.getName never returns null, so only the value decides; fields of
					// unsupported types give null and are dropped.
					if (name != null && value != null) {
						Log.i(SystemInfo.TAG, name);
						requestPrams.addBodyParameter(name, value);
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any reflection failure stops the whole request before anything is sent or
					// shown. The original exception is only printed and is not attached as the
					// cause.
					throw new ReflectErrorException("反射出错");
				}
			}
		}else {
			// With no File field, every value is sent in the query string, even though the method
			// is POST.
			for(Field f : fields){
				f.setAccessible(true);
				String name = f.getName();
				try {
					String value = getValueFromField(f, reqContent);
					if (name != null && value != null) {
						Log.i(SystemInfo.TAG, name);
						requestPrams.addQueryStringParameter(name, value);
					}
				} catch (Exception e) {
					e.printStackTrace();
					throw new ReflectErrorException("反射出错");
				}
			}
		}
				
		// The dialog is shown before send is called, and only the success and failure callbacks
		// dismiss it.
		if(isShowProgressDialog){
			//显示进度条
			AlrozoProgressLoadingDialog.show();
		}
		
		httpUtils.send(HttpRequest.HttpMethod.POST, ApiConfig.rewriteUrl(url),
			requestPrams, new RequestCallBack<String>() {
				
				@Override
				public void onStart() {
					super.onStart();
					// Forwarded so the caller learns the request has begun before any result
					// arrives.
					callback.onStart();
				}
				
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					Log.i("HttpEngine", "onSuccess" + url + responseInfo.result);
					
					// Dismissed before the status check so the dialog closes even when no callback
					// follows.
					AlrozoProgressLoadingDialog.dismiss();
					// Only 200 and 304 reach callback.onSuccess; any other status that xUtils
					// passes to onSuccess gets no callback at all.
					if(responseInfo.statusCode == 200 || responseInfo.statusCode == 304){
						Log.i("lendly", responseInfo.result);
						// 接收返回的数据
						callback.onSuccess(responseInfo.result);
					}
				}
				
				@Override
				public void onFailure(HttpException error, String msg) {
					Log.i("HttpEngine", "onFailure");
					// Unlike onSuccess, the caller's callback runs here before the dialog is
					// dismissed.
					callback.onFailure(error, msg);
					AlrozoProgressLoadingDialog.dismiss();
				}
		});
	}
	
	/**
	 * 
	 * @param fields
	 * @return true:包含文件,false:不包含文件.
	 */
	private static boolean isUpload(Field[] fields) {
		// Stops at the first field whose type string is exactly "class java.io.File"; subclasses
		// of File do not match.
		boolean flag = false;
		for (Field f : fields) {
			String genericType = f.getGenericType().toString();
			if ("class java.io.File".equals(genericType)) {
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**根据Field获取对应对象的属性值
	 * @param field
	 * @param o
	 * @return
	 * @throws Exception 
	 */
	public static String getValueFromField(Field field, Object o) throws Exception {
		// Dispatches on the type's string form: boxed classes print as "class java.lang.Integer"
		// and primitives as "int". The ifs are separate, but at most one string can match, so
		// their order does not matter.
		String type = field.getGenericType().toString();
		String result = null;
		field.setAccessible(true);
		field.getName();
		if (type.equals("class java.lang.String")) { // 判断是否包含了字符串
			String content = (String) field.get(o);
			result = content;
		}
		if (type.equals("class java.lang.Integer")) { // 判断是否包含了Integer
			Integer number = (Integer) field.get(o);
			result = number != null ? String.valueOf(number) : null;
		}
		if (type.equals("class java.lang.Short")) { // 判断是否包含了Short
			Short number = (Short) field.get(o);
			result = number != null ? String.valueOf(number) : null;
		}
		if (type.equals("class java.lang.Double")) { // 判断是否包含了Double
			Double number = (Double) field.get(o);
			result = number != null ? String.valueOf(number) : null;
		}
		if (type.equals("class java.lang.Boolean")) { // 判断是否包含了Boolean
			Boolean number = (Boolean) field.get(o);
			result = number != null ? String.valueOf(number) : null;
		}
		// Formatted in the default time zone, e.g. "2020-01-02 03:04:05". A null Date gives null.
		if (type.equals("class java.util.Date")) { // 判断是否包含了日期类型
			Date date = (Date) field.get(o);
			String time = "yyyy-MM-dd HH:mm:ss";
			SimpleDateFormat simple = new SimpleDateFormat(time);
			String content = date != null ? simple.format(date) : null;
			result = content;
		}
		// Primitive fields never give null, so they are always sent, e.g. an unset int goes as
		// "0".
		if (type.equals("int")) { // 判断是否包含了int
			int number = field.getInt(o);
			result = String.valueOf(number);
		}
		if (type.equals("long")) { // 判断是否包含了long
			long number = field.getLong(o);
			result = String.valueOf(number);
		}
		if (type.equals("double")) { // 判断是否包含了double
			double number = field.getDouble(o);
			result = String.valueOf(number);
		}
		if (type.equals("float")) { // 判断是否包含了float
			float var = field.getFloat(o);
			result = String.valueOf(var);
		}
		if (type.equals("short")) { // 判断是否包含了short
			short var = field.getShort(o);
			result = String.valueOf(var);
		}
		if (type.equals("byte")) {
			byte var = field.getByte(o);
			result = String.valueOf(var);
		}
		if (type.equals("boolean")) { // 判断是否是boolean
			boolean var = field.getBoolean(o);
			result = String.valueOf(var);
		}
		// A type with no branch, such as Long, Float, a list or a nested object, returns null and
		// is left out by both request builders.
		return result;
	}
	
	/**
	 * 通过Get方式请求数据
	 * @param url
	 * @param reqObject body
	 * @param callback 回调方法
	 * @param isSSL
	 * @param isShowProgressDialog
	 * @throws ReflectErrorException
	 */
	@SuppressWarnings("unchecked")
	public static void getRequest(String url, final Object reqObject,
			final HttpRequestCallback callback, boolean isSSL,
			boolean isShowProgressDialog) throws ReflectErrorException {
		// Each call creates its own HttpUtils, so no client state is shared between requests.
		HttpUtils httpUtils = new HttpUtils();
		Class<Object> clazz = (Class<Object>) reqObject.getClass();
		Field[] fields = clazz.getDeclaredFields();
		// Builds "?a=1&b=2&", then drops the trailing character. With no fields only "?" is built
		// and nothing is appended. Values are URL-encoded as UTF-8.
		StringBuilder sb = new StringBuilder("?");

		for (Field f : fields) {
			f.setAccessible(true);
			String name = f.getName();
			try {
				String value = getValueFromField(f, reqObject);
				// As with POST, null and unsupported values are left out.
				if (value != null) {
					// Only values are encoded, not names: a value "a b" becomes "a+b".
					sb.append(name + "=" + URLEncoder.encode(value, "UTF-8") + "&");
				}
			} catch (Exception e) {
				e.printStackTrace();
				throw new ReflectErrorException("反射出错");
			}
		}
		int length = sb.toString().length();
		// This is always true because sb starts with "?", so the last character is always removed:
		// "?a=1&" becomes "?a=1".
		if (length > 0) {
			url = url.concat(sb.toString().substring(0, length - 1));
		}

		if(isShowProgressDialog){
			AlrozoProgressLoadingDialog.show();
		}
		
		// The url must not already contain a query string, since "?" is always prepended. Its host
		// is replaced by the configured backend (ApiConfig).
		httpUtils.send(HttpRequest.HttpMethod.GET, ApiConfig.rewriteUrl(url),
				new RequestCallBack<String>() {
					
					@Override
					public void onStart() {
						super.onStart();
						callback.onStart();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// As with POST, the dialog closes first and only 200 or 304 reach
						// onSuccess.
						AlrozoProgressLoadingDialog.dismiss();
						if (responseInfo.statusCode == 304
								|| responseInfo.statusCode == 200) {
							// 接收返回的数据
							callback.onSuccess(responseInfo.result);
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						Log.i("HttpEngine", "onFailure");
						// Same order as POST: the caller hears of the failure before the dialog is
						// dismissed.
						callback.onFailure(error, msg);
						AlrozoProgressLoadingDialog.dismiss();
					}
				});
	}
}
