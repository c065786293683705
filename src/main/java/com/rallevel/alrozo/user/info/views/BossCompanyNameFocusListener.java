/*
 * Checks the company name in owner's primaryInput when the field loses focus. Non-empty text that
 * fails MatchUtils.isRightCompanyName gets a toast, red text and cleared focus. Regaining focus
 * turns the text black again.
 */
package com.rallevel.alrozo.user.info.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class BossCompanyNameFocusListener implements View.OnFocusChangeListener{
	final BossInfoView owner;
	
	BossCompanyNameFocusListener(BossInfoView owner){
		this.owner = owner;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus) {
			owner.primaryInput.setTextColor(Color.BLACK);
		} else {
			String companyName = owner.primaryInput.getText().toString().trim();
			// Blank text is skipped, so leaving the field empty raises no warning here.
			if (!TextUtils.isEmpty(companyName)
					&& !MatchUtils.isRightCompanyName(companyName)) {
				ToastUtils.showToast(owner.context, "企业名称不是酱紫的，要准确填写哦");
				owner.primaryInput.setTextColor(Color.RED);
				owner.primaryInput.setSelected(false);
				owner.primaryInput.clearFocus();
			}
		}
		
	}

}
