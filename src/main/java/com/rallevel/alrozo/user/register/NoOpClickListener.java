/*
 * Click listener with an empty body, passed where a dialog button needs a listener but no extra
 * action.
 */
package com.rallevel.alrozo.user.register;

import android.view.View;

class NoOpClickListener implements View.OnClickListener
{
    final RegisterNewActivity activity;
    
    NoOpClickListener(RegisterNewActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v)
    {}
}
