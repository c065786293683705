/*
 * Applies the score response and stores the raw JSON for the analysis screen. Then isRefresh
 * decides: "0" offers a refresh, "1" shows the updating state, and any other value only animates
 * the score. The animation runs only when a score_info object is present, and it reads
 * credit_score, which is 0 if missing.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.creditfile.fetch.CreditDataCallback;

import org.json.JSONObject;

class ScoreInfoResponse implements CreditDataCallback{
	final CreditFileFragment fragment;

	ScoreInfoResponse(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	// 总分
	@Override
	public void onResult(JSONObject json) {
		fragment.scoreInfo = json.toString();
		String refresh = json.optString("isRefresh");
		JSONObject scoreInfo = json.optJSONObject("score_info");
		if ("0".equals(refresh) ) {
			//点击更新
			fragment.refreshText.setVisibility(View.VISIBLE);
			fragment.refreshText.setText("点击更新信用分");
			fragment.refreshText.setEnabled(true);
			if (scoreInfo != null) {
				int score = scoreInfo.optInt("credit_score");
				// The score goes to both the constructor, which drives the animation, and execute,
				// whose argument the task does not read.
				new ScoreAnimationTask(fragment,score).execute(score);
			}
		} else if ("1".equals(refresh)) {
			//刷新中
			fragment.refreshText.setVisibility(View.VISIBLE);
			// No animation runs in this state. The text is disabled, so it cannot start another
			// refresh.
			fragment.creditLevelView.setRefresh(true);
			fragment.refreshText.setText("更新中...");
			fragment.refreshText.setEnabled(false);
		}else{
			if (scoreInfo != null) {
				int score = scoreInfo.optInt("credit_score");
				new ScoreAnimationTask(fragment,score).execute(score);
			}
		}
	}

}
