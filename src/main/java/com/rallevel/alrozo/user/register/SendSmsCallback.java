/*
 * Receives the reply to the no-login SMS code request, sets RegisterNewActivity's captcha flags
 * and then delegates. Every reply, even a null one, sets captchaRequired; a non-null reply also
 * sets smsSentOnce and goes to handleSendSmsCountResult.
 */
package com.rallevel.alrozo.user.register;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.code.GrszSendSMSCodeResponse;
import com.rallevel.alrozo.other.manager.AppSendSmsManager.UserSendSmsObserver;
import com.rallevel.alrozo.other.utils.ToastUtils;

class SendSmsCallback implements UserSendSmsObserver
{
    final RegisterNewActivity activity;
    
    SendSmsCallback(RegisterNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handle(GrszSendSMSCodeResponse responseBean)
    {
        // Set before the null check, so a later send click in onSendCodeClick reveals the captcha
        // panel instead of sending again, unless an earlier branch there applies.
        activity.captchaRequired = true;
        if (responseBean != null)
        {
            activity.smsSentOnce = true;
            activity.handleSendSmsCountResult(responseBean);
        } else
        {
            // With no reply the captcha is replaced, so the user has to type the new image before
            // retrying.
            activity.refreshCaptchaImage();
            ToastUtils.showToast(
                    activity,
                    activity.getString(R.string.check_netword));
        }
    }
}
