/*
 * Fetches the carousel picture data from the server and keeps the latest parsed result for callers
 * to read with getActivityTurnPicture. sendTurnPicture builds the request through
 * AppRequestFactory and starts it on the application's shared HTTP engine. The response handler
 * parses the reply with Gson and stores it only when parsing yields a non-null object. A failed
 * request is sent once more, so one call can issue at most two requests.
 */
package com.rallevel.alrozo.manager;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.api.turnpicture.ActivityTurnPicture;
import com.rallevel.alrozo.factory.AppRequestFactory;
import com.rallevel.alrozo.network.HttpRequest;
import com.rallevel.alrozo.network.ResponseHandler;

/**
 * 轮播广告
 *
 */
public class TurnsPictureManager {

    /**
     * Stays null until a reply parses. A later failed or unparsable reply leaves the earlier value
     * in place.
     */
    private ActivityTurnPicture activityTurnPicture;

    public ActivityTurnPicture getActivityTurnPicture() {
	return activityTurnPicture;
    }

    /**
     * 发送轮播图片
     */
    public void sendTurnPicture() {
	// Starts with retryOnFailure set to true, so the first failure triggers exactly one more
	// attempt.
	sendTurnPicture(true);
    }

    /**
     * The parameter is final so that the anonymous handler below can read it.
     */
    private void sendTurnPicture(final boolean retryOnFailure) {

	HttpRequest httpRequest = AppRequestFactory.createTurnsPicture();
	httpRequest.setResponseHandler(new ResponseHandler() {

	    @Override
	    public void onStart() {
		super.onStart();
	    }

	    @Override
	    public void onSuccess(Object content) {
		super.onSuccess(content);
		Gson gson = new Gson();
		try {
		    // String.valueOf turns any reply object into text before parsing. A parse error goes
		    // to the catch below, and a null result is skipped by the check, so the stored picture
		    // data changes only on a successful parse.
		    ActivityTurnPicture activityTurnPicture = gson.fromJson(String.valueOf(content),
			    ActivityTurnPicture.class);
		    if (activityTurnPicture != null) {
			setActivityTurnPicture(activityTurnPicture);
		    }
		} catch (Exception e) {
		    // Parse errors are printed and then dropped, and no retry follows because the request
		    // itself succeeded.
		    e.printStackTrace();
		}
	    }

	    @Override
	    public void onFailure(Exception error) {
		super.onFailure(error);
		// A failure of the first attempt starts the whole request again once; a failed retry
		// is not repeated.
		if (retryOnFailure) {
		    sendTurnPicture(false);
		}
	    }
	});
	// The handler's callbacks receive this request's outcome; each retry builds a fresh request
	// with its own handler.
	httpRequest.start(AlrozoApp.getInstance().getHttpEngine());
    }

    private void setActivityTurnPicture(ActivityTurnPicture activityTurnPicture) {
	this.activityTurnPicture = activityTurnPicture;
    }
}
