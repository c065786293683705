/*
 * Checks the email in owner's emailInput with MatchUtils.isEmialRight when focus leaves it,
 * warning about and reddening non-empty text that fails. Focus gain puts the color back to black.
 */
package com.rallevel.alrozo.user.info.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class StudentEmailFocusListener implements View.OnFocusChangeListener{
	
	final StudentInfoView owner;
	
	StudentEmailFocusListener(StudentInfoView owner){
		this.owner = owner ;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.emailInput.setTextColor(Color.BLACK);
		} else {
			String email = owner.emailInput.getText().toString().trim();
			// Blank email is left for the submit-time check in StudentInfoView.isEmailValid.
			if (!TextUtils.isEmpty(email) && !MatchUtils.isEmialRight(email)) {
				ToastUtils.showToast(owner.getContext(), "常用邮箱不是酱紫的，要准确填写哦？");
				owner.emailInput.setTextColor(Color.RED);
				owner.emailInput.setSelected(false);
				owner.emailInput.clearFocus();
			}
		}
	}

}
