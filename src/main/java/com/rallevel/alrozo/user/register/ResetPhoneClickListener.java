/*
 * Click listener for the re-enter button of the already-registered dialog; it marks the phone
 * field red and clears its focus through highlightPhoneError.
 */
package com.rallevel.alrozo.user.register;

import android.view.View;

class ResetPhoneClickListener implements View.OnClickListener
{
    final RegisterNewActivity activity;
    
    ResetPhoneClickListener(RegisterNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        activity.highlightPhoneError();
    }
}
