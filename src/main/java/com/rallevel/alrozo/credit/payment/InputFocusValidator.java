/*
 * Validates an EditText in FindPayPwdActivity on focus changes. On gaining focus, the text turns
 * black and the hint view shows only if the field already has text. On losing focus, the hint
 * hides. The field turns red, with an optional toast, when it is empty or fails the pattern.
 */
package com.rallevel.alrozo.credit.payment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rallevel.alrozo.other.utils.ToastUtils;

import java.util.regex.Pattern;

class InputFocusValidator implements View.OnFocusChangeListener {
    final FindPayPwdActivity activity;
    private final EditText editText;
    private final String pattern;
    private final View hintView;
    private final String emptyMessage;
    private final String invalidMessage;

    InputFocusValidator(FindPayPwdActivity findpaypwdactivity, EditText edittext, String s, View view, String s1, String s2) {
        super();
        activity = findpaypwdactivity;
        editText = edittext;
        pattern = s;
        hintView = view;
        emptyMessage = s1;
        invalidMessage = s2;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        String text = editText.getText().toString();
        boolean isPass = true;
        // An empty pattern skips the regex, so only emptiness is judged. matches() needs the whole
        // text to fit; for example, "\\d{6}" rejects "1234567".
        if (!TextUtils.isEmpty(pattern)) {
            isPass = Pattern.compile(pattern).matcher(text).matches();
        }
        if (hasFocus) {
            editText.setTextColor(Color.BLACK);
            if (TextUtils.isEmpty(text)) {
                hintView.setVisibility(View.GONE);
            } else {
                hintView.setVisibility(View.VISIBLE);
            }
        } else {
            if (TextUtils.isEmpty(text)) {
                // Empty text gets emptyMessage even if the pattern would also reject it. Either
                // message may be empty, which turns the field red without a toast.
                editText.setTextColor(Color.RED);
                if (!TextUtils.isEmpty(emptyMessage)) {
                    ToastUtils.showToast(activity, emptyMessage);
                }
            } else if (!isPass) {
                editText.setTextColor(Color.RED);
                if (!TextUtils.isEmpty(invalidMessage)) {
                    ToastUtils.showToast(activity, invalidMessage);
                }
            }
            hintView.setVisibility(View.GONE);
        }
    }
}
