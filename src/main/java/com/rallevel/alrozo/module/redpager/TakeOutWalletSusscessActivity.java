/*
 * Success page shown after a withdrawal. It displays the withdrawn cash and the remaining balance
 * from intent extras and invites the user to share. The invite button opens a login prompt for
 * logged-out users, or otherwise a share popup whose buttons record an analytics event and share
 * through contacts, WeChat chat or WeChat moments. A share-result observer is registered with
 * AlrozoAgent in initViews and removed in onDestroy. Both the back icon and the back key clear the
 * activity stack and open the main page.
 */
package com.rallevel.alrozo.module.redpager;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallevel.alrozo.BaseActivity;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.module.share.RedWalletInviteFriendsPopupWindow;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.module.user.RegistFirstActivity;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 提现成功后引导用户再次分享的页面
 */
public class TakeOutWalletSusscessActivity extends BaseActivity implements View.OnClickListener{

	//提现金额
	private TextView tvTakeOutCash;
	/**
	 * takeOutCash and advanceAcount are read from extras as strings; when null or empty, their
	 * TextView keeps its layout text.
	 */
	private String takeOutCash;
	//账户余额
	private String advanceAcount;
	private TextView tvAdvanceAcount;
	private Button btnGoInvited;
	/**
	 * Kept in a field so that the same instance registered in initObserver can be removed in
	 * onDestroy.
	 */
	private UserShareListenerImpl  userShareListenerImpl = new UserShareListenerImpl();
	/**
	 * Null until the share dialog is first opened and replaced on each opening;
	 * ViewOnclickListenerImpl ignores clicks while it is null.
	 */
	private RedWalletInviteFriendsPopupWindow redWalletInviteFriendsPopupWindow = null;
	private ViewOnclickListenerImpl viewOnclickListenerImpl = new ViewOnclickListenerImpl();
	
	/**
	 * 初始化参数 
	 */
	private void initParams() {
		Intent intent = getIntent();
		advanceAcount = (String)intent.getSerializableExtra("advanceAcount");
		takeOutCash = (String)intent.getSerializableExtra("takeOutCash");
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_take_out_money_success_page;
	}

	@Override
	protected void initViews() {
		// Extras must be read before setPageValue formats them into the TextViews.
		initParams();
		showLeftBtn(R.drawable.back, this);
		tvTakeOutCash = (TextView)findViewById(R.id.tvTakeOutCash);
		tvAdvanceAcount = (TextView)findViewById(R.id.tvAdvanceAcount);
		btnGoInvited = (Button)findViewById(R.id.btnGoInvited);
		btnGoInvited.setOnClickListener(this);
		setPageValue();
		initObserver();
	}
	
	private void initObserver() {
		AlrozoAgent.getAlrozoAgent().addUserShareListenerObserver(userShareListenerImpl);
	}
	
	//设置页面值
	private void setPageValue(){
		if(!TextUtils.isEmpty(advanceAcount)){
			// getString with an argument substitutes the balance into the resource's placeholder.
			tvAdvanceAcount.setText(String.format(getString(R.string.red_pager_take_out_advance_acount_text, advanceAcount)));
		}
		if(!TextUtils.isEmpty(takeOutCash)){
			tvTakeOutCash.setText(String.format(getString(R.string.red_pager_take_out_success_money_text, takeOutCash)));
		}
	}

	@Override
	protected String getTitleStr() {
		return getString(R.string.red_pager_take_out_success_title);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btnGoInvited:
			if (!AccountManager.isLogin()){
				showUnloginDialog();
			}else{
				showShareDialog();
			}
			break;
		case R.id.public_title_left_iv:
			exitAction();
			break;
		}
	}
	
	public void showUnloginDialog() {
		// The right button opens registration with request code 239; the left button has no
		// action.
		DialogUtils.showTwoBtnDialog(getString(R.string.red_pager_unlogin_tip),
				"再逛逛", null, "注册/登录", new android.view.View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TakeOutWalletSusscessActivity.this, RegistFirstActivity.class);
						startActivityForResult(intent, 239);
					}
				});
	}
	
	private void showShareDialog() {
		redWalletInviteFriendsPopupWindow = new RedWalletInviteFriendsPopupWindow(this, viewOnclickListenerImpl);
		// The popup is anchored to the red_wallet view at offset 0, 0.
		redWalletInviteFriendsPopupWindow.showAtLocation((View) findViewById(R.id.red_wallet), 81, 0, 0);
	}
	
	/**
	 * 获取图片
	 * @return Bitmap
	 */
	private Bitmap getBitmap(){
		return BitmapFactory.decodeResource(getResources(),R.drawable.share_icon);
	}
	
	/**
	 * 获取分享链接
	 * @return String
	 */
	private String getShareLink(){
		String customerId= AccountManager.getCustomerId();
		StringBuffer sbf = new StringBuffer();
		// The CUSTOMER_ID query is appended only when a customer id exists; for example, id 42
		// adds "?CUSTOMER_ID=42", and with no id the bare page link is returned.
		sbf.append("http://app.example/android/shareRed.html").append(!TextUtils.isEmpty(customerId)?("?CUSTOMER_ID="+customerId):"");
		return sbf.toString();
	}
	
	/**
	 * 获取分享文字
	 * @return String
	 */
	private String getShareText(){
		UserCenterInfo userCenterInfo = AccountManager.getUserCenterInfo();
		// Without user info the message is the resource text alone. With it, the phone number is
		// appended directly with no separator, for example text + "123", or text + "null" if the
		// number is null.
		String redWalletMsg = String.format("%s", getString(R.string.fenxiang_red_wallet_text));
		if(userCenterInfo!=null){
			String phoneNumVlue = userCenterInfo.getPhoneNum();
			redWalletMsg = String.format("%s%s", getString(R.string.fenxiang_red_wallet_text),phoneNumVlue);
		}
		return redWalletMsg;
	}

	/**
	 * 关闭页面并回到首页
	 */
	private void exitAction() {
		// Finishes this page, clears the app's activity stack, then starts the main page.
		finish();
		AlrozoApp.clearStack();
		IntentUtils.showMainActivity(this);
	}

	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key runs the same exit path, then the event still goes on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {  
			exitAction();
         } 
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * 分享状态的监听器实现
	 *
	 */
	private class UserShareListenerImpl implements AlrozoObserver.UserShareListener{

		@Override
		public void handle(boolean shareSuccess) {
			// Only a successful share produces a toast; a failure is silent.
			if(shareSuccess){
				ToastUtils.showToast(TakeOutWalletSusscessActivity.this, getString(R.string.red_pager_who_is_real_friend));
			}
		}
		
	}
	
	/**
	 * 按钮事件click监听器实现
	 *
	 */
	private class ViewOnclickListenerImpl implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Any click first dismisses the popup and then branches on the id; an unmatched id
			// only dismisses it.
			if(redWalletInviteFriendsPopupWindow!=null){
				redWalletInviteFriendsPopupWindow.dismiss();
				if(id==R.id.ib_contactors){//通讯录
					TCAgent.onEvent(TakeOutWalletSusscessActivity.this, "button", "红包提现成功-1-通讯录");
					IntentUtils.showContactsActivity(TakeOutWalletSusscessActivity.this, SharedUtils.ShareWhere.Form_Red_Wallet.getShareWhere());
				}else if(id==R.id.ib_weixinfriends){
					TCAgent.onEvent(TakeOutWalletSusscessActivity.this, "button", "红包提现成功-1-微信");
					SharedUtils.ShareToWx(TakeOutWalletSusscessActivity.this, getShareText(), getShareLink(), getBitmap());
				}else if(id==R.id.ib_weixin_circle){
					TCAgent.onEvent(TakeOutWalletSusscessActivity.this, "button", "红包提现成功-1-朋友圈");
					SharedUtils.ShareToWxCircle(TakeOutWalletSusscessActivity.this, getShareText(), getShareLink(), getBitmap());
				}
			}
		}
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops AlrozoAgent from calling back into this activity after it is
		// destroyed.
		AlrozoAgent.getAlrozoAgent().removeUserShareListenerObserver(userShareListenerImpl);
	}
	
}
