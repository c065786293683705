/*
 * On a share-success notification, ends the share flow by calling ShareManager.shareFinishAction
 * with the fragment's activity and the my_bonus string. The share type argument is not consulted.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.observer.AlrozoObserver.ShareSuccessObserver;

class ShareSuccessHandler implements ShareSuccessObserver{

    final WeScoreNewFragment fragment;
	
	ShareSuccessHandler(WeScoreNewFragment WeScoreNewFragment){
		this.fragment = WeScoreNewFragment;
	}

	@Override
	public void handle(ShareType type) {
		// The string is resolved through the fragment, so the fragment must still be attached to
		// an activity.
		String mybonus = fragment.getString(R.string.my_bonus);
		ShareManager.shareFinishAction(fragment.getActivity(), mybonus);
	}
}
