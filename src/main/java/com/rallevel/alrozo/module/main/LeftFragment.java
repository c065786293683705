/*
 * The side-menu fragment: it shows the user's round avatar and name above a LeftMenuView. Four
 * observers are added to AlrozoAgent in onCreate and removed in onDestroy, and a fifth is handed
 * to the menu view. The menu view forwards item positions to MainActivity.onMenuItemClick. Tapping
 * the avatar either opens LoginActivity for a result or fetches user-centre data and then opens
 * the user centre. setPhoto rebuilds the name and photo from preferences, AccountManager and its
 * arguments, and login changes and onResume both trigger it.
 */
package com.rallevel.alrozo.module.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.imageloader.ImageLoader;
import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.http.AsyncTaskHandler;
import com.rallevel.alrozo.http.NetworkTask;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.model.common.message.UserCenterIndexRequest;
import com.rallevel.alrozo.model.common.message.UserCenterIndexResponse;
import com.rallevel.alrozo.model.common.message.UserCenterIndexResponseData;
import com.rallevel.alrozo.module.user.LoginActivity;
import com.rallevel.alrozo.observer.AlrozoAgent;
import com.rallevel.alrozo.observer.AlrozoObserver;
import com.rallevel.alrozo.service.common.utils.AlrozoProgressLoadingDialog;
import com.rallevel.alrozo.utils.ToastUtls;
import com.rallevel.alrozo.utils.Utils;
import com.rallevel.alrozo.view.ImageViewCircled;
import com.tendcloud.tenddata.TCAgent;

public class LeftFragment extends BaseFragment implements View.OnClickListener {


	public interface SLMenuListOnItemClickListener {
		public void selectItem(int itemId, String str);
	}

	/**
	 * The request code passed to startActivityForResult when the avatar is tapped while logged
	 * out, so the login result comes back tagged 239.
	 */
	private final int REQUEST_CODE_LOGIN = 239;

	private View rootView;
	private TextView tvName;
	private ImageViewCircled photoIV;
     /**
      * Created in onCreateView; setPhoto relies on it, so setPhoto must not run before the view is
      * created.
      */
     private ImageLoader loader;
	
	private LeftMenuView layoutLeftMenuView;

	/**
	 * The observers are kept in fields so that onDestroy removes the same instances onCreate
	 * added; fresh instances would not match the registered ones.
	 */
	private UserUpdateIconObserverImpl userUpdateIconObserverImpl = new UserUpdateIconObserverImpl();
	private UserHelpFankuiObserverImpl userHelpFankuiObserverImpl = new UserHelpFankuiObserverImpl();
	private UserReceveMsgObserverImpl userReceveMsgObserverImpl = new UserReceveMsgObserverImpl();
	private LoginStateObserverImpl loginStateObserverImpl = new LoginStateObserverImpl();
	private UserClickPostionObserverImpl userClickPostionObserverImpl = new UserClickPostionObserverImpl();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlrozoAgent.getAlrozoAgent().addUserReceveMsgObserver(userReceveMsgObserverImpl);
		AlrozoAgent.getAlrozoAgent().addLoginStateObservers(loginStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().addHelpFankuiObserver(userHelpFankuiObserverImpl);
		AlrozoAgent.getAlrozoAgent().addUserUpdateIconObserver(userUpdateIconObserverImpl);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent the inflated root has no layout params from the container, and the
		// fragment framework attaches it.
		rootView = inflater.inflate(R.layout.fragment_left, null);
		// The loader has to exist before onResume calls setPhoto, and this method always runs
		// before onResume.
		loader=new ImageLoader(getActivity());
		findView();
		return rootView;
	}

	@Override
	protected int getLayoutResID() {
		return 0;
	}

	/**
	 * Searches rootView, so it only works after onCreateView has assigned it; findView depends on
	 * this.
	 */
	@Override
	protected View findViewById(int id) {
		return rootView.findViewById(id);
	}

	@Override
	protected String getTitleStr() {
		return null;
	}

	@Override
	protected void initViews() {
		
	}

	private void findView() {
		photoIV = (ImageViewCircled) findViewById(R.id.left_menu_user_iv);
		photoIV.setOnClickListener(this);
		tvName = (TextView) findViewById(R.id.left_menu_name_tv);
		layoutLeftMenuView = (LeftMenuView) findViewById(R.id.layoutLeftMenuView);
		// Menu clicks reach this fragment through this observer, not through AlrozoAgent.
		layoutLeftMenuView.setUserClickPostionObserver(userClickPostionObserverImpl);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.left_menu_user_iv:
			// An empty or null customer id counts as logged out.
			if (TextUtils.isEmpty(AccountManager.getCustomerId())) {
				Intent intent = new Intent(getActivity(), LoginActivity.class);
				startActivityForResult(intent, REQUEST_CODE_LOGIN);
			} else {
				// Records a TCAgent analytics event under the "button" category before the fetch
				// starts.
				TCAgent.onEvent(getActivity(), "button", "菜单（已登录）－用户中心");
				getUserInfo();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取用户信息
	 */
	private void getUserInfo() {
		// Sends the current customer id and parses the reply as UserCenterIndexResponse. The
		// callbacks decide what to show and always end by dismissing the loading dialog.
		UserCenterIndexRequest request = new UserCenterIndexRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		NetworkTask<UserCenterIndexRequest, Void, UserCenterIndexResponse> task = new NetworkTask<UserCenterIndexRequest, Void, UserCenterIndexResponse>(UserCenterIndexResponse.class, "https://android.lender.example/androidapi/adr/userCenter/index");
		task.execute(new AsyncTaskHandler<UserCenterIndexRequest, Void, UserCenterIndexResponse>() {

			@Override
			public void onTaskStart() {
				AlrozoProgressLoadingDialog.show("正在加载中···");
			}

			@Override
			public void onTaskProgress(Void... value) {
			}

			@Override
			public void onTaskFailed(UserCenterIndexResponse result, Exception exception) {
				AlrozoProgressLoadingDialog.dismiss();
				// The dialog is dismissed before this check, so a detached fragment still clears
				// the dialog but skips the toast.
				if (getActivity() == null) {
					return;
				}
				ToastUtls.tipLong(getActivity(), exception.getMessage());
			}

			@Override
			public void onTaskFinish(UserCenterIndexResponse result) {
				AlrozoProgressLoadingDialog.dismiss();
				// By the time the reply arrives the fragment may have left its activity; without
				// this check the casts below would run on null.
				if (getActivity() == null) {
					return;
				}
				if (result != null) {
					// The literal is on the left, so a null successful flag counts as a failure
					// rather than throwing.
					if ("1".equals(result.getSuccessful())) {
						UserCenterIndexResponseData responseData = result.getData();
						// Every branch below ends in toUserCenter. Success with data also stores
						// the data and updates the name and photo when they are non-empty, while a
						// flag other than "1" or a null result shows net_error first.
						if (responseData != null) {
							((MainActivity) getActivity()).setUserCenterInfo(responseData);
							if (!TextUtils.isEmpty(responseData.getName())) {
								tvName.setText(responseData.getName());
							}
							if (!TextUtils.isEmpty(responseData.getUrl())) {
								AlrozoApp.getImageLoader().displayImage(responseData.getUrl(), photoIV, Utils.getOptions());
							}
						}
						((MainActivity) getActivity()).toUserCenter();
					} else {
						AlrozoProgressLoadingDialog.dismiss();
						ToastUtls.tipLong(getActivity(), R.string.net_error);
						((MainActivity) getActivity()).toUserCenter();
					}
				} else {
					((MainActivity) getActivity()).toUserCenter();
					AlrozoProgressLoadingDialog.dismiss();
					ToastUtls.tipLong(getActivity(), R.string.net_error);
				}
			}
		}, request);
	}

	@Override
	public void onResume() {
		super.onResume();
		 // Refreshes the name and photo from stored account data each time the fragment becomes
		 // visible again.
		 setPhoto(null,null);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Mirrors onCreate one-for-one, so the agent holds no references to this destroyed
		// fragment.
		AlrozoAgent.getAlrozoAgent().removeUserReceveMsgObserver(userReceveMsgObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeLoginStateObserver(loginStateObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeHelpFankuiObserver(userHelpFankuiObserverImpl);
		AlrozoAgent.getAlrozoAgent().removeUserUpdateIconObserver(userUpdateIconObserverImpl);
	}

	/**
	 * The name is set in layers, each one overwriting the last: the stored customer_name when
	 * logged in, or empty when logged out; then a non-empty AccountManager user-centre name; then
	 * a non-null name argument. For example, logged in with stored name A, an AccountManager name
	 * B and a null argument shows B. Logging out clears only the name and leaves the current image
	 * in place.
	 */
	public void setPhoto(String name,String picURL) {
		if (!TextUtils.isEmpty(AccountManager.getCustomerId())) {
			tvName.setText(AlrozoApp.getSharedPreference().getString("customer_name", ""));
			if(!TextUtils.isEmpty(AlrozoApp.getSharedPreference().getString("customer_photo_url", ""))){
				loader.DisplayImageRound(AlrozoApp.getSharedPreference().getString("customer_photo_url", ""), photoIV);
			}
		} else {
			tvName.setText("");
		}
		UserCenterInfo userInfo = AccountManager.getUserCenterInfo();
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
			tvName.setText(userInfo.getName());
		}
		if (name != null) {
			tvName.setText(name);
		}
		if (picURL != null&&!TextUtils.isEmpty(picURL)) {
			loader.DisplayImageRound(picURL, photoIV);
		}
	}

	/**
	 * Passes the bitmap with 180 to Utils.getRoundedCornerBitmap and shows the result directly,
	 * bypassing the URL loader.
	 */
	public void setPhoto(Bitmap photo) {
		photoIV.setImageBitmap(Utils.getRoundedCornerBitmap(photo, 180));
	}

	/**
	 * Registered and removed like the other agent observers, but its handle ignores the count.
	 */
	private class UserHelpFankuiObserverImpl implements AlrozoObserver.HelpFankuiObserver {
		@Override
		public void handle(int countHelpFanKui) {
		}
	}

	private class UserUpdateIconObserverImpl implements AlrozoObserver.UserUpdateIconObserver {
		@Override
		public void handle(Bitmap photo) {
			// A null bitmap leaves the current avatar unchanged.
			if (photo != null) {
				photoIV.setImageBitmap(Utils.getRoundedCornerBitmap(photo, 180));
			}
		}
	}

	private class LoginStateObserverImpl implements AlrozoObserver.LoginStateObserver {
		@Override
		public void handle(boolean isLogin) {
			// The isLogin value is not consulted; setPhoto reads the login state from
			// AccountManager itself.
			setPhoto(null,null);
		}
	}

	private class UserReceveMsgObserverImpl implements AlrozoObserver.UserReceveMsgObserver {
		@Override
		public void handle(final boolean hasUnReadMsg,int hasLicaiMsg) {
			// new Handler() binds to the calling thread's Looper and throws if that thread has
			// none. Posting defers the menu update to that thread's queue. hasLicaiMsg is not
			// used.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					layoutLeftMenuView.setNewMsgView(hasUnReadMsg);
					layoutLeftMenuView.invalidate();
				}
			});
		}
	}

	private class UserClickPostionObserverImpl implements LeftMenuView.UserClickPostionObserver {
		@Override
		public void handle(int position) {
			((MainActivity) getActivity()).onMenuItemClick(position, true);
		}
	}

}
