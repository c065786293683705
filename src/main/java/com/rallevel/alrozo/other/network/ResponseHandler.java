/*
 * Turns an Apache HttpResponse into callbacks on this handler. processResponse buffers the body,
 * reads it as UTF-8 text and parses it as a JSON object, then takes one branch: pass the body to
 * ShowSystemWebViewActivity, call notifyUserLoginTokenObserver, report an HTTP failure, or report
 * success with both the text and a stream and store any "token" header. Each outcome travels as a
 * Message from obtainMessage through sendMessage, which posts it to a Handler on the constructing
 * thread's Looper or dispatches it at once. handleMessage drops everything after cancelHandle, and
 * failures pass the static interceptor chain before onFailure.
 */
package com.rallevel.alrozo.other.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.network.exception.ConnectionException;
import com.rallevel.alrozo.network.exception.RequestException;
import com.rallevel.alrozo.other.network.util.ResponseExceptionInterceptor;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler {
    /**
     * Values for Message.what; handleMessage switches on them and ignores any other value.
     */
    protected static final int FAILURE_MESSAGE = 1;
    protected static final int SUCCESS_MESSAGE = 0;
    protected static final int START_MESSAGE = 2;
    protected static final int SUCCESS_INPUTSTREAM_MESSAGE = 5;
    // 因网络原因不仅成功或异常的需要处理的结果，单独处理
    protected static final int BAD_NET_MESSAGE = 4;

    private static Logger logger = new Logger("ResponseHandler");
    // 异常拦截器
    private static ArrayList<ResponseExceptionInterceptor> failureInterceptors = new ArrayList<ResponseExceptionInterceptor>();
    /**
     * Null when the constructing thread had no Looper; sendMessage then calls handleMessage
     * directly on the caller's thread.
     */
    private Handler handler;
    public static final String START_SYSTEM_SAFE = "starSystemSafe";// 启动系统安全检查
    public static final String SYSTEM_SAFE = "systemSafe";
    /**
     * Read only in handleMessage, so a message already queued when cancelHandle runs is dropped on
     * delivery.
     */
    protected boolean canceled = false;
    private Context context;

    public static void addFailureInterceptor(ResponseExceptionInterceptor interceptor) {
        failureInterceptors.add(interceptor);
    }

    /**
     * Messages are delivered through a Handler when the current thread has a Looper,
     * otherwise they are handled directly
     */
    public ResponseHandler() {
        // Set up the handler
        if (Looper.myLooper() != null) {
            // The no-argument Handler binds to the current thread's Looper, so callbacks run on
            // the thread that built this object, for example the UI thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    ResponseHandler.this.handleMessage(msg);
                }
            };
        }
    }

    /**
     * For handlers that answer through handleResult / handleFailure.
     */
    public ResponseHandler(Context context) {
        this();
        this.context = context;
    }

    /**
     * 取消处理
     */
    public void cancelHandle() {
        this.canceled = true;
    }

    /**
     * 依次交给异常拦截器处理，全部处理后再回调 onFailure
     */
    protected void handleFailureMessage(Exception e) {
        // Interceptors run in order. The first one that takes the exception handles it and stops
        // the chain; one that no interceptor takes reaches onFailure. The cast requires a
        // RequestException, which processResponse always supplies.
        for (ResponseExceptionInterceptor interceptor : failureInterceptors) {
            if (interceptor.shouldHandleException((RequestException) e)) {
                interceptor.handleException((RequestException) e);
                return;
            }
        }

        onFailure(e);
    }

    /**
     * 解析响应并分发结果
     */
    void processResponse(HttpResponse response) {
        String responseBody = null;
        StatusLine status = response.getStatusLine();
        InputStream in = null;
        try {
            HttpEntity entity = response.getEntity();
            responseBody = null;
            if (entity != null) {
                // Buffering lets the content be read twice: once into responseBody and once more
                // as the stream sent with SUCCESS_INPUTSTREAM_MESSAGE.
                entity = new BufferedHttpEntity(entity);
                responseBody = EntityUtils.toString(entity, "UTF-8");
                in = entity.getContent();
                Logger.ee("responseBody--------------------------------------------------------------");
                Logger.ee(responseBody + "");
                Logger.ee("responseBody--------------------------------------------------------------");
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Read errors become a ConnectionException, whose message is then the generic
            // connection-failure text.
            sendFailureMessage(new ConnectionException(e));
            return;
        }

        // 启用安全服务
        JSONObject json = null;
        try {
            // Parsing happens before the status code is checked, so a body that is not a JSON
            // object, such as an HTML error page on a 404, reports a parse failure rather than an
            // HTTP error.
            json = new JSONObject(responseBody);

        } catch (JSONException e) {
            e.printStackTrace();
            sendFailureMessage(new ConnectionException(e));
            return;
        }

        // This check runs first and ignores the status code: {"successful":"2","errorCode":100} on
        // a 503 goes to ShowSystemWebViewActivity, not to the observers. optString and optInt give
        // "" and 0 for missing keys, so absent fields never match. Neither of the first two
        // branches sends a message, so no callback fires for them.
        if ("2".equals(json.optString("successful")) && json.optInt("errorCode") == 100) {
            IntentUtils.ShowSystemWebViewActivity(AlrozoApp.getCurrentActivity(), responseBody);
        } else if (status.getStatusCode() == 503 && json.has("errorCode")
                && json.optInt("errorCode") == 100) {
            AlrozoAgent.getAlrozoAgent().notifyUserLoginTokenObserver();
        } else {
            // 请求错误
            if (status.getStatusCode() >= 300) {
                // Any status of 300 or more fails. HttpResponseException is an IOException, so the
                // ConnectionException wrapping it reports the generic connection-failure text
                // rather than "404,Not Found".
                Exception e = new HttpResponseException(status.getStatusCode(), status.getStatusCode() + "," + status.getReasonPhrase());
                e.printStackTrace();
                sendFailureMessage(new ConnectionException(e));
            } else {
                // The text is sent before the stream, so with a Handler onSuccess(Object) runs
                // before onSuccess(InputStream).
                sendSuccessMessage(responseBody);
                sendSuccessMessage(in);

                // 记录登录信息
                Header tokenHeader = response.getFirstHeader("token");
                // The token is stored only after the success messages are sent: with a Handler it
                // is set before the callbacks run, but without one the callbacks run first. Empty
                // tokens are ignored.
                if (tokenHeader != null) {
                    String token = tokenHeader.getValue();
                    if (!StringUtil.isEmpty(token)) {
                        AccountManager.setLoginToken(token);
                    }
                }
            }
        }
    }

    public void onStart() {
    }

    public void onBadConnected() {
        // Builds a failure around a SocketTimeoutException so handleFailure gets the timeout text
        // from ConnectionException; this path skips the interceptors.
        handleFailure(new HttpException(new ConnectionException(new SocketTimeoutException())));
    }

    /**
     * <p>
     * Fired when a request returns successfully, override to handle in your own
     * code
     * </p>
     */
    public void onSuccess(Object result) {
        // A subclass that overrides onSuccess(Object) without calling super never reaches
        // handleResult.
        handleResult(result);
    }

    /**
     * <p>
     * Fired when a request returns successfully, override to handle in your own
     * code
     * </p>
     */
    public void onSuccess(InputStream in) {
    }

    /**
     * <p>
     * Fired when a request fails, override to handle in your own code
     * </p>
     */
    public void onFailure(Exception e) {
        // The same holds for onFailure and handleFailure; the interceptors have already declined
        // the exception by the time this runs.
        handleFailure(new HttpException(e));
    }

    /**
     * Called by the default onSuccess(Object) with the response text.
     */
    public void handleResult(Object result) {
    }

    /**
     * Called by the default onFailure and onBadConnected.
     */
    public void handleFailure(HttpException e) {
    }

    protected void handleMessage(Message msg) {
        // Null messages, and any message arriving after cancelHandle, are ignored.
        if (!canceled && msg != null) {
            switch (msg.what) {
            case START_MESSAGE:
                onStart();
                break;
            case SUCCESS_MESSAGE:
                handleSuccessMessage(msg.obj);
                break;
            case FAILURE_MESSAGE:
                handleFailureMessage((Exception) msg.obj);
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

    protected void handleSuccessMessage(InputStream in) {
        onSuccess(in);
    }

    protected void handleSuccessMessage(Object result) {
        onSuccess(result);
    }

    protected Message obtainMessage(int messageId, Object responseBody) {
        Message msg = null;
        if (handler != null) {
            // Handler-obtained messages come from the shared pool with this handler as target; the
            // plain Message in the other branch is only ever passed straight to handleMessage.
            msg = this.handler.obtainMessage(messageId, responseBody);
        } else {
            msg = new Message();
            msg.what = messageId;
            msg.obj = responseBody;
        }

        return msg;
    }

    protected void sendFailureMessage(Throwable e) {
        Logger.i("fail " + e.toString());
        sendMessage(obtainMessage(FAILURE_MESSAGE, e));
    }

    protected void sendStartMessage() {
        sendMessage(obtainMessage(START_MESSAGE, null));
    }

    protected void sendBadNetMessage() {
        sendMessage(obtainMessage(BAD_NET_MESSAGE, null));
    }

    protected void sendSuccessMessage(String responseBody) {
        sendMessage(obtainMessage(SUCCESS_MESSAGE, responseBody));
    }

    protected void sendSuccessMessage(InputStream in) {
        sendMessage(obtainMessage(SUCCESS_INPUTSTREAM_MESSAGE, in));
    }

    protected void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        } else {
            // Without a Handler the callback runs synchronously, before sendMessage returns.
            handleMessage(msg);
        }
    }

}
