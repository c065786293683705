package com.rallevel.alrozo.other.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.logger.Logger;

/**
 * Base of the tab pages that show an H5 page: the fragment form of BaseWebViewActivity. A title
 * over the WebView; the subclass sets title and start URL in initUrl and may register a script
 * bridge in initJsHandler. With a click filter set, the page's links go to the filter, which opens
 * them natively, and the page itself stays.
 */
public abstract class BaseWebViewFragment extends Fragment {

	private Handler handler = new Handler();
	protected WebView mWebView;
	private TextView titleText;
	private UserClickFilter userClickFilter;

	protected abstract void initUrl(); // 设置url

	/**
	 * Registers the subclass's script bridge; the base has none.
	 */
	protected void initJsHandler() {
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.layout_fragment_common_webview, container, false);
		titleText = (TextView) rootView.findViewById(R.id.tv_title);
		mWebView = (WebView) rootView.findViewById(R.id.weebview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.ee("shouldOverrideUrlLoading=" + url);
				if (userClickFilter != null) {
					userClickFilter.clickFilter(url);
					return true;
				}
				return false;
			}
		});
		// The bridge is added before the first load, so the start page already sees it.
		initJsHandler();
		initUrl();
		return rootView;
	}

	protected void setClickFilter(UserClickFilter userClickFilter) {
		this.userClickFilter = userClickFilter;
	}

	@SuppressLint("JavascriptInterface")
	protected void setJavaScriptHandler(Object handler, String name) {
		mWebView.addJavascriptInterface(handler, name);
	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	/**
	 * Posted through the handler so loadUrl runs on the main thread, even when setUrl is called
	 * from another thread.
	 */
	public void setUrl(final String url) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				Logger.ee("setUrl--->" + url);
				mWebView.loadUrl(url);
			}
		});
	}

	/**
	 * Hears every URL the page navigates to (from shouldOverrideUrlLoading), before the WebView
	 * decides whether to load it, so the screen can answer some URLs natively.
	 */
	public interface UserClickFilter {
		void clickFilter(String url);
	}
}
