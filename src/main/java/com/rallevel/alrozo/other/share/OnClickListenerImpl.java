/*
 * Finishes its ContactsActivity when clicked; used as the empty-contacts dialog's button.
 */
package com.rallevel.alrozo.other.share;

import android.view.View;

class OnClickListenerImpl implements View.OnClickListener {
    public void onClick(View v) {
    	activity.finish();
    }
    
    final ContactsActivity activity;
    
    OnClickListenerImpl(ContactsActivity activity) {
        super();
        this.activity = activity;
    }
}
