/*
 * Response handler for a HomeMenuItemView request: start shows a loading indicator with empty
 * text, and every outcome hides it. Failures and bad connections toast the common server-error
 * string, and success hands the raw data to handleCreditResponse.
 */
package com.rallevel.alrozo.home.views;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.ToastUtils;

class MenuItemDataHandler extends ResponseHandler {
    final HomeMenuItemView menuItem;

    MenuItemDataHandler(HomeMenuItemView menuItem) {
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
        // The data is passed on unparsed; handleCreditResponse decides how to read it.
        menuItem.handleCreditResponse(data);
    }
}
