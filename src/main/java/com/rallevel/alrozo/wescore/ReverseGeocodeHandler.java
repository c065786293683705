/*
 * Parses a reverse-geocoding JSON reply and fills the shared WeScoreNewFragment.location record
 * with the formatted address, city and province. It then asks the fragment to upload the record.
 */
package com.rallevel.alrozo.wescore;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.ResponseHandler;

import org.json.JSONObject;

/**
 * 逆向地址解析
 *
 */
class ReverseGeocodeHandler extends ResponseHandler{
	
	ReverseGeocodeHandler(){
	}
	
	@Override
	public void onFailure(Exception e) {
		super.onFailure(e);
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onSuccess(Object result) {
		super.onSuccess(result);
		try {
			JSONObject object = new JSONObject(String.valueOf(result));
			if(object.has("result")){
				JSONObject resultObject = object.optJSONObject("result");
				String address = resultObject.optString("formatted_address");
				// Writes into the record created by AddressLocationCallback. If that record is
				// null, the exception is caught below and nothing is uploaded.
				WeScoreNewFragment.location.setAddress(address);
				
				JSONObject addressComponent = resultObject.optJSONObject("addressComponent");
				WeScoreNewFragment.location.setCity(addressComponent.optString("city"));
				WeScoreNewFragment.location.setProvince(addressComponent.optString("province"));
				Logger.ee("String value="+WeScoreNewFragment.location.toString());
			}
			// This runs even without a "result" key, so the record is uploaded with whatever
			// fields it already holds.
			WeScoreNewFragment.uploadLocationInfo();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
