/*
 * Checks the school name in owner's primaryInput with MatchUtils.isVolid_School when the field
 * loses focus, marking failing non-empty text red with a toast. Gaining focus turns it black
 * again.
 */
package com.rallevel.alrozo.user.info.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class StudentSchoolFocusListener implements View.OnFocusChangeListener{
	final StudentInfoView owner;
	
	StudentSchoolFocusListener(StudentInfoView owner){
		this.owner = owner ;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			owner.primaryInput.setTextColor(Color.BLACK);
		} else {
			String name = owner.primaryInput.getText().toString().trim();
			// An empty school is left to isSchoolValid, which prompts for it when the form is
			// checked.
			if (!TextUtils.isEmpty(name) && !MatchUtils.isVolid_School(name)) {
				ToastUtils.showToast(owner.getContext(), "学校名称不是酱紫的，要准确填写哦？");
				owner.primaryInput.setTextColor(Color.RED);
				owner.primaryInput.setSelected(false);
				owner.primaryInput.clearFocus();
			}
		}
	}

}
