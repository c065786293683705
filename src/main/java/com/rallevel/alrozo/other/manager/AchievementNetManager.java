/*
 * Sends the request that binds a Taobao account name to the signed-in user and turns the server's
 * answer into a message for the caller. Callers choose the success route beforehand through
 * setBindTaobaoWhere, which sets a static value shared by every call. createBindTaobaoReq reads
 * that value only when a bind succeeds and bindFrom is not "creditlimit". A loading dialog opens
 * when the request starts and is closed on bad connection, failure and success.
 */
package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求处理管理器类
 */
public class AchievementNetManager extends BaseManager {

    /**
     * Null until setBindTaobaoWhere is called; a null value takes the same success route as
     * Friend, CreditLimit and EliteLoan.
     */
    static TaobaoBindType taobaoBindType;

    /**
     * 绑定淘宝账户
     * 
     * @param bindFrom 来源，为creditlimit时通过observer返回绑定成功提示
     * @param context 上下文对象
     * @param taobaoName 绑定的淘宝用户名
     * @param checkpoint 验证ID
     * @param observer 处理绑定的处理
     **/
    public static void createBindTaobaoReq(final String bindFrom,
            final Context context,
            String taobaoName, String checkpoint, final UserBindTaobaoAccountObserver observer) {

        // 如果没网
        if (!NetWorkUtils.isNetworkConnected(context)) {
            // Without a network the method ends here after a toast, so observer is not called and
            // no loading dialog appears.
            ToastUtils.showToast(context, R.string.login_no_net);
            return;
        }
        // 如果淘宝账户为空
        if (TextUtils.isEmpty(taobaoName)) {
            // An empty or null name returns silently: no toast, no request and no callback.
            return;
        }
        HttpRequest request = AppRequestFactory.createTaobaoBindRequest(
                taobaoName, checkpoint);

        request.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();
                closeLoading();
            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                closeLoading();
                Logger.e("bindTaobaoAction onFailure =" + e.toString());
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("", context);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                // Closed before parsing, so a body that throws JSONException below leaves no
                // dialog open, though observer then gets no call.
                closeLoading();
                String result = String.valueOf(content);
                Logger.e("bindTaobaoAction result =" + result);
                try {
                    JSONObject taobao_json = new JSONObject(result);
                    // optInt gives 0 when the field is missing or not numeric, so such an answer
                    // is treated as a failed bind; any non-zero value counts as success.
                    int successful = taobao_json.optInt("successful"); // 是否绑定成功

                    String type = taobao_json.optString("type");
                    // optString gives an empty string when the field is absent, so observer may
                    // receive "" as the failure message.
                    String errorDescription = taobao_json.optString("errorDescription");

                    if (successful == 0) {
                        // 绑定失败逻辑
                        if (null != observer) {
                            observer.handle(errorDescription, false);
                        }
                    } else {
                        /**
                         * 绑定成功提示 --- 判断是从哪个页面进入到淘宝绑定，然后给出相应的提示信息
                         */
                        if (!TextUtils.isEmpty(bindFrom)
                                && "creditlimit".equals(bindFrom)) {
                            if (observer != null) {
                                observer.handle(context.getString(R.string.bind_taobao_success), true);
                            }
                        } else {
                            // The withdraw and credit-link pages get the success text through
                            // observer. Every other bind type, including an unset one, instead
                            // asks AlrozoAgent to refresh the social page observers.
                            if (taobaoBindType == TaobaoBindType.WithdrawDetail) {
                                observer.handle(context.getString(R.string.bind_taobao_success), true);
                            } else if (taobaoBindType == TaobaoBindType.CommonWebViewPageActivity) {
                                observer.handle(context.getString(R.string.bind_taobao_success), true);
                            } else {
                                AlrozoAgent.getAlrozoAgent().notifyUserRefreshSocialPageObserver();
                            }

                        }
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    public static TaobaoBindType getTaobaoBindType() {
        return taobaoBindType;
    }

    public static void setBindTaobaoWhere(TaobaoBindType taobindWhere) {
        taobaoBindType = taobindWhere;
    }

    /**
     * Only WithdrawDetail and CommonWebViewPageActivity change how a successful bind is reported;
     * the other values fall through to the social-page refresh.
     */
    public enum TaobaoBindType {
        /**
         * 好友列表
         */
        Friend,
        /**
         * 现金贷
         */
        CreditLimit,
        /**
         * 提现
         */
        WithdrawDetail,
        /**
         * 添加信用Link
         */
        CommonWebViewPageActivity,
        /**
         * 精英贷link
         */
        EliteLoan,
    }

    /**
     * isBind is false with the server's errorDescription, or true with the localized bind-success
     * string.
     */
    public interface UserBindTaobaoAccountObserver {
        void handle(String msg, boolean isBind);
    }
}
