/*
 * Each of the two button ids starts its IntentUtils call with the static PicDialogUtils.activity
 * and requestCode. Every click, matched or not, then closes the dialog through
 * PicDialogUtils.dismissDialog.
 */
package com.rallevel.alrozo.utils;

import android.view.View;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.utils.IntentUtils;

class PicDialogClickListener implements View.OnClickListener {

	  @Override
	  public void onClick(View v) {
	    switch (v.getId()) {
	    case R.id.btnAddPhotoAlbum:
	    	IntentUtils.startImageCaptrue(PicDialogUtils.activity, PicDialogUtils.requestCode);
	      break;
	    case R.id.btnAddPhotograph:
	    	IntentUtils.startCamearPic(PicDialogUtils.activity, PicDialogUtils.requestCode);
	      break;
	    }
	    PicDialogUtils.dismissDialog();
	  }
	}
