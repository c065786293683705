/*
 * Click listener for the login button of the already-registered dialog; it hands off to
 * leaveRegisterPage, which opens login or closes the page.
 */
package com.rallevel.alrozo.user.register;

import android.view.View;

class LeaveRegisterClickListener implements View.OnClickListener
{
    final RegisterNewActivity activity;
    
    LeaveRegisterClickListener(RegisterNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.leaveRegisterPage();
    }
}
