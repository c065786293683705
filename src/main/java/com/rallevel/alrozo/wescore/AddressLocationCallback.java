/*
 * Receives a BDLocation fix and copies its longitude, latitude and address string into the static
 * location record shared with WeScoreNewFragment. It then passes that record to
 * WeScoreNewFragment.loadLocationInfo.
 */
package com.rallevel.alrozo.wescore;

import com.baidu.location.BDLocation;
import com.rallevel.alrozo.other.api.location.AppLocationInfo;
import com.rallevel.alrozo.other.base.BaseApplication.AddressLocationService;
import com.rallevel.alrozo.other.logger.Logger;

public class AddressLocationCallback implements AddressLocationService {

	@Override
	public void handle(BDLocation location) {
		// A null fix leaves the shared record and the fragment untouched.
		if(location != null){
			// A fresh record replaces the previous one, so values set on an earlier record, such
			// as city or province, are not carried over.
			WeScoreNewFragment.location = new AppLocationInfo();
			WeScoreNewFragment.location.setLongitude(location.getLongitude());
			WeScoreNewFragment.location.setLatitude(location.getLatitude());
			WeScoreNewFragment.location.setAddress(location.getAddrStr());
			Logger.d("qiandao_address_info", "latitude: "+WeScoreNewFragment.location.getLatitude()+",longitude: "+WeScoreNewFragment.location.getLongitude()+", address: "+ WeScoreNewFragment.location.getAddress());
			if(WeScoreNewFragment.location != null){
				WeScoreNewFragment.loadLocationInfo(WeScoreNewFragment.location);
			}
		}
	}

	

}
