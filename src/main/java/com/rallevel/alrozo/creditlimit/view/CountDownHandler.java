/*
 * Runs the top view's countDownFinishCallBack when a message with what 1 arrives, as
 * TopCountDownTimer posts; other messages or a null callback are ignored.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.os.Handler;
import android.os.Message;

class CountDownHandler extends Handler {
    final CreditLimitCardTopView topView;

    CountDownHandler(CreditLimitCardTopView view) {
        topView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && topView.countDownFinishCallBack != null) {
            topView.countDownFinishCallBack.countDown();
        }
    }
}
