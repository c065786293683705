package com.rallevel.alrozo.other.manager;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.rallevel.alrozo.other.base.BaseApplication.AddressLocationService;

/**
 * Locating through the Baidu location SDK. One client serves the whole app: every start hands the
 * fixes to the service passed last, until stop is called (the services usually stop it on their
 * first fix).
 */
public class AddressLocationManager {

	private static LocationClient locationClient;
	private static Context clientContext;
	private static AddressLocationService currentService;

	private static final BDLocationListener locationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (currentService != null) {
				currentService.handle(location);
			}
		}
	};

	public static void start(Context context, AddressLocationService service) {
		currentService = service;
		// The client lives on the application context; a new application gets a new client.
		if (locationClient == null || clientContext != context.getApplicationContext()) {
			if (locationClient != null) {
				locationClient.stop();
			}
			clientContext = context.getApplicationContext();
			locationClient = new LocationClient(clientContext);
			locationClient.registerLocationListener(locationListener);

			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			// Baidu coordinates, which the geocoder of /loadLocationInfo expects.
			option.setCoorType("bd09ll");
			// A fix every 5 s until stopped; the address is needed for the street and city fields.
			option.setScanSpan(5000);
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
		}
		// A running client is restarted so the new service gets a fix too.
		if (locationClient.isStarted()) {
			locationClient.stop();
		}
		locationClient.start();
	}

	public static void stop() {
		if (locationClient != null) {
			locationClient.stop();
		}
	}
}
