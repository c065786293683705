/*
 * Checks the registration number in owner's secondaryInput on blur with MatchUtils.isRightNumber.
 * A failing non-empty value gets a toast, red text and cleared focus, and focus gain restores
 * black text.
 */
package com.rallevel.alrozo.user.info.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class BossRegistrationNumberFocusListener implements View.OnFocusChangeListener{
	final BossInfoView owner ;
	
	BossRegistrationNumberFocusListener(BossInfoView owner){
		this.owner = owner;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			owner.secondaryInput.setTextColor(Color.BLACK);
		} else {
			String number = owner.secondaryInput.getText().toString().trim();
			// Blank input passes silently; only typed text that fails the check is marked.
			if (!TextUtils.isEmpty(number)
					&& !MatchUtils.isRightNumber(number)) {
				ToastUtils.showToast(owner.context, "公司注册号不是酱紫的，要准确填写哦");
				owner.secondaryInput.setTextColor(Color.RED);
				owner.secondaryInput.setSelected(false);
				owner.secondaryInput.clearFocus();
			}
		}
	}

}
