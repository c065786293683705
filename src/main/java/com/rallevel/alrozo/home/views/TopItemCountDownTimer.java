/*
 * Per-second countdown applied to a HomeTopItemView. Each tick stores the whole seconds left in
 * the item's state field and writes a review title and the time, as minutes and seconds, into its
 * amount view. At 1 s or less it sets the final title, schedules a refresh message and cancels
 * itself.
 */
package com.rallevel.alrozo.home.views;

import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.logger.Logger;

class TopItemCountDownTimer extends CountDownTimer {
	final HomeTopItemView topItem;
	
	
    public TopItemCountDownTimer(HomeTopItemView topViewView, long time,
            long interval) {
        super(time, interval);
        this.topItem=topViewView;
    }

    @Override
    public void onFinish() {
        topItem.state = -1;
        topItem.cancelCountDown();
    }

    @Override
    public void onTick(final long time) {
        synchronized (this) {
            // E.g. 59900 ms left truncates to 59 s: m=0, n=59, shown as 00:59.
            topItem.state = (int) (time / 1000);
            int m = (int) topItem.state / 60;
            int n = (int) topItem.state % 60;
            topItem.titleView.setText("额度审核中");
            topItem.amountView.setVisibility(View.VISIBLE);
            if (n >= 10) {
            	topItem.amountView.setText(String.format("0%d:%d ", m, n));
            } else {
            	topItem.amountView.setText(String.format("0%d:0%d ", m, n));
            }
            if (topItem.state <= 1) {
                String title = topItem.credit.getTitle();
                if (!TextUtils.isEmpty(title)) {
                	topItem.titleView.setText(title);
                }
            }
            if (topItem.state <= 1) {
            	topItem.titleView.setText("当前信用额度");
                // Message code 1 is delivered to the item's handler one second later.
                Message msg = new Message();
                msg.what = 1;
                topItem.handler.sendMessageDelayed(msg, 1000);

                topItem.cancelCountDown();
            }
            Logger.ee("countDown=" + topItem.state + " onTick  result is  m=" + m + " n=" + n);
        }
    }
}
