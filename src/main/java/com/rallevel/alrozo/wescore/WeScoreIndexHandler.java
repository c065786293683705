/*
 * Handles the score-index reply for WeScoreNewFragment. On success it parses the JSON with Gson,
 * replaces the fragment's indexBean, and stores the server time in signDate for SignDayHandler to
 * match. It also shows the score in pointsText and hands the parsed result and question type to
 * handleScoreIndexResult. onStart shows a loading dialog only when requested; bad connections and
 * failures close it, and a bad connection also shows a toast.
 */
package com.rallevel.alrozo.wescore;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.wescore.WeScoreIndex;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class WeScoreIndexHandler extends ResponseHandler{

    final WeScoreNewFragment fragment;
	
	private final boolean loadingEnabled;
	
	/**
	 * Taken from the constructor's third argument and passed unchanged to handleScoreIndexResult.
	 */
	private final boolean fromCache;
	
	WeScoreIndexHandler(WeScoreNewFragment WeScoreNewFragment,boolean showDialog,boolean isRrefresh){
		this.fragment = WeScoreNewFragment;
		this.loadingEnabled = showDialog;
		this.fromCache=isRrefresh;
	}
	
	@Override
	public void onBadConnected() {
		super.onBadConnected();
		fragment.closeLoading();
		Toast.makeText(fragment.getActivity(), R.string.connect_exception_please_again, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
		fragment.closeLoading();
	}
	
	@Override
	public void onStart() {
		super.onStart();
		if(loadingEnabled){
			fragment.showLoading("");
		}
	}
	
	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);

		fragment.closeLoading();

		try {
			// Parsing into a JSONObject first makes malformed text throw JSONException, which is
			// caught below before Gson runs.
			Logger.e("WescoreIndexScoreReq onSuccess : %s",new JSONObject(String.valueOf(result)).toString());
			WeScoreIndex weScoreIndex = new Gson().fromJson(String.valueOf(result), WeScoreIndex.class);
			// Nothing is updated unless the fragment already holds an indexBean; the bean is
			// replaced below, not created here.
			if(weScoreIndex == null || fragment.indexBean == null){
				return;
			}
			
			fragment.indexBean = weScoreIndex.getData();
			
			// SignDayHandler compares this value against the signed dates after removing their
			// hyphens.
			fragment.signDate = fragment.indexBean.getTime();
			
			fragment.cachedText = String.valueOf(fragment.indexBean.getWescore());
			if(!TextUtils.isEmpty(fragment.cachedText)){
				fragment.pointsText.setText(fragment.cachedText);
			}
			 
			int questionType=fragment.indexBean.getQuestionType();
			fragment.handleScoreIndexResult(fromCache,weScoreIndex,questionType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
