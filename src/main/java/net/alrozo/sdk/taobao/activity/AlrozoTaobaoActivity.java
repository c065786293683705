package net.alrozo.sdk.taobao.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rallevel.alrozo.other.config.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import net.alrozo.sdk.taobao.AlrozoManager;
import net.alrozo.sdk.taobao.bean.TaobaoProxyObj;
import net.alrozo.sdk.taobao.util.LoadingDialog;
import net.alrozo.sdk.taobao.util.Logger2;
import net.alrozo.sdk.taobao.util.TokenBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Taobao sign-in screen, started by AuthTask with the decrypted config.
 * Shows the config's sign-in page in a WebView. When the page reaches one of the config's
 * interception addresses the user is signed in: the WebView cookies are pushed to the
 * config's cookie address, and the server's answer (AlrozoTaobaoResult JSON: successful,
 * errorDescription, data{taobaoNickName, taobaoid}) goes back to the caller in the extra
 * AlrozoManager.ALROZO_EXTRA_RESULT with RESULT_OK. Leaving with back returns RESULT_CANCELED
 * and no data.
 */
public class AlrozoTaobaoActivity extends Activity {
	public static final String EXTRA_TAOBAO_PROXY = "net.alrozo.sdk.taobao.EXTRA_TAOBAO_PROXY";
	public static final String EXTRA_CUSTOMER_ID = "net.alrozo.sdk.taobao.EXTRA_CUSTOMER_ID";
	public static final String EXTRA_KEY = "net.alrozo.sdk.taobao.EXTRA_KEY";
	public static final String EXTRA_SOURCE = "net.alrozo.sdk.taobao.EXTRA_SOURCE";

	private TaobaoProxyObj taobaoProxyObj;
	private String customerId;
	private String key;
	private String source;
	private LoadingDialog progressDialog;
	private boolean pushing;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		taobaoProxyObj = (TaobaoProxyObj) intent.getSerializableExtra(EXTRA_TAOBAO_PROXY);
		customerId = intent.getStringExtra(EXTRA_CUSTOMER_ID);
		key = intent.getStringExtra(EXTRA_KEY);
		source = intent.getStringExtra(EXTRA_SOURCE);
		progressDialog = new LoadingDialog(this);

		WebView webView = new WebView(this);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		webView.setWebViewClient(new TaobaoWebViewClient());
		setContentView(webView);

		CookieManager.getInstance().setAcceptCookie(true);
		webView.loadUrl(backendUrl(taobaoProxyObj.getLoginUrl()));
	}

	/**
	 * Every address this screen loads or posts to goes to the app's configured backend
	 * (scheme and host replaced, path kept).
	 */
	private static String backendUrl(String url) {
		return ApiConfig.rewriteUrl(url);
	}

	private boolean isInterception(String url) {
		ArrayList<String> interceptionArray = taobaoProxyObj.getInterceptionArray();
		if (url == null || interceptionArray == null) {
			return false;
		}
		for (String interception : interceptionArray) {
			if (url.contains(backendUrl(interception))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends the cookies of the signed-in page once.
	 */
	private void pushCookie(String url) {
		if (pushing) {
			return;
		}
		pushing = true;
		String cookie = CookieManager.getInstance().getCookie(url);
		progressDialog.show("正在授权，请稍等~");
		new Thread(new PushCookieTask(cookie)).start();
	}

	private void finishWithResult(String result) {
		progressDialog.dismiss();
		Intent data = new Intent();
		data.putExtra(AlrozoManager.ALROZO_EXTRA_RESULT, result);
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * The result JSON for a push that got no answer from the server.
	 */
	private static String failureResult(String errorDescription) {
		try {
			JSONObject result = new JSONObject();
			result.put("successful", "0");
			result.put("errorDescription", errorDescription);
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "{\"successful\":\"0\"}";
		}
	}

	private class TaobaoWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			String target = backendUrl(url);
			if (!target.equals(url)) {
				view.loadUrl(target);
				return true;
			}
			return false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			Logger2.log("taobao page=" + url);
			if (isInterception(url)) {
				view.stopLoading();
				pushCookie(url);
			}
		}
	}

	/**
	 * Posts customerId, source, timestamp, cookie and sign (the token of source, timestamp,
	 * sign key and customerId) to the config's cookie address.
	 */
	private class PushCookieTask implements Runnable {
		private final String cookie;

		PushCookieTask(String cookie) {
			this.cookie = cookie;
		}

		@Override
		public void run() {
			String timestamp = String.valueOf(System.currentTimeMillis());
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("customerId", customerId));
			params.add(new BasicNameValuePair("source", source));
			params.add(new BasicNameValuePair("timestamp", timestamp));
			params.add(new BasicNameValuePair("cookie", cookie));
			params.add(new BasicNameValuePair("sign", TokenBuilder.build(source, timestamp, key, customerId)));
			String result;
			try {
				HttpClient httpclient = new DefaultHttpClient();
				HttpPost httppost = new HttpPost(backendUrl(taobaoProxyObj.getPushCookieUrl()));
				httppost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				HttpResponse response = httpclient.execute(httppost);
				if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					result = EntityUtils.toString(response.getEntity(), "UTF-8");
				} else {
					result = failureResult(response.getStatusLine().getReasonPhrase());
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = failureResult(e.getLocalizedMessage());
			}
			Logger2.log("pushCookie result=" + result);
			final String taobaoResult = result;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					finishWithResult(taobaoResult);
				}
			});
		}
	}
}
