/*
 * A full-width popup offering take-photo, pick-photo and cancel buttons; each of the three only
 * closes the popup. The caller must show it, since nothing here displays it.
 */
package com.rallevel.alrozo.mask;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.rallevel.alrozo.R;

public class CamertDialog extends PopupWindow implements View.OnClickListener {

	public RelativeLayout btn_tack_camare, btn_pick_photo, btn_cancel;

	private Activity activity;

	private View contentView;

	public CamertDialog(Activity activity) {
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the root's own layout params are dropped and the width and
		// height set below decide the size.
		this.contentView = inflater.inflate(R.layout.camara, null);

		this.btn_tack_camare = (RelativeLayout)contentView.findViewById(R.id.btn_tack_camare);
		this.btn_tack_camare.setOnClickListener(this);
		this.btn_pick_photo =  (RelativeLayout)contentView.findViewById(R.id.btn_pick_photo);
		this.btn_pick_photo.setOnClickListener(this);
		this.btn_cancel = (RelativeLayout)contentView.findViewById(R.id.btn_cancel);
		this.btn_cancel.setOnClickListener(this);

		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes key input such as back.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.PopupAnimation);
        // A translucent black fill behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}
	
	@Override
	public void onClick(View v) {
		// Views with any other id are ignored.
		switch (v.getId()) {
		case R.id.btn_pick_photo://上传照片
			
			 this.dismiss();
			break;
		case R.id.btn_tack_camare://进入相机
		
			this.dismiss();
			break;
		case R.id.btn_cancel:
			
				this.dismiss();
		
			break;
		default:
			break;
		}
		
	}
	
}
