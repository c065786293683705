/*
 * Finishes a manual score refresh. It hides the update text, clears the score view's refreshing
 * state and requests the score again so ScoreInfoResponse redraws it. The response JSON itself is
 * not read.
 */
package com.rallevel.alrozo.creditfile;

import android.view.View;

import com.rallevel.alrozo.creditfile.fetch.CreditDataCallback;
import com.rallevel.alrozo.creditfile.fetch.CreditDataLoader;

import org.json.JSONObject;

class RefreshResponse implements CreditDataCallback{
	final CreditFileFragment fragment;

	RefreshResponse(CreditFileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResult(JSONObject json) {
		fragment.refreshText.setVisibility(View.GONE);
		fragment.creditLevelView.setRefresh(false);
		CreditDataLoader.fetchPrivilegeScore(
				fragment.getActivity(), new ScoreInfoResponse(fragment));
	}
}
