/*
 * A countdown callback that makes FindPayPwdActivity's voice-code button visible once twenty
 * seconds remain; the end of the countdown itself does nothing.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

import com.rallevel.alrozo.utils.TimerCallback;

class ShowViewCallback implements TimerCallback {
    final FindPayPwdActivity activity;

    ShowViewCallback(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    @Override
    public void onCountdownFinished() {
    }

    @Override
    public void onTwentySecondsLeft() {
        activity.voiceCodeButton.setVisibility(View.VISIBLE);
    }
}
