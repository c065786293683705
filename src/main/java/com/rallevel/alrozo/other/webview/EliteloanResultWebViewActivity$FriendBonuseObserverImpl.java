/*
 * Observer that, when notified, copies the activity's current share content into ShareManager and
 * then opens the invite dialog with the Type_Sina share type value. The content is handed over
 * before the dialog opens, and it is null if the activity has not built any yet.
 */
package com.rallevel.alrozo.other.webview;

import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager$ShareType;
import com.rallevel.alrozo.other.observer.AlrozoObserver$FriendBonuseObserver;
import com.rallevel.alrozo.other.utils.DialogUtils;

class EliteloanResultWebViewActivity$FriendBonuseObserverImpl
	implements AlrozoObserver$FriendBonuseObserver
{
  final EliteloanResultWebViewActivity activity;

	EliteloanResultWebViewActivity$FriendBonuseObserverImpl(EliteloanResultWebViewActivity activity)
  {
    this.activity = activity;
  }

  public void handle()
  {
    ShareManager.setShareContentEnity(this.activity.shareContentEntity);
    DialogUtils.showInviteDialog(this.activity, ShareManager$ShareType.Type_Sina.getShareType());
  }
}
