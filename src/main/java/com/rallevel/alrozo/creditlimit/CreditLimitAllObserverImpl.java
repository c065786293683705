/*
 * Reacts to authorization-finished events from AlrozoAgent; the fragment registers it in onCreate.
 * When the bind type recorded by AchievementNetManager is CreditLimit, the event's AuthType picks
 * the branch; otherwise only the state flag counts. Successful paths call loadData(true) to
 * refresh the cards, most of them after the success toast. A false state shows a one-button dialog
 * instead.
 */
package com.rallevel.alrozo.creditlimit;

import android.text.TextUtils;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.creditlimit.view.CreditLimitCardView;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager;
import com.rallevel.alrozo.other.manager.AchievementNetManager.TaobaoBindType;
import com.rallevel.alrozo.other.observer.AlrozoObserver.CreditLimitAllObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

	/**
	 * 所有的授权
	 */
	class CreditLimitAllObserverImpl implements AlrozoObserver.CreditLimitAllObserver {

		final CreditLimitFragment fragment;
		
		CreditLimitAllObserverImpl(CreditLimitFragment creditLimitFragment){
			fragment = creditLimitFragment;
		}
		
		@Override
		public void handle(boolean state, String message, CreditLimitFragment.AuthType type) {
			AchievementNetManager.TaobaoBindType taobaoBindType = AchievementNetManager.getTaobaoBindType();
			// In this branch a null type, or a type other than the three checked here (for example
			// CARD_CONTACT), does nothing, and the state flag is read only for
			// CARD_SINA_OR_AUTHED.
			if (taobaoBindType != null && taobaoBindType == AchievementNetManager.TaobaoBindType.CreditLimit) {
				if (type != null) {
					if (type == CreditLimitFragment.AuthType.COMMON_AUTHED_TIPS) {
						// 其他类授权

						fragment.showToast("授权成功，We积分加50!");
						fragment.loadData(true);
					} else if (type == CreditLimitFragment.AuthType.COMMON_AUTHED) {
						// The card view's static current auth type tells which card started the
						// authorization; only CARD_SECURITY gets the first-time check.
						CreditLimitFragment.AuthType currentAuthType = CreditLimitCardView.getCurrentAuthType();
						if (currentAuthType != null && currentAuthType == CreditLimitFragment.AuthType.CARD_SECURITY) {
							// 安全中心授权单独处理
							String securityFristState = AccountManager.getCardSecurityFristState();
							// An empty stored first-state means the security authorization has
							// never completed; once "1" is saved, later ones reload without the
							// toast.
							if (TextUtils.isEmpty(securityFristState)) {
								// 第一次授权
								fragment.showToast("授权成功，We积分加50!");
								// 表示已经授权完成过一次 保存本地
								AccountManager.setCardSecurityFristState("1");
								// 重新请求接口
								fragment.loadData(true);

							} else {
								// 再次授权
								fragment.loadData(true);

							}
						} else {
							// 其他类授权

							fragment.showToast("授权成功，We积分加50!");
							fragment.loadData(true);
						}
					} else if (type == CreditLimitFragment.AuthType.CARD_SINA_OR_AUTHED) {
						// 微博或信用卡
						if (state) {
							fragment.showToast("授权成功，We积分加50!");
							fragment.loadData(true);
						} else {
							DialogUtils.showOneBtnDialog("该账号已被授权，换个账号再来吧", fragment.getString(R.string.dialog_positive_btn), null, fragment.getActivity());
						}
					}
				}
			} else {
				// When the bind type is not CreditLimit, every event type is handled the same way,
				// by its state flag alone.
				if (state) {
					fragment.showToast("授权成功，We积分加50!");
					fragment.loadData(true);
				} else {
					DialogUtils.showOneBtnDialog("该账号已被授权，换个账号再来吧", fragment.getString(R.string.dialog_positive_btn), null, fragment.getActivity());
				}
			}
		}
	}
