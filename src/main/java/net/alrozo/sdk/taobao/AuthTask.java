/*
 * Fetches a proxy configuration from a remote endpoint and opens AlrozoTaobaoActivity with it.
 * run() posts form parameters signed with the caller's key and dismisses the loading dialog once a
 * response arrives. It then parses the JSON reply, and on code 100 decrypts the payload with a
 * second token built from the app version. The decrypted config is passed on with the customer id,
 * key and source. Other outcomes are reported through toast tasks posted to the UI thread.
 */
package net.alrozo.sdk.taobao;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import com.rallevel.alrozo.other.config.ApiConfig;
import net.alrozo.sdk.taobao.activity.AlrozoTaobaoActivity;
import net.alrozo.sdk.taobao.bean.TaobaoProxyObj;
import net.alrozo.sdk.taobao.bean.TempBean;
import net.alrozo.sdk.taobao.util.LoadingDialog;
import net.alrozo.sdk.taobao.util.Logger2;
import net.alrozo.sdk.taobao.util.TokenBuilder;
import net.alrozo.sdk.taobao.util.TripleDesCipher;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Performs a blocking HTTP call, so it runs off the UI thread and posts its UI work back through
 * the activity.
 */
class AuthTask implements Runnable {
	private final String customerId;
	private final String source;
	private final Activity activity;
	private final String version;
	private final LoadingDialog progressDialog;
	private final String key;


	
	AuthTask(String customerId, String source, String apkVersion, Activity activity, String key, LoadingDialog progressDialog) {
		this.customerId = customerId;
		this.source = source;
		version = apkVersion;
		this.activity = activity;
		this.key = key;
		this.progressDialog = progressDialog;
	}
	@Override
	public void run() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		// One timestamp feeds the sent value and both tokens, so the signature and the decryption
		// key match what the server receives.
		long now = System.currentTimeMillis();
		params.add(new BasicNameValuePair("customerId", customerId));
		params.add(new BasicNameValuePair("source", source));
		params.add(new BasicNameValuePair("SDKversion", AlrozoManager.getVersionName()));
		params.add(new BasicNameValuePair("timestamp", String.valueOf(now)));
		params.add(new BasicNameValuePair("sign", TokenBuilder.build(source, String.valueOf(now), key, customerId)));
		// Built like the sign but with the apk version in place of the key, and never sent, so the
		// server must derive the same value to encrypt msg.
		final String tempKey = TokenBuilder.build(source, String.valueOf(now), version, customerId);
		try {
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost();
			String uri;
			// Debug mode picks the test endpoint; either address then goes through
			// ApiConfig.rewriteUrl.
			if (AlrozoManager.isDebug()) {
				uri = "https://test-api.example:9180/TestTaobao/config";
			} else {
				uri = "https://api.example/TestTaobao/config";
			}
			httppost.setURI(new URI(ApiConfig.rewriteUrl(uri)));
			httppost.setEntity(new UrlEncodedFormEntity(params));
			HttpResponse response = httpclient.execute(httppost);
			// Posted before the status check so the dialog closes on every response path.
			activity.runOnUiThread(new DismissProgressTask(this, progressDialog));
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

				String strResult = EntityUtils.toString(response.getEntity());
				Logger2.log("strResult="+strResult);
				Gson gson = new Gson();
				TempBean tempBean = gson.fromJson(strResult, TempBean.class);
				// Only code 100 counts as success; any other code goes to ResultToastTask with the
				// whole bean.
				if (tempBean.getCode() == 100) {
					String msg = tempBean.getMsg();
					String decrypt = TripleDesCipher.decrypt(msg, tempKey);
					TaobaoProxyObj taobaoProxyObj = gson.fromJson(decrypt, TaobaoProxyObj.class);
					Intent intent = new Intent(activity, AlrozoTaobaoActivity.class);
					intent.putExtra("net.alrozo.sdk.taobao.EXTRA_TAOBAO_PROXY", taobaoProxyObj);
					intent.putExtra("net.alrozo.sdk.taobao.EXTRA_CUSTOMER_ID", customerId);
					intent.putExtra("net.alrozo.sdk.taobao.EXTRA_KEY", key);
					intent.putExtra("net.alrozo.sdk.taobao.EXTRA_SOURCE", source);
					activity.startActivityForResult(intent, AlrozoManager.ALROZO_REQUEST_CODE_TAOBAO);
				} else {
					activity.runOnUiThread(new ResultToastTask(this, activity, tempBean));
				}
			} else {
				activity.runOnUiThread(new HttpErrorToastTask(this, activity, response));
			}

		} catch (Exception e) {
			e.printStackTrace();
			activity.runOnUiThread(new DismissProgressTask(this, progressDialog));
			activity.runOnUiThread(new ExceptionToastTask(this, activity, e));
		}
	}
}
