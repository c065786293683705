/*
 * Checks the company name in owner's primaryInput with MatchUtils.isVolid_Salary when focus leaves
 * it. Bad non-empty text is toasted, colored red and unfocused, while focus gain sets the color
 * back to black.
 */
package com.rallevel.alrozo.user.info.views;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.other.utils.MatchUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class SalaryCompanyNameFocusListener implements View.OnFocusChangeListener{
	final SalaryInfoView owner;
	
	SalaryCompanyNameFocusListener(SalaryInfoView owner){
		this.owner = owner;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) { 
			owner.primaryInput.setTextColor(Color.BLACK);
		} else  {
			String salaryName = owner.primaryInput.getText().toString().trim();
			// Empty text is not treated as an error on blur.
			if (!TextUtils.isEmpty(salaryName)
					&& !MatchUtils.isVolid_Salary(salaryName)) {
				ToastUtils.showToast(owner.context, "公司名称不是酱紫的，要准确填写哦");
				owner.primaryInput.setTextColor(Color.RED);
				owner.primaryInput.setSelected(false);
				owner.primaryInput.clearFocus();
			}
		}
	}

}
