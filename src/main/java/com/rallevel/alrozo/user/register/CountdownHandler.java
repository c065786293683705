/*
 * Updates RegisterNewActivity's SMS code button from countdown messages, reading and writing the
 * activity's second field and views directly on the thread it was created on.
 */
package com.rallevel.alrozo.user.register;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler
{
    final RegisterNewActivity activity;
    
    CountdownHandler(RegisterNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            // Only what == -1 drives the display; this handler only reads second and never
            // decrements it, apart from resetting it to 30 when it reaches zero.
            case -1:
                
                activity.verifyCodeBt.setText(activity.second + "秒");
                // At zero the button is enabled again with its default label, and second goes back
                // to 30 so the next countdown starts full.
                if (activity.second == 0)
                {
                    activity.second = 30;
                    activity.verifyCodeBt.setEnabled(true);
                    activity.verifyCodeBt.setText("获取验证码");
                }
                
                // 倒计时剩20秒的时候显示语音验证码提示
                if (activity.second == 20)
                {
                    activity.voiceMsgTv.setVisibility(View.VISIBLE);
                    // Re-attaches the activity as click listener, which handleSendSmsCountResult
                    // removed when the code was sent; the button itself stays disabled until zero.
                    activity.verifyCodeBt
                            .setOnClickListener(activity);
                }
                
                break;
            default:
                break;
        }
    }
}
