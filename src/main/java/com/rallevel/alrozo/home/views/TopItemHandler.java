/*
 * Handler for a HomeTopItemView: message code 1 calls the item's onRefresh callback, and is
 * ignored when no callback is set.
 */
package com.rallevel.alrozo.home.views;

import android.os.Handler;
import android.os.Message;

class TopItemHandler extends Handler {
    final HomeTopItemView topItem;

    TopItemHandler(HomeTopItemView topItem) {
        this.topItem=topItem;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 1 && topItem.callback != null) {
            topItem.callback.onRefresh();
        }
    }
}
