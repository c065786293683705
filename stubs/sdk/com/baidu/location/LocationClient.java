// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient (not served by any
// repository). There is no positioning here: after start() it posts one location, taken from the
// app's string resources location_latitude, location_longitude, location_address,
// location_province and location_city when present (else a fix in Shanghai), to the registered
// listeners on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Context context;
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LocationClientOption option;
	private boolean started;

	public LocationClient(Context context) {
		this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		handler.post(new Runnable() {

			@Override
			public void run() {
				// A stop() before the fix arrives drops it, as the SDK delivers nothing once stopped.
				if (!started) {
					return;
				}
				BDLocation location = readLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private BDLocation readLocation() {
		BDLocation location = new BDLocation();
		location.setLatitude(Double.parseDouble(setting("location_latitude", "31.2304")));
		location.setLongitude(Double.parseDouble(setting("location_longitude", "121.4737")));
		location.setAddrStr(setting("location_address", "Shanghai"));
		location.setProvince(setting("location_province", "Shanghai"));
		location.setCity(setting("location_city", "Shanghai"));
		return location;
	}

	private String setting(String name, String defaultValue) {
		int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
		return id != 0 ? context.getString(id) : defaultValue;
	}
}
