/*
 * Response handler for a menu item submit: loading shows on start and hides on every outcome.
 * Success parses the body as JSON to pick which branch handleMenuClick takes. Connection errors,
 * failures and bodies that are not a JSON object toast the common server-error string.
 */
package com.rallevel.alrozo.home.views;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

import org.json.JSONObject;

class MenuItemSubmitHandler extends ResponseHandler {
    final HomeMenuItemView menuItem;

    MenuItemSubmitHandler(HomeMenuItemView menuItem) {
        this.menuItem=menuItem;
    }

    @Override
    public void onBadConnected() {
        super.onBadConnected();
        menuItem.hideLoading();
        ToastUtils.showToast(menuItem.context, menuItem.context.getString(R.string.common_server_error_text));

    }

    @Override
    public void onFailure(Exception exception) {
        super.onFailure(exception);
        menuItem.hideLoading();
        ToastUtils.showToast(menuItem.context, menuItem.context.getString(R.string.common_server_error_text));
    }

    @Override
    public void onStart() {
        super.onStart();
        menuItem.showLoading("");
    }

    @Override
    public void onSuccess(Object data) {
        super.onSuccess(data);
        menuItem.hideLoading();
        try {
            // A null payload becomes the text null, which is not an object, so the constructor
            // throws and the catch shows the toast.
            JSONObject obj = new JSONObject(String.valueOf(data));
            if (obj != null) {
                // optInt gives 0 for a missing or non-numeric key, so only a value of 1 passes
                // true.
                if (obj.optInt("successful") == 1) {
                    menuItem.handleMenuClick(true);
                } else {
                    menuItem.handleMenuClick(false);
                }
            } else {
                ToastUtils.showToast(menuItem.context, menuItem.context.getString(R.string.common_server_error_text));
            }
        } catch (Exception e) {
            ToastUtils.showToast(menuItem.context, menuItem.context.getString(R.string.common_server_error_text));
        }
    }
}
