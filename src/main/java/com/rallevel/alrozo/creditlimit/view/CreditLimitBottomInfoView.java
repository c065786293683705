/*
 * Bottom info strip of the credit limit screen: shows a server reminder with an appended agreement
 * link, and opens the authorization protocol web page when the info text or protocol link is
 * tapped. Its children come from creditlimit_bottom_info_layout, inflated in onFinishInflate, so
 * setBottomInfo needs this view to have been inflated from XML first.
 */
package com.rallevel.alrozo.creditlimit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.creditlimit.ApplyAuthData;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.utils.IntentUtils;

public class CreditLimitBottomInfoView extends LinearLayout implements View.OnClickListener {

	private Context context;
	private TextView infoTextView, secondaryTextView, protocolLinkView;

	public CreditLimitBottomInfoView(Context context) {
		super(context);
		this.context = context;
	}

	public CreditLimitBottomInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public CreditLimitBottomInfoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private void initChildViews() {
		infoTextView = (TextView) findViewById(R.id.info);
		infoTextView.setOnClickListener(this);
		secondaryTextView = (TextView) findViewById(R.id.secondaryinfo);
		protocolLinkView = (TextView) findViewById(R.id.protocol_link);
		protocolLinkView.setOnClickListener(this);
		protocolLinkView.setText(context.getString(R.string.protocol_link));
		protocolLinkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
	}

	/**
	 * The URL is the API common base plus the protocol page, with the customer id and fixed
	 * channel and app source values as query parameters. The context must be an Activity, since it
	 * is cast for IntentUtils.
	 */
	private void openAuthorizationProtocol() {
		StringBuilder authUrlBuffer = new StringBuilder().append(AlrozoApp.getApiConfig().getApiCommonUrl())
				.append("/confidentAuthorizationProtocol.html?").append("custId=")
				.append(AccountManager.getCustomerId()).append("&channel=android").append("&is_appSource=app");
		String url = authUrlBuffer.toString();
		IntentUtils.showCommonWebViewActivity((Activity) this.context, url);
	}

	@Override
	public void onClick(View v) {
		openAuthorizationProtocol();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Runs after this view's XML inflation and adds the layout's children to it;
		// initChildViews must follow so findViewById finds them.
		LayoutInflater.from(context).inflate(R.layout.creditlimit_bottom_info_layout, this, true);
		initChildViews();
	}

	public void setBottomInfo(ApplyAuthData authData) {
		// The separate protocol link is hidden whenever bottom info is set; an empty remind leaves
		// both texts unchanged.
		protocolLinkView.setVisibility(View.GONE);
		int process = authData.getProcess();
		boolean isAmount = authData.isAmount();
		String remind = authData.getRemind();
		if (!TextUtils.isEmpty(remind)) {
			try {
				// The escaped brackets render as literal angle brackets after fromHtml, so the
				// link text shows doubled brackets around its words.
				String html = remind + "<a href=''>&lt;&lt;保密协议&gt;&gt;</a>";
				Spanned spanned = Html.fromHtml(html);
				SpannableStringBuilder spannableString = new SpannableStringBuilder(spanned);
				// Colors from remind.length() to the end white, covering the appended link; this
				// lines up only when remind has no HTML tags or entities, since fromHtml can
				// change its length.
				spannableString.setSpan(new ForegroundColorSpan(Color.WHITE), remind.length(), spanned.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				if (process == 1) {
					infoTextView.setText(spannableString);
					secondaryTextView.setText("");
				} else if (isAmount) {
					infoTextView.setText(spannableString);
					secondaryTextView.setText("");
				} else {
					infoTextView.setText(spannableString);
					secondaryTextView.setText("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
