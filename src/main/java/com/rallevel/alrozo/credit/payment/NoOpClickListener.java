/*
 * A click listener whose onClick does nothing, so clicks on its view lead to no action.
 */
package com.rallevel.alrozo.credit.payment;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {
    final FindPayPwdActivity activity;

    NoOpClickListener(FindPayPwdActivity findpaypwdactivity) {
        activity = findpaypwdactivity;
    }

    public void onClick(View view) {
    }
}
