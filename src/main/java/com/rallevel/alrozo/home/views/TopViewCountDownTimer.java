/*
 * Per-second countdown for the HomeTopView header. Each tick stores the whole seconds left in
 * remainingSeconds and shows a review title and the time, as minutes and seconds, in
 * creditAmountView. At 1 s or less it sets the final title, schedules the view's refresh and
 * cancels itself.
 */
package com.rallevel.alrozo.home.views;

import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.logger.Logger;

class TopViewCountDownTimer extends CountDownTimer {
	final HomeTopView topView;
	
	
    public TopViewCountDownTimer(HomeTopView topViewView, long time,
            long interval) {
        super(time, interval);
        this.topView=topViewView;
    }

    @Override
    public void onFinish() {
        // -1 tells setTopValue that no countdown is shown.
        topView.remainingSeconds = -1;
        topView.cancelCountDown();
    }

    @Override
    public void onTick(final long time) {
        synchronized (this) {
            // Milliseconds are truncated to seconds, e.g. 125400 gives 125, so m=2, n=5 and the
            // text reads 02:05.
            topView.remainingSeconds = (int) (time / 1000);
            int m = (int) topView.remainingSeconds / 60;
            int n = (int) topView.remainingSeconds % 60;
            topView.titleView.setText("额度审核中");
            topView.creditAmountView.setVisibility(View.VISIBLE);
            if (n >= 10) {
            	topView.creditAmountView.setText(String.format("0%d:%d ", m, n));
            } else {
            	topView.creditAmountView.setText(String.format("0%d:0%d ", m, n));
            }
            if (topView.remainingSeconds <= 1) {
                String title = topView.credit.getTitle();
                if (!TextUtils.isEmpty(title)) {
                	topView.titleView.setText(title);
                }
            }
            if (topView.remainingSeconds <= 1) {
            	topView.titleView.setText("当前信用额度");
                // Message code 1 reaches TopViewHandler after 1000 ms, and that handler calls the
                // view's onRefresh callback.
                Message msg = new Message();
                msg.what = 1;
                topView.handler.sendMessageDelayed(msg, 1000);

                topView.cancelCountDown();
            }
            Logger.ee("countDown=" + topView.remainingSeconds + " onTick  result is  m=" + m + " n=" + n);
        }
    }
}
