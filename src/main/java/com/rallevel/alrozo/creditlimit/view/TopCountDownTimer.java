/*
 * Drives the review countdown on CreditLimitCardTopView: each tick shows the remaining minutes and
 * seconds beside the review label. Once at most one second is left, it restores the title,
 * schedules the finish message and stops itself, and CountDownHandler delivers that message to the
 * view's countDownFinishCallBack.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.logger.Logger;

class TopCountDownTimer extends CountDownTimer {
    final CreditLimitCardTopView topView;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TopCountDownTimer(CreditLimitCardTopView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        topView = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {

        synchronized (this) {

            // Whole seconds left; example: 125300 ms gives 125, so m is 2, n is 5 and the
            // zero-padded branch sets the text to "02:05 ".
            int countDown = (int) (millisUntilFinished / 1000);

            topView.setRightViewsible(View.VISIBLE);

            topView.setLeftText("额度审核中 ");


            int m;
            int n;

            m = countDown / (60);
            n = countDown % (60);

            topView.rightTextView.setVisibility(View.VISIBLE);

            if (n >= 10) {
                topView.rightTextView.setText(String.format("0%d:%d ", m,n));
            } else {
                topView.rightTextView.setText(String.format("0%d:0%d ", m,n));
            }

            Logger.ee("countDown=" + countDown + " onTick  result is  m=" +m + " n="+n);

            if (countDown <= 1) {
                topView.setLeftText(TextUtils.isEmpty(topView.authData.getTitle()) ? "当前信额度:" : topView.authData.getTitle());
                topView.setRightViewsible(View.VISIBLE);
            }

            // The finish message uses what 1, which CountDownHandler checks, and waits one second;
            // cancelCountDown then stops further ticks.
            if (countDown <= 1) {
                Message msg = new Message();
                msg.what = 1;
                topView.countDownHandler.sendMessageDelayed(msg, 1000);
                topView.cancelCountDown();
            }
        }
    }

    @Override
    public void onFinish() {

        topView.cancelCountDown();
    }
}
