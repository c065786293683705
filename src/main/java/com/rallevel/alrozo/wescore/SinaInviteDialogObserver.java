/*
 * Reacts to a request to show the invite dialog for ShareType.Type_Sina, but only when
 * ShareManager reports that the current share started from the score screen (Form_we_score). In
 * that case it records that origin in DialogUtils before opening the dialog in the fragment's
 * activity.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareType;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.observer.AlrozoObserver.PopSinaInviteDialogObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class SinaInviteDialogObserver implements PopSinaInviteDialogObserver{

    final WeScoreNewFragment fragment;
	
	SinaInviteDialogObserver(WeScoreNewFragment WeScoreNewFragment){
		this.fragment = WeScoreNewFragment;
	}

	@Override
	public void handle() {
		if(ShareWhere.Form_we_score == ShareManager.getShareWhere()){
			DialogUtils.setShareWhere(ShareWhere.Form_we_score);
			DialogUtils.showInviteDialog(fragment.getActivity(),ShareType.Type_Sina.getShareType());
		}
	}
}
