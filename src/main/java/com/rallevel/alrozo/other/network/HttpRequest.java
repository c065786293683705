/*
 * Describes one HTTP call (URL, method, parameters and response handler) and turns it into an
 * Apache HttpClient request through makeUriRequest. The constructor rejects a null URL and any
 * method other than GET, POST or DELETE (case-insensitive), so makeUriRequest always reaches a
 * matching branch. start hands the request to an HttpEngine, and cancel notifies the handler and
 * interrupts the package-visible future. GET requests carry their parameters in the query string,
 * while POST and DELETE carry them in the body.
 */
package com.rallevel.alrozo.other.network;

import android.text.TextUtils;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.StringUtil;
import com.rallevel.alrozo.utils.ChannelUtil;

import java.net.URI;
import java.util.concurrent.Future;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class HttpRequest {

    private static Logger logger = new Logger(HttpRequest.class.getSimpleName());

    /**
     * 请求地址
     */
    private String url;
    /**
     * 请求响应处理器
     */
    private ResponseHandler responseHandler;
    /**
     * 请求方法
     */
    private String method;
    /**
     * 请求参数列表
     */
    private RequestParams params;

    Future<?> future;

    public HttpRequest(String url, String method, RequestParams params, ResponseHandler responseHandler) {
        this.url = url;
        this.method = method;
        this.params = params;
        this.responseHandler = responseHandler;

        // Fields are assigned before validation, but a failed check throws, so no invalid instance
        // escapes.
        if (url == null) {
            throw new IllegalArgumentException("url地址不能为空");
        }

        if (method == null
                || !(method.equalsIgnoreCase("GET") || method.equalsIgnoreCase("POST") || method.equalsIgnoreCase("DELETE"))) {
            throw new IllegalArgumentException("method 只支持get,post 不支持:" + method);
        }

        Logger.i("RequestUrl=", getUrlWithQueryString(url, params));
        Logger.i("create request,url:%s method:%s params:%s", url, method, (params == null ? "" : params.toString()));
    }

    /**
     * Appends the parameter string with '?', or with '&' if the URL already has a query. For
     * example, "a/b" with "x=1" gives "a/b?x=1", and "a?y=2" gives "a?y=2&x=1". Null params leave
     * the URL unchanged.
     */
    private String getUrlWithQueryString(String url, RequestParams params) {
        if (params != null) {
            String paramString = params.getParamString();
            if (!url.contains("?")) {
                url += "?" + paramString;
            } else {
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

    public void cancel() {
        if (responseHandler != null) {
            responseHandler.cancelHandle();
        }
        // cancel(true) interrupts the worker thread. RequestSubmitor checks Thread.interrupted()
        // before processing the response, so a cancelled call skips its handler. Nulling the field
        // makes a second cancel a no-op for the future.
        if (future != null) {
            future.cancel(true);
            future = null;
        }
    }

    public String getMethod() {
        return method;
    }

    public RequestParams getParams() {
        return params;
    }

    public ResponseHandler getResponseHandler() {
        return responseHandler;
    }

    public String getUrl() {
        return url;
    }

    public HttpUriRequest makeUriRequest() {
        HttpUriRequest request = null;

        if ("GET".equalsIgnoreCase(method)) {
            HttpGet get = new HttpGet(getUrlWithQueryString(url, params));
            String channelcode = ChannelUtil.getChannel(AlrozoApp.getContext());
            Logger.ee("--------->" + channelcode);
            // channelCode is added whenever the channel is non-empty. token, source and version
            // are added only when the login token is non-empty. If reading the channel or version
            // throws, the exception is printed and any headers added before it stay.
            if (!TextUtils.isEmpty(channelcode)) {
                get.addHeader("channelCode", channelcode);
            }
            String token = AccountManager.getLoginToken();
            if (!StringUtil.isEmpty(token)) {
                try {
                    get.addHeader("token", token);
                    get.addHeader("source", "adr_" + DeviceUtil.getChannel(AlrozoApp.getContext()));
                    get.addHeader("version", DeviceUtil.getVersionName(AlrozoApp.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            request = get;

        } else if ("POST".equalsIgnoreCase(method) || "DELETE".equalsIgnoreCase(method)) {
            HttpEntityEnclosingRequestBase post = "DELETE".equalsIgnoreCase(method) ? newDelete(url) : new HttpPost(url);
            String channelcode = ChannelUtil.getChannel(AlrozoApp.getContext());
            Logger.ee("--------->" + channelcode);
            if (!TextUtils.isEmpty(channelcode)) {
                post.addHeader("channelCode", channelcode);
            }
            String  token = AccountManager.getLoginToken();
            if (!StringUtil.isEmpty(token)) {
                try {
                    post.addHeader("token", token);
                    post.addHeader("source", "adr_" + DeviceUtil.getChannel(AlrozoApp.getContext()));
                    post.addHeader("version", DeviceUtil.getVersionName(AlrozoApp.getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (params != null) {
                // A "method" key in urlParams switches to sending the raw "json" value as a UTF-8
                // string body instead of the encoded parameter entity. If building that entity
                // fails, the request goes out without a body.
                if (params.urlParams != null && params.urlParams.containsKey("method")) {
                    try {
                        Logger.ee(params.urlParams.get("json"));

                        post.setEntity(new StringEntity(params.urlParams.get("json"), HTTP.UTF_8));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    post.setEntity(paramsToEntity(params));
                }
            }
            request = post;
        }
        return request;
    }

    public static HttpEntityEnclosingRequestBase newDelete(String url) {
        // Apache's HttpDelete cannot carry a body, so DELETE is built on the entity-enclosing base
        // class with getMethod overridden. URI.create throws IllegalArgumentException on a
        // malformed URL.
        HttpEntityEnclosingRequestBase delete = new HttpEntityEnclosingRequestBase() {
            @Override
            public String getMethod() {
                return "DELETE";
            }
        };
        delete.setURI(URI.create(url));
        return delete;
    }

    public void setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void start(HttpEngine engine) {
        engine.submitRequest(this);
    }
}
