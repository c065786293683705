/*
 * Handles the SMS sent broadcast. It always closes the loading view, and on RESULT_OK it either
 * requests score once or confirms the invite with a toast.
 */
package com.rallevel.alrozo.other.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;

class SmsBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.closeLoading();
		
		if (intent.getAction().equals("SENT_SMS_ACTION")) {
			// Other result codes fall through and do nothing.
			switch (activity.sendReceiver.getResultCode()) 
			{
			case Activity.RESULT_OK:
		    	// When this is not the first share today, a try-tomorrow dialog shows. Otherwise
		    	// the time is saved and addScore runs, with isHavedTip set first to block repeats.
		    	if(ShareManager.ShareWhere.Form_we_score.getShareWhere().equals(activity.shareWhere))
		    	{
					if(!ShareManager.isTodayFirstShared())
					{
						if(!activity.isHavedTip)
						{
							DialogUtils.showOneBtnDialog(activity, activity.getString(R.string.share_tip_try_again_tomorrow), 
									activity.getString(R.string.share_tip_known), null);
						}
						
					}else
					{
						if(!activity.isHavedTip)
						{
							activity.isHavedTip = true;
							ShareManager.saveShareDateMilliseconds(System.currentTimeMillis());
							
							activity.addScore();
						}
					}
		    	}else
		    	{
		    		ToastUtils.showToast(activity, activity.getString(R.string.already_invite_phone));
		    	}
				break;
			}
		}
	}
	
	final ContactsActivity activity;
	SmsBroadcastReceiver(ContactsActivity activity) {
		super();
		this.activity = activity;
	}
	
	
}
