/*
 * Keeps a clear button in step with an EditText in FindPayPwdActivity. The button is visible only
 * while the field holds text. Any edit resets the text to black, which undoes the red that
 * InputFocusValidator uses to mark bad input.
 */
package com.rallevel.alrozo.credit.payment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

class ClearButtonTextWatcher implements TextWatcher {
    final FindPayPwdActivity activity;
    private final EditText editText;
    private final View clearView;

    ClearButtonTextWatcher(FindPayPwdActivity findpaypwdactivity, EditText edittext, View view) {
        super();
        activity = findpaypwdactivity;
        editText = edittext;
        clearView = view;
    }

    public void afterTextChanged(Editable editable) {
        // The field is read directly rather than through the Editable argument. An emptied field,
        // including one emptied by the clear button, hides the button again.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            clearView.setVisibility(View.GONE);
        } else {
            clearView.setVisibility(View.VISIBLE);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
        editText.setTextColor(Color.BLACK);
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
