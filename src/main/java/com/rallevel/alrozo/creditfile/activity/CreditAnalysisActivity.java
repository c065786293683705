/*
 * Shows a breakdown of a user's credit score, built from the JSON in the launching intent's
 * "score_info" extra. initNavigationBarView stores that extra. initViews then sizes the chart box,
 * adds the chart view, parses the JSON and hooks up touch feedback for the close button. Parsing
 * feeds a five-part chart, replaces the default text of any score category the JSON describes, and
 * builds the list of past score records. updateFlags marks those records before
 * CreditHistoryAdapter, which shares the same list, draws them as a timeline, and onClick opens a
 * dialog with a category's title, icon and current text.
 */
package com.rallevel.alrozo.creditfile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.creditfile.adapter.CreditHistoryAdapter;
import com.rallevel.alrozo.creditfile.view.CreditAnalseView;
import com.rallevel.alrozo.other.api.creditfile.CreditHistoryBean;
import com.rallevel.alrozo.other.base.BaseActivity;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DeviceUtil.CREDIT_TYPE;
import com.rallevel.alrozo.other.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditAnalysisActivity extends BaseActivity implements
		OnClickListener {

	/**
	 * Raw JSON from the intent; it stays null when the extra is absent, and then loadScoreInfo
	 * returns without changing anything.
	 */
	private String scoreInfoJson = null;

	// 左右布局
	private LinearLayout chartContainer; // 图表容器 宽度有屏幕决定
	private ImageView identityIcon; // 身份
	private ImageView historyIcon; // 历史
	private ImageView consumeIcon; // 消费
	private ImageView debtIcon; // 负债
	private ImageView interpersonalIcon; // 关系

	private LinearLayout legendLayout; // 省略号

	private CreditAnalseView analyseView; // 绘制的图
	
	Button closeButton;

	// 历史
	private ListView historyListView;

	/**
	 * Default category texts shown by onClick; loadScoreInfo overwrites any of them whose type
	 * appears in "score_desc".
	 */
	private String historyDesc = "是指您过往使用信用服务的履约信息，优秀的记录会帮助您获得更高的信用分，如有失信行为也将会带来负面影响。";

	private String friendsDesc = "会综合考虑您在人际来往中的影响力，授权新浪博客、通信录等，提升您的交际能力。";
	private String incomeDesc = "是指您目前的经济状况，包括资产负债及社保公积金的缴纳、工作状况等，综合判断您的履约能力。";
	private String consumeDesc = "是指在购物、消费、理财等活动中的偏好及稳定性。";
	private String identityDesc = "本人实名身份信息，包括学历、工作经历、实名消费行为等，丰富完善的信息是鉴别土豪身份重要因素。";

	// 适配器和数据
	private CreditHistoryAdapter historyAdapter;
	/**
	 * The adapter receives this same list instance, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	private List<CreditHistoryBean> historyBeans = new ArrayList<CreditHistoryBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credit_analyse_layout);
	}

	@Override
	public void initNavigationBarView() {
		setNavigationBarView(R.layout.navigation_bar_layout_rel);
		setNavigationTitle("信用分解析");
		scoreInfoJson = getIntent().getStringExtra("score_info");
	}

	@Override
	public void initViews() {

		chartContainer = (LinearLayout) findViewById(R.id.credit_analyse_container_ll);

		legendLayout = (LinearLayout) findViewById(R.id.credit_analyse_legend_layout);

		historyListView = (ListView) findViewById(R.id.credit_analyse_history_listview);

		closeButton = (Button) findViewById(R.id.credit_analyse_close);

		identityIcon = (ImageView) findViewById(R.id.credit_analyse_identity);

		interpersonalIcon = (ImageView) findViewById(R.id.credit_analyse_interpersonal);

		debtIcon = (ImageView) findViewById(R.id.credit_analyse_debt);

		consumeIcon = (ImageView) findViewById(R.id.credit_analyse_consume);

		historyIcon = (ImageView) findViewById(R.id.credit_analyse_history);

		// adjustLayout must run before loadScoreInfo because it creates analyseView; in the other
		// order the null check would skip setting the chart score.
		adjustLayout();

		// Malformed JSON, or a score value that is not a number (including the empty string
		// optString gives for a missing key), stops parsing at that point. Later sections such as
		// the history list are then not loaded, but the touch listener is still set.
		try {
			loadScoreInfo();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		setupTouchListener();
	}

	private void setupTouchListener() {
		closeButton.setOnTouchListener(new CreditAnalysisTouchListener(this));
	}

	/**
	 * 调整布局
	 */
	private void adjustLayout() {

		int screen_width = DeviceUtil.getScreenWidth(this);

		// The chart box is 142/460 of the screen width in integer pixels: a 1080 px screen gives
		// 1080*142/460 = 333, so the height is 303 and the legend width is 166.
		int layout_width = screen_width * 142 / 460;

		LayoutParams params = (LayoutParams) chartContainer.getLayoutParams();
		params.height = layout_width - 30;
		params.width = layout_width;
		chartContainer.setLayoutParams(params);

		LayoutParams params1 = (LayoutParams) legendLayout.getLayoutParams();
		params1.width = layout_width * 50 / 100; // 百分之五十的宽度
		legendLayout.setLayoutParams(params1);

		// The chart is created in code and added to the resized container, so it takes the size
		// computed above.
		analyseView = new CreditAnalseView(this);
		chartContainer.addView(analyseView);
	}

	/**
	 * 解析分数
	 */
	private void loadScoreInfo() throws JSONException {

		if (TextUtils.isEmpty(scoreInfoJson)) {
			return;
		}
		JSONObject obj = new JSONObject(scoreInfoJson);

		// 描述
		JSONArray descArray = obj.optJSONArray("score_desc");
		// Each entry is matched by substring in this order and the first hit wins. An entry
		// matching none of the five types is ignored, and a later entry of the same type
		// overwrites an earlier one.
		for (int i = 0; descArray != null && i < descArray.length(); i++) {
			JSONObject ob = descArray.optJSONObject(i);
			String score_type = ob.optString("score_type");
			String desc = ob.optString("desc");

			// 将上面几个变量都进行赋值
			if (score_type.contains("history")) {
				historyDesc = desc;
			} else if (score_type.contains("friends")) {
				friendsDesc = desc;
			} else if (score_type.contains("income")) {
				incomeDesc = desc;
			} else if (score_type.contains("consume")) {
				consumeDesc = desc;
			} else if (score_type.contains("user")) {
				identityDesc = desc;
			}
		}

		// 得分情况
		JSONObject score_info = obj.optJSONObject("score_info");
		if (score_info != null) {

			// optInt returns 0 when the key is missing or not numeric, and a zero total leaves the
			// chart untouched.
			int credit_score = score_info.optInt("credit_score");

			String credit_income_balance = score_info
					.optString("credit_income_balance");
			String credit_friends_relation = score_info
					.optString("credit_friends_relation");
			String credit_repayment_history = score_info
					.optString("credit_repayment_history");
			String credit_user_identification = score_info
					.optString("credit_user_identification");
			String credit_consume_ability = score_info
					.optString("credit_consume_ability");

			if (credit_score != 0) { // 分数

				float history = Float.parseFloat(credit_repayment_history);

				float mine = Float.parseFloat(credit_user_identification);

				float consume = Float.parseFloat(credit_consume_ability);

				float income = Float.parseFloat(credit_income_balance);

				float friend = Float.parseFloat(credit_friends_relation);

				// Component scores become fractions before they reach the chart, e.g. "85" becomes
				// 0.85.
				history = (history / 100);
				mine = (mine / 100);
				consume = (consume / 100);
				income = (income / 100);
				friend = (friend / 100);

				// The argument order is identity, consume, friends, income, history, then the
				// total score.
				if (analyseView != null) {
					analyseView.setScore(mine, consume, friend, income,
							history, credit_score);
				}
			}
		}

		// 解析历史记录
		JSONArray historyArray = obj.optJSONArray("profile_history");
		// Clearing first keeps a repeated call from appending duplicate records.
		if (historyBeans.size() > 0)
			historyBeans.clear();
		for (int i = 0; historyArray != null && i < historyArray.length(); i++) {
			JSONObject ob = historyArray.optJSONObject(i);
			CreditHistoryBean kk = new CreditHistoryBean();
			// Gson maps each array element to a bean through its JSON text.
			kk = new Gson().fromJson(ob.toString(), CreditHistoryBean.class);
			historyBeans.add(kk);
		}

		// Flags must be set before the adapter is built, because it reads them to pick each row's
		// images.
		updateFlags();

		// With no history records, no adapter is attached to the list.
		if (historyBeans.size() != 0) {
			historyAdapter = new CreditHistoryAdapter(this, historyBeans);
			historyListView.setAdapter(historyAdapter);
		}
	}

	/**
	 * 更新标志位
	 */
	private void updateFlags() {

		// The flags treat the list as newest first: index 0 is marked end and the last index
		// start. Each middle row is plus when its score is above the next (older) row's, otherwise
		// minus, so equal scores count as minus. For scores 700, 680, 690, 650 this gives end,
		// minus, plus, start.
		if (historyBeans.size() == 1) { // 目前只有一个项
			CreditHistoryBean onlyBean = historyBeans.get(0);
			onlyBean.setFlag(CREDIT_TYPE.end); // 最新的记录
		} else {

			for (int i = 0; i < historyBeans.size(); i++) {
				CreditHistoryBean bean = historyBeans.get(i);
				if (i == 0) {
					bean.setFlag(CREDIT_TYPE.end); // 最新的记录
				} else if (i == (historyBeans.size() - 1)) {
					bean.setFlag(CREDIT_TYPE.start);// 创建信用分
				} else {
					CreditHistoryBean nextBean = historyBeans.get(i + 1);
					if (bean.getCredit_score() > nextBean.getCredit_score()) {
						bean.setFlag(CREDIT_TYPE.plus);// 增加
					} else {
						bean.setFlag(CREDIT_TYPE.minus);// 减少
					}
				}
			}
		}

		// 设置颜色
		for (int i = 0; i < historyBeans.size(); i++) {
			// Each row before the start row copies the next row's flag into flagNext, which the
			// adapter uses for that row's bottom line. In the example above, flagNext becomes
			// minus, plus and start for the first three rows; the start row and a sole row get
			// none.
			CreditHistoryBean current = historyBeans.get(i);
			// 倒数第一条和创建记录
			if (CREDIT_TYPE.start == current.getFlag()) {
				break;
			}
			if (i == historyBeans.size() - 1) {
				break;
			}

			CreditHistoryBean nextBean = historyBeans.get(i + 1);
			current.setFlagNext(nextBean.getFlag());
		}
	}

	@Override
	public void onClick(View v) {
		// Each category icon opens the same dialog with its title, its icon and the description as
		// it stands after parsing; the debt icon shows the income text.
		switch (v.getId()) {
		case R.id.credit_analyse_close: // 关闭
			finish();
			break;
		case R.id.credit_analyse_consume: // 消费能力
			DialogUtils.showCreditScoreRealse(this, "消费能力",
					R.drawable.credit_score_consume, consumeDesc);
			break;
		case R.id.credit_analyse_debt: // 资产负债
			DialogUtils.showCreditScoreRealse(this, "当前负债",
					R.drawable.credit_score_debt, incomeDesc);
			break;
		case R.id.credit_analyse_history: // 信用历史
			DialogUtils.showCreditScoreRealse(this, "信用历史",
					R.drawable.credit_score_history, historyDesc);
			break;
		case R.id.credit_analyse_identity: // 身份信息
			DialogUtils.showCreditScoreRealse(this, "身份信息",
					R.drawable.credit_score_identity, identityDesc);
			break;
		case R.id.credit_analyse_interpersonal: // 交际能力
			DialogUtils.showCreditScoreRealse(this, "交际能力",
					R.drawable.credit_score_relational, friendsDesc);
			break;
		}

	}

}
