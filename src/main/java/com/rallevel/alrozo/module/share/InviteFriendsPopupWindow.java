package com.rallevel.alrozo.module.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.rallevel.alrozo.R;

/**
 * 邀请好友的分享弹出框：微信好友、微信朋友圈、新浪微博、腾讯微博、人人网、通讯录。
 * 点击分享按钮交给调用者的 itemsOnClick，按钮按 id 区分。
 */
public class InviteFriendsPopupWindow extends PopupWindow {

	private View mMenuView;

	private ImageButton ib_weixinfriends, ib_weixin_circle, ib_xinlang, ib_tengxun, ib_renren, ib_contactors;
	private Button btn_cancel;

	public InviteFriendsPopupWindow(Activity context, OnClickListener itemsOnClick) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.layout_view_invite_friends, null);
		ib_weixinfriends = (ImageButton) mMenuView.findViewById(R.id.ib_weixinfriends);
		ib_weixin_circle = (ImageButton) mMenuView.findViewById(R.id.ib_weixin_circle);
		ib_xinlang = (ImageButton) mMenuView.findViewById(R.id.ib_xinlang);
		ib_tengxun = (ImageButton) mMenuView.findViewById(R.id.ib_tengxun);
		ib_renren = (ImageButton) mMenuView.findViewById(R.id.ib_renren);
		ib_contactors = (ImageButton) mMenuView.findViewById(R.id.ib_contactors);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel_btn);

		ib_weixinfriends.setOnClickListener(itemsOnClick);
		ib_weixin_circle.setOnClickListener(itemsOnClick);
		ib_xinlang.setOnClickListener(itemsOnClick);
		ib_tengxun.setOnClickListener(itemsOnClick);
		ib_renren.setOnClickListener(itemsOnClick);
		ib_contactors.setOnClickListener(itemsOnClick);
		// 取消按钮
		btn_cancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dismiss();
			}
		});

		this.setContentView(mMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		// 半透明背景
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// 点在弹出框上方时关闭
		mMenuView.setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int height = mMenuView.findViewById(R.id.ll_invte_firnds_popup).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP && y < height) {
					dismiss();
				}
				return true;
			}
		});
	}
}
