/*
 * Handles message code 1 from HomeTopView, sent as its countdown ends, by calling onRefresh on the
 * view's callback if set.
 */
package com.rallevel.alrozo.home.views;

import android.os.Handler;
import android.os.Message;

class TopViewHandler extends Handler {
    final HomeTopView topView;

    TopViewHandler(HomeTopView topView) {
        this.topView=topView;
    }

    @Override
    public void handleMessage(final Message msg) {
        if (msg.what == 1 && topView.callback != null) {
            topView.callback.onRefresh();
        }
    }
}
