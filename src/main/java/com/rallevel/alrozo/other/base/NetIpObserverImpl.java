package com.rallevel.alrozo.other.base;

import com.rallevel.alrozo.other.observer.AlrozoObserver.NetIpObserver;

/**
 * Keeps the device's network IP reported to the observer in a static field of BaseApplication.
 */
class NetIpObserverImpl implements NetIpObserver {
	final BaseApplication application;

	NetIpObserverImpl(BaseApplication application) {
		this.application = application;
	}

	@Override
	public void handle(String message, boolean status) {
		// A failed report keeps the last good IP.
		if (status) {
			BaseApplication.androidDeviceNetIp = message;
		}
	}

}
