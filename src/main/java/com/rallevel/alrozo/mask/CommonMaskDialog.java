/*
 * A full-screen guide dialog that closes on a tap on its background, content, close image or
 * credit-entry image. Closing is posted to the current thread's queue, so the rest of the click
 * handler runs first. After a credit-entry tap, the handler opens the credit start-line screen,
 * or, when an id card is on file, asks the agent to switch the main page to the credit-limit tab.
 */
package com.rallevel.alrozo.mask;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.IntentUtils;
import com.rallevel.alrozo.utils.EntryUtil.EntranceMainPageTabType;
import com.rallevel.alrozo.utils.EntryUtil;

public class CommonMaskDialog extends Dialog implements View.OnClickListener {

	private Activity activity;
	private View maskView;

	private LinearLayout contentLayout;
	private ImageView closeImage;
	private ImageView creditEntryImage;

	/**
	 * The guide over the page; a tap anywhere on it closes it, and the credit entry picture also
	 * leads on to the credit line.
	 */
	public CommonMaskDialog(Activity activity) {
		super(activity, R.style.dialog);
		this.activity = activity;
		maskView = LayoutInflater.from(activity).inflate(R.layout.dialog_common_mask, null);
		contentLayout = (LinearLayout) maskView.findViewById(R.id.mask_content_layout);
		closeImage = (ImageView) maskView.findViewById(R.id.mask_close_image);
		creditEntryImage = (ImageView) maskView.findViewById(R.id.mask_credit_entry_image);
		// Every clickable part gets the same listener, and onClick tells them apart by identity.
		maskView.setOnClickListener(this);
		contentLayout.setOnClickListener(this);
		closeImage.setOnClickListener(this);
		creditEntryImage.setOnClickListener(this);
		setContentView(maskView);
	}

	private void openCreditStartLine() {

		IntentUtils.showCreditStartLineActivity(activity,
				"extra_home_immediate_entry");

	}

	/**
	 * The Handler binds to the calling thread's Looper, which is the UI thread running onClick, so
	 * dismissal happens only after onClick returns.
	 */
	private void dismissLater() {
		Handler handler = new Handler();
		handler.post(new DismissRunnable(this));
	}

	@Override
	public void onClick(View v) {
		if (v == contentLayout) {
			dismissLater();
		} else if (v == closeImage) {
			dismissLater();
		} else if (v == creditEntryImage) {
			dismissLater();

			CommonBaseUserInfo commonBaseUserInfo = AccountManager
					.getCommonBaseUserInfo();
			// No base info or an empty id card means no identity yet, so the start-line flow
			// opens; otherwise the CreditLimit request goes out through the observer agent.
			if (commonBaseUserInfo == null
					|| TextUtils.isEmpty(commonBaseUserInfo.getIdcard())) {
				openCreditStartLine();
			} else {
				AlrozoAgent.getAlrozoAgent().notifyUserSelectedTabObserver(
						EntryUtil.EntranceMainPageTabType.CreditLimit);
			}

		} else if (maskView == v) {
			dismissLater();
		}
	}

    /**
     * 此枚举用于存储蒙板放置的页面
     * 
     *
     */
    public enum MaskType {

    	/**
    	 * 首页放置的蒙板
    	 */
    	MASK_HOME_PAGE,

    	/**
    	 * 额度推荐页放置的蒙板
    	 */
    	MASK_CREDIT_PAGE,

    	/**
    	 * 首页点现金的蒙板
    	 */
    	MASK_HOME_TOP_TO_CREDIT_PAGE;

    }
}
