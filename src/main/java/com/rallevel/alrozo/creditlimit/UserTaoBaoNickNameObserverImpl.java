/*
 * Receives nickname and id events from AlrozoAgent and sends the bind request through the
 * fragment, but only for events tagged with TAOBAO_TYPE_CREDITLIMITFRAGMENT, so events from other
 * screens are ignored.
 */
package com.rallevel.alrozo.creditlimit;

import com.rallevel.alrozo.other.observer.AlrozoObserver.UserTaoBaoNickNameObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

class UserTaoBaoNickNameObserverImpl implements AlrozoObserver.UserTaoBaoNickNameObserver {
		
		final CreditLimitFragment fragment;
		UserTaoBaoNickNameObserverImpl(CreditLimitFragment creditLimitFragment ){
			fragment = creditLimitFragment;
		}
		
		@Override
		public void handle(String taobaoNickName, String taobaoId, String taobaoType) {
			// 只处理来自信用额度页面的淘宝绑定
			if (taobaoType.equals(CreditLimitFragment.TAOBAO_TYPE_CREDITLIMITFRAGMENT)) {
				fragment.createBindTaobaoReq(fragment.getActivity(), taobaoNickName, taobaoId);
			}
		}
	}
