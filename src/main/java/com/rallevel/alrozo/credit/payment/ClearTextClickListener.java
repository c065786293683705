/*
 * On click, empties the given EditText and turns its text black, so a field left red by validation
 * starts over as ordinary input.
 */
package com.rallevel.alrozo.credit.payment;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements android.view.View.OnClickListener {
    final FindPayPwdActivity activity;
    private final EditText editText;

    ClearTextClickListener(FindPayPwdActivity findpaypwdactivity, EditText edittext) {
        super();
        activity = findpaypwdactivity;
        editText = edittext;
    }

    public void onClick(View view) {
        editText.setText("");
        editText.setTextColor(Color.BLACK);
    }
}
