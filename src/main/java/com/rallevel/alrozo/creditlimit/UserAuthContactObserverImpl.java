/*
 * Registered with AlrozoAgent by CreditLimitFragment; when a contact authorization is reported, it
 * shows the contact_upload string as a toast and reloads the cards with the loading indicator.
 */
package com.rallevel.alrozo.creditlimit;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.observer.AlrozoObserver.UserAuthContactObserver;
import com.rallevel.alrozo.other.observer.AlrozoObserver;

	class UserAuthContactObserverImpl implements AlrozoObserver.UserAuthContactObserver {
		
		final CreditLimitFragment fragment;
		UserAuthContactObserverImpl(CreditLimitFragment creditLimitFragment ){
			fragment = creditLimitFragment;
		}
		
		@Override
		public void handle() {
			// 提示后重新请求接口
			fragment.showToast(fragment.getString(R.string.contact_upload));
			fragment.loadData(true);
		}
	}
