/*
 * Asks the server whether a promotional popup should appear on the home screen and, if the answer
 * qualifies, builds and shows it. checkIsHasAd shows a loading dialog while the request runs and
 * closes it on bad connection, failure and success. The two error paths also show a no-network
 * toast. A successful answer is first checked as a JSONObject, then mapped by Gson into AdsEntity
 * to collect titles, description lines, icons, image and target URLs. The popup is then posted to
 * the main thread, and showAdPopwindow wires its confirm and cancel buttons.
 */
package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.bi.AdsEntity;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.views.PromoPopupWindow;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Everything here is static; showLoading and closeLoading come from BaseManager.
 */
public class AdManager extends BaseManager {

    /**
     * Takes no callback and returns nothing. The only visible results are the loading dialog, the
     * toasts and, when the answer qualifies, the popup.
     */
    public static void checkIsHasAd(final Context context) {
        HttpRequest request = AppRequestFactory.checkHomeIsHasAd();
        request.setResponseHandler(new ResponseHandler() {

            @Override
            public void onBadConnected() {
                super.onBadConnected();

                // 关闭等待框
                closeLoading();

                ToastUtils.showToast(context, R.string.login_no_net);

            }

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
                closeLoading();
                ToastUtils.showToast(context, R.string.login_no_net);

            }

            @Override
            public void onStart() {
                super.onStart();
                showLoading("", context);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                closeLoading();

                try {
                    JSONObject json = new JSONObject(String.valueOf(content));
                    // optString turns a numeric 1 into "1" too, so both {"successful":1} and
                    // {"successful":"1"} pass.
                    if (json != null && "1".equals(json.optString("successful"))) {
                        JSONObject data = json.optJSONObject("data");
                        if (data != null) {
                            // optInt yields 0 for absent flags, so the popup is blocked only when
                            // outOfCount or positionNotUse is exactly 1. For example,
                            // {"outOfCount":0} with no positionNotUse still shows it.
                            if (data.optInt("outOfCount") != 1
                                    && data.optInt("positionNotUse") != 1) {
                                Gson gson = new Gson();
                                // The same body is parsed a second time, now by Gson, to read the
                                // typed fields; the checks above already confirmed that data
                                // exists.
                                final AdsEntity entity = gson.fromJson(String.valueOf(content),
                                        AdsEntity.class);
                                // Without a configs object nothing is shown, even though the
                                // answer passed every check above.
                                if (entity.getData().getConfigs() != null) {
                                    final String titleLeftTXT = entity.getData().getConfigs()
                                            .getTitleLeftTXT();
                                    final String titleRightTXT = entity.getData().getConfigs()
                                            .getTitleRightTXT();
                                    final String titleRightColor = entity.getData().getConfigs()
                                            .getTitleRightColor();
                                    final List<String> descriptionTXT = entity.getData()
                                            .getConfigs()
                                            .getDescriptionTXT();
                                    final List<String> descriptionIcon = entity.getData()
                                            .getConfigs()
                                            .getDescriptionIcon();
                                    final String url = entity.getData().getUrl();
                                    final String actionUrl = entity.getData().getActionUrl();
                                    final String buttonTXT = entity.getData().getConfigs().getButtonTXT();
                                    // The values are copied into final locals first so the
                                    // Runnable can capture them; the popup is then created and
                                    // shown through runOnMainThread.
                                    AlrozoApp.runOnMainThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            // 首页弹窗
                                            showAdPopwindow(context, titleLeftTXT, titleRightTXT,
                                                    titleRightColor, descriptionTXT,
                                                    descriptionIcon, url, buttonTXT, actionUrl);
                                        }
                                    });

                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.start(AlrozoApp.getInstance().getHttpEngine());
    }

    /**
     * imgUrl receives the entity's url, and actionUrl decides where the confirm button leads.
     */
    static void showAdPopwindow(final Context context, String titleLeftTXT, String titleRightTXT,
            String titleRightColor,
            List<String> descriptionTXT, List<String> descriptionIcon,
            String imgUrl, String buttonTXT, final String actionUrl) {
        final PromoPopupWindow popupWindow = new PromoPopupWindow(context, titleLeftTXT,
                titleRightTXT, titleRightColor, descriptionTXT,
                descriptionIcon, imgUrl, buttonTXT);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        popupWindow.setActionListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.confirm:// 确定
                        popupWindow.dismiss();
                        // An empty or null actionUrl opens the flow-recharge screen; any other
                        // value is loaded in the common web view.
                        if (TextUtils.isEmpty(actionUrl)) {
                            IntentUtils.showFlowRechargeActivity(context);
                        } else {
                            IntentUtils.showCommonWebViewActivity(context, actionUrl);
                        }
                        break;

                    case R.id.cancel:// 取消
                        popupWindow.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });

        // The anchor is the view with id container in the popup's activity, and the window sits at
        // bottom centre with no offset.
        popupWindow.showAtLocation((View) popupWindow.getActivity().findViewById(R.id.container),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

}
