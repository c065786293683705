/*
 * Receives SMS-code send results for FindPayPwdActivity and hands them to its
 * handleSendSmsResponse. The voice-code button hidden here is the one ShowViewCallback makes
 * visible again when twenty seconds remain.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.manager.AppSendSmsManager;

class FindPwdSmsObserver implements AppSendSmsManager.UserSendSmsObserver {
    final FindPayPwdActivity activity;

    FindPwdSmsObserver(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    /**
     * Any non-null response hides the voice-code button before handleSendSmsResponse runs. A null
     * response changes nothing.
     */
    public void handle(GrszSendSMSCodeResponse grszsendsmscoderesponse) {
        if (grszsendsmscoderesponse != null) {
            activity.voiceCodeButton.setVisibility(View.GONE);
            activity.handleSendSmsResponse(grszsendsmscoderesponse);
        }
    }
}
