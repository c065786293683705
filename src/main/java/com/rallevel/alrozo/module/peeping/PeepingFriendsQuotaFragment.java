package com.rallevel.alrozo.module.peeping;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.BaseFragment;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.manager.AccountManager;
import com.rallevel.alrozo.manager.AuthManager;
import com.rallevel.alrozo.model.common.message.VoyeurHistoryResponse;
import com.rallevel.alrozo.module.main.MainActivity;
import com.rallevel.alrozo.module.share.AuthorUtils;
import com.rallevel.alrozo.module.share.InviteFriendsPopupWindow;
import com.rallevel.alrozo.module.share.SharedUtils;
import com.rallevel.alrozo.module.share.SharedUtils.ShareType;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;
import com.rallevel.alrozo.utils.DialogUtils;
import com.rallevel.alrozo.utils.IntentUtils;
import com.rallevel.alrozo.other.utils.NetWorkUtils;
import com.rallevel.alrozo.utils.ToastUtils;
import com.rallevel.alrozo.other.logger.Logger;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.weibo.sdk.android.api.util.Util;

import java.util.Hashtable;

/**
 * 偷窥好友额度：把通讯录交给服务器，服务器答复其中已注册好友的信用额度（偷窥一次要100 We积分），
 * 分享可以赚积分。
 */
@SuppressLint("ValidFragment")
public class PeepingFriendsQuotaFragment extends BaseFragment implements OnClickListener {

	/**
	 * 入口传来的偷窥数（首页偷窥入口上显示的数字，We积分页传0）
	 */
	private int tkCount;
	private IWeiboShareAPI mWeiboShareAPI;

	private LinearLayout emptyLayout, loadingLayout;
	private ListView historyList;
	private Button peepBtn, shareBtn;
	private InviteFriendsPopupWindow inviteFriendsPopupWindow;

	public PeepingFriendsQuotaFragment(int tkCount, IWeiboShareAPI mWeiboShareAPI) {
		this.tkCount = tkCount;
		this.mWeiboShareAPI = mWeiboShareAPI;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.layout_peepingfriendsquota;
	}

	@Override
	protected String getTitleStr() {
		return "偷窥好友额度";
	}

	@Override
	protected void initViews() {
		// 从We积分进来的显示返回，否则显示菜单
		if (isFromWeScore()) {
			showLeftBtn(R.drawable.back, this);
		} else {
			showLeftBtn(R.drawable.main_left_menu, this);
		}
		loadingLayout = (LinearLayout) findViewById(R.id.peep_loading_layout);
		emptyLayout = (LinearLayout) findViewById(R.id.peep_empty_layout);
		historyList = (ListView) findViewById(R.id.peep_history_list);
		peepBtn = (Button) findViewById(R.id.peep_button);
		shareBtn = (Button) findViewById(R.id.peep_share_button);
		peepBtn.setOnClickListener(this);
		shareBtn.setOnClickListener(this);
		// 先显示以前偷窥到的好友
		requestVoyeur("/voyeur/history", null);
	}

	private boolean isFromWeScore() {
		return !TextUtils.isEmpty(Util.getSharePersistent(getActivity(),
				MainActivity.MainEnterType.MainEnterWeScoreToukuiType.getEnterType()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_left_iv:// 返回
			if (isFromWeScore()) {
				Util.saveSharePersistent(getActivity(),
						MainActivity.MainEnterType.MainEnterWeScoreToukuiType.getEnterType(), "");
				((MainActivity) getActivity()).doWeIntegral();
			} else {
				((MainActivity) getActivity()).toggle();
			}
			break;
		case R.id.peep_button:// 偷窥
			DialogUtils.showOnlyTitleDialog("偷窥好友的信用额度需要100 We积分，确定偷窥吗？",
					new DialogUtils.IOnlyTitleDialogCallback() {
						@Override
						public void resultOK(String msg) {
							String jsonData = JSON.toJSONString(ContactorsUtils.getContacts(getActivity()));
							requestVoyeur("/voyeur/calcn", jsonData);
						}
					});
			break;
		case R.id.peep_share_button:// 分享赚积分
			inviteFriendsPopupWindow = new InviteFriendsPopupWindow(getActivity(), onItemClickListener);
			inviteFriendsPopupWindow.showAtLocation(findViewById(R.id.peep_share_button),
					Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 偷窥（jsonData 为通讯录）或者取偷窥记录（jsonData 为空），都答复 VoyeurHistoryResponse
	 */
	private void requestVoyeur(String api, String jsonData) {
		if (!NetWorkUtils.isNetworkConnected(getActivity())) {
			ToastUtils.showToast(getActivity(), R.string.net_not_connected);
			return;
		}
		Hashtable<String, Object> args = new Hashtable<String, Object>();
		args.put("CUSTOMER_ID", AccountManager.getCustomerId());
		if (jsonData != null) {
			args.put("jsonData", jsonData);
		}
		HttpRequest httpRequest = AppRequestFactory.createRequest(api, "POST", args);
		httpRequest.setResponseHandler(new ResponseHandler() {
			@Override
			public void onStart() {
				super.onStart();
				peepBtn.setClickable(false);
				showLoading("");
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				peepBtn.setClickable(true);
				Logger.d("voyeur=" + content);
				try {
					showVoyeur(JSON.parseObject(String.valueOf(content), VoyeurHistoryResponse.class));
				} catch (Exception e) {
					ToastUtils.showToast(getActivity(), R.string.net_error);
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				peepBtn.setClickable(true);
				ToastUtils.showToast(getActivity(), R.string.net_error);
			}
		});
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * 1 显示好友列表，3 通讯录里没有注册的好友，0 还没有偷窥过，2 积分不够（提示服务器的说明）
	 */
	private void showVoyeur(VoyeurHistoryResponse response) {
		String responseCode = response.getResponseCode();
		if (VoyeurHistoryResponse.SUCCESS.equals(responseCode)) {
			loadingLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.VISIBLE);
			historyList.setAdapter(new PeepingFriendsQuotaAdapter(getActivity(), response.getData()));
		} else if (VoyeurHistoryResponse.NO_DATAS.equals(responseCode)) {
			loadingLayout.setVisibility(View.GONE);
			historyList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else if (!VoyeurHistoryResponse.NO_ORPERATION.equals(responseCode)
				&& !TextUtils.isEmpty(response.getInfo())) {
			ToastUtils.showToast(getActivity(), response.getInfo());
		}
	}

	private OnClickListener onItemClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (inviteFriendsPopupWindow != null) {
				inviteFriendsPopupWindow.dismiss();
			}
			switch (v.getId()) {
			case R.id.ib_weixinfriends:
				SharedUtils.ShareToWx(getActivity(), getShareText(), getShareLink(), getShareBitmap());
				break;
			case R.id.ib_weixin_circle:
				SharedUtils.ShareToWxCircle(getActivity(), getShareText(), getShareLink(), getShareBitmap());
				break;
			case R.id.ib_xinlang:// 新浪微博
				if (SharedUtils.isAvilible(getActivity(), "com.sina.weibo")) {
					SharedUtils.shareTextByXinlang(getActivity(), getShareText(), mWeiboShareAPI);
				} else {
					ToastUtils.showToast(getActivity(), "安装新浪微博客户端才能分享哦");
				}
				break;
			case R.id.ib_tengxun:// 腾讯微博
				if (!TextUtils.isEmpty(AuthManager.getTencentAccessToken())) {
					DialogUtils.showInviteDialog(getActivity(), ShareType.Type_Tencent.getShareType(), null);
				} else {
					AuthorUtils.authorTengXunWeibo(getActivity());
				}
				break;
			case R.id.ib_renren:// 人人网
				if (!TextUtils.isEmpty(AuthManager.getRenrenAccessToken())) {
					DialogUtils.showInviteDialog(getActivity(), ShareType.Type_RenRen.getShareType(), null);
				} else {
					AuthorUtils.authorRenren(getActivity());
				}
				break;
			case R.id.ib_contactors:// 通讯录
				IntentUtils.showContactsActivity(getActivity());
				break;
			default:
				break;
			}
		}
	};

	private String getShareText() {
		return "#银兔不要停#原来我的互联网信用值这么多钱!#http://wap.lender.example/wap/download.html#你敢不敢跟我一较高下?Yintu银兔,3分钟评估你的互联网信用！极速提现!还有不限量红包等你拿～快快行动吧!";
	}

	private String getShareLink() {
		return "http://wap.lender.example/wap/download.html";
	}

	private Bitmap getShareBitmap() {
		return BitmapFactory.decodeResource(getResources(), R.drawable.alrozo_icon_48);
	}
}
