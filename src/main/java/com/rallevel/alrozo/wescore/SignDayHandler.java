/*
 * Handles the reply listing the days the user has already signed in. On success it parses the
 * reply with Gson and checks whether the fragment's signDate appears among the returned dates. If
 * it does, it shows the sign calendar and requests a location fix through AddressLocationCallback;
 * otherwise it asks the fragment to submit a sign-in. Connection problems and failures close the
 * loading dialog and show a retry toast, and onStart shows loading only when the caller asked for
 * it.
 */
package com.rallevel.alrozo.wescore;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rallevel.alrozo.R;
import com.rallevel.alrozo.other.api.wescore.SignDayBean;
import com.rallevel.alrozo.other.manager.AddressLocationManager;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

class SignDayHandler extends ResponseHandler{
    final WeScoreNewFragment fragment;
	
	/**
	 * Set by the caller; it decides whether onStart shows the loading dialog and is passed on to
	 * showSignCalendar.
	 */
	private final boolean loadingEnabled;
	
	SignDayHandler(WeScoreNewFragment fragment,boolean showDialog){
		this.fragment = fragment;
		this.loadingEnabled = showDialog;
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
		Toast.makeText(fragment.getActivity(), R.string.connect_exception_please_again, Toast.LENGTH_LONG).show();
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
		SignDayBean signDayBean = new Gson().fromJson(String.valueOf(result), SignDayBean.class);
		// A reply with successful other than 1, or with no data, changes nothing beyond closing
		// the loading dialog.
		if(signDayBean != null && signDayBean.getSuccessful() == 1){
			if(signDayBean.getData() != null){
				//签到签到已经签到的日期集合
				ArrayList<String> signdates = signDayBean.getData().getSigndatetotal();
				//显示签到日历
				if(signdates != null && signdates.size() > 0){
					String[] signDayArray = signdates.toArray(new String[signdates.size()]);
					boolean flag = false;
					//遍历已经签到的日期集合
					for(int i = 0; i < signdates.size(); i++){
						String signday = signdates.get(i);
						signDayArray[i] = signday;
						// With no signDate from the index request, flag is never set, so the
						// calendar path is skipped and a sign-in is submitted.
						if(TextUtils.isEmpty(fragment.signDate)){
							continue;
						}
						// Dates arrive as yyyy-MM-dd while signDate is held without hyphens, so a
						// date is compared in the form yyyyMMdd.
						if(signday.replaceAll("-", "").equals(fragment.signDate)){
							flag = true;
							break;
						}
					}

					// Each date string is parsed with the pattern yyyy-MM-dd into a Calendar,
					// keeping the order the server returned.
					if(signDayArray.length > 0){
						Calendar[] calendar = new Calendar[signDayArray.length];
						for(int i = 0; i < signDayArray.length; i++){
							Calendar cal = Calendar.getInstance();
							cal.setTime(DateUtils.stringToDate(signDayArray[i], "yyyy-MM-dd"));
							calendar[i] = cal;
						}
						fragment.closeLoading();
						// flag means signDate was found among the signed days: the calendar is
						// shown and a location fix is requested. Otherwise a sign-in is submitted.
						if(flag){
							fragment.showSignCalendar(loadingEnabled, calendar);
							AddressLocationManager.start(fragment.getActivity(), new AddressLocationCallback());
						}else{
							fragment.submitSignIn();
						}
					}
				}else{
					// A missing or empty date list also leads straight to a sign-in.
					fragment.submitSignIn();
				}
			}
			
		}
	}
}
