package com.rallevel.alrozo.wescore;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.location.AppLocationInfo;
import com.rallevel.alrozo.other.api.location.LocationRequest;
import com.rallevel.alrozo.other.api.wescore.SignBean;
import com.rallevel.alrozo.other.api.wescore.WeScoreIndex;
import com.rallevel.alrozo.other.api.wescore.WeScoreIndexBean;
import com.rallevel.alrozo.other.base.BaseNewFragment;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.manager.AccountManager;
import com.rallevel.alrozo.other.manager.ShareManager;
import com.rallevel.alrozo.other.manager.ShareManager.ShareWhere;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.observer.AlrozoAgent;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.utils.DateUtils;
import com.rallevel.alrozo.wescore.dialog.AnswerPopupWindow;
import com.rallevel.alrozo.wescore.dialog.CalendarDialog;

import java.util.Calendar;
import java.util.Date;

/**
 * We积分 (dock tab 2): the user's score, the daily sign-in with its calendar, the task of the day
 * (answered with a picture or a text in AnswerPopupWindow) and the invitation to share for points.
 */
public class WeScoreNewFragment extends BaseNewFragment implements View.OnClickListener {

	/**
	 * The last location fix, shared by the location callback and the two location requests:
	 * AddressLocationCallback replaces it, ReverseGeocodeHandler adds the city and province.
	 */
	static AppLocationInfo location;

	/**
	 * The last score index. Null until the view is built, so an index that arrives for a fragment
	 * without views (WeScoreIndexHandler checks it) changes nothing.
	 */
	WeScoreIndexBean indexBean;

	/**
	 * Today as the server sees it ("yyyyMMdd", the index's time); SignDayHandler looks for it among
	 * the signed days.
	 */
	String signDate;

	/**
	 * The score last shown, put back when the view is built again.
	 */
	String cachedText;

	TextView pointsText;
	private TextView questionText;
	private Button signInButton;
	private Button answerButton;
	private Button inviteButton;

	private WeScoreRefreshObserver refreshObserver = new WeScoreRefreshObserver(this);
	private ShareSuccessHandler shareSuccessHandler = new ShareSuccessHandler(this);
	private WeixinShareFinishObserver weixinShareObserver = new WeixinShareFinishObserver(this);
	private SinaInviteDialogObserver sinaInviteObserver = new SinaInviteDialogObserver(this);
	private TencentBindObserver tencentBindObserver = new TencentBindObserver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each add has its remove in onDestroy, with the same instance.
		AlrozoAgent.getAlrozoAgent().addRefreshWeScoreObserver(refreshObserver);
		AlrozoAgent.getAlrozoAgent().addShareSuccessObserver(shareSuccessHandler);
		AlrozoAgent.getAlrozoAgent().addWeixinShareObserver(weixinShareObserver);
		AlrozoAgent.getAlrozoAgent().addSinaInviteDialogObserver(sinaInviteObserver);
		AlrozoAgent.getAlrozoAgent().addUserBindTencentObservers(tencentBindObserver);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AlrozoAgent.getAlrozoAgent().removeRefreshWeScoreObserver(refreshObserver);
		AlrozoAgent.getAlrozoAgent().removeShareSuccessObserver(shareSuccessHandler);
		AlrozoAgent.getAlrozoAgent().removeWeixinShareObserver(weixinShareObserver);
		AlrozoAgent.getAlrozoAgent().removeSinaInviteDialogObserver(sinaInviteObserver);
		AlrozoAgent.getAlrozoAgent().removeUserBindTencentObserver(tencentBindObserver);
	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.layout_wescore_page);
	}

	@Override
	public void setNavigationBarView() {
		setNavigationBar(R.layout.navagation_layout_defualt);
		setNavigationTitle("We积分");
		setNavigationBackButtonVisible(false);
	}

	@Override
	public void initContentView() {
		indexBean = new WeScoreIndexBean();
		pointsText = (TextView) commonBaseView.findViewById(R.id.wescore_points);
		questionText = (TextView) commonBaseView.findViewById(R.id.wescore_question);
		signInButton = (Button) commonBaseView.findViewById(R.id.wescore_sign_in);
		answerButton = (Button) commonBaseView.findViewById(R.id.wescore_answer);
		inviteButton = (Button) commonBaseView.findViewById(R.id.wescore_invite);
		if (!TextUtils.isEmpty(cachedText)) {
			pointsText.setText(cachedText);
		}
		// Shown once the index tells which task there is.
		answerButton.setVisibility(View.GONE);
		signInButton.setOnClickListener(this);
		answerButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		// MainActivity reloads the index itself only when the tab is shown again.
		wescoreIndexScoreReq(true, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.wescore_sign_in:
			// The index is read again first, so the signed days are matched against the server's
			// today (handleScoreIndexResult goes on with them).
			wescoreIndexScoreReq(true, true);
			break;
		case R.id.wescore_answer:
			AnswerPopupWindow.getInstance(getActivity()).show(commonBaseView, indexBean.getQuestionType(), indexBean);
			break;
		case R.id.wescore_invite:
			// The observers above react only to shares from this screen (Form_we_score).
			ShareManager.showSharePopWindow(getActivity(), R.id.wescore_invite, ShareWhere.Form_we_score);
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the score index (score, today's date, the task of the day).
	 * 
	 * @param showDialog shows the loading dialog while the request runs
	 * @param isRefresh true when the load is the first step of a sign-in: the signed days are
	 *            fetched once the index is in
	 */
	public void wescoreIndexScoreReq(boolean showDialog, boolean isRefresh) {
		HttpRequest request = AppRequestFactory.createWeScoreIndexReq();
		request.setResponseHandler(new WeScoreIndexHandler(this, showDialog, isRefresh));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Called by WeScoreIndexHandler after indexBean, signDate and the score are set: shows the task
	 * of the day, then goes on with the sign-in when the load was started by the sign button.
	 * 
	 * @param questionType 1 picture, 3 text; AnswerPopupWindow shows no other type
	 */
	void handleScoreIndexResult(boolean isRefresh, WeScoreIndex weScoreIndex, int questionType) {
		if (weScoreIndex.getSuccessful() != 1) {
			ToastUtils.showToast(getActivity(), weScoreIndex.getErrorDescription());
			return;
		}
		if (indexBean.isHavetaskWall() && (questionType == 1 || questionType == 3)) {
			questionText.setText(indexBean.getQuestionContent());
			answerButton.setVisibility(View.VISIBLE);
			// An answered task still opens, read-only, with its answer.
			answerButton.setText(indexBean.isHaveAnswer() ? "已领取积分" : "答题赚积分");
		} else {
			questionText.setText("没有题目了！过段时间再来吧");
			answerButton.setVisibility(View.GONE);
		}
		if (isRefresh) {
			loadSignDays(true);
		}
	}

	/**
	 * Fetches the signed days; SignDayHandler shows the calendar when today is among them, and
	 * signs in otherwise.
	 * 
	 * @param showDialog true when the user asked (the sign button): shows the loading dialog, and
	 *            a calendar of an already signed day says so
	 */
	void loadSignDays(boolean showDialog) {
		HttpRequest request = AppRequestFactory.createSignInDateReq();
		request.setResponseHandler(new SignDayHandler(this, showDialog));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Signs in for today; on success SignInHandler fetches the signed days again, which then shows
	 * the calendar with today.
	 */
	void submitSignIn() {
		SignBean bean = new SignBean();
		bean.setCUSTOMER_ID(AccountManager.getCustomerId());
		bean.setItem("签到得积分");
		bean.setItemNum("2");
		bean.setWeScoreStatus("1");
		bean.setWescoreValue("");
		HttpRequest request = AppRequestFactory.createSignInReq(bean);
		request.setResponseHandler(new SignInHandler(this));
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Shows the month of the signed days.
	 * 
	 * @param showDialog true when the user opened it with the sign button on an already signed
	 *            day: the dialog's message says so (CalendarDialog type 2); false right after a
	 *            sign-in, which a toast announces (type 1)
	 */
	void showSignCalendar(boolean showDialog, Calendar[] signDates) {
		Date today = !TextUtils.isEmpty(signDate) ? DateUtils.stringToDate(signDate, "yyyyMMdd") : new Date();
		CalendarDialog.getInstance(getActivity()).showCalendar(showDialog ? 2 : 1, signDates, today);
	}

	/**
	 * Reverse geocoding of a fix (the request goes to the map service, see BaseRequestFactory);
	 * ReverseGeocodeHandler completes location and uploads it.
	 */
	static void loadLocationInfo(AppLocationInfo location) {
		HttpRequest request = AppRequestFactory.createLoadLocationInfoReq(location);
		request.setResponseHandler(new ReverseGeocodeHandler());
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * Reports where the user signed in (source 1 = sign-in); UploadLocationHandler stops locating
	 * once it is taken.
	 */
	static void uploadLocationInfo() {
		LocationRequest request = new LocationRequest();
		request.setCUSTOMER_ID(AccountManager.getCustomerId());
		request.setLatitude(String.valueOf(location.getLatitude()));
		request.setLongitude(String.valueOf(location.getLongitude()));
		request.setLocaiton(location.getAddress());
		request.setCity(location.getCity());
		request.setProvince(location.getProvince());
		request.setSource("1");
		HttpRequest httpRequest = AppRequestFactory.createUploadLocationInfoReq(request);
		httpRequest.setResponseHandler(new UploadLocationHandler());
		httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
	}
}
