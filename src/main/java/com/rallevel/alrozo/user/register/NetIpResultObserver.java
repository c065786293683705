package com.rallevel.alrozo.user.register;

import com.rallevel.alrozo.other.observer.AlrozoObserver.NetIpObserver;

/**
 * Takes the network IP once DeviceUtil's lookup answers, so that the registration request can
 * carry it. A failed lookup leaves netIp empty and the request goes without it.
 */
class NetIpResultObserver implements NetIpObserver {
	final RegisterNewActivity activity;

	NetIpResultObserver(RegisterNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(String ip, boolean isSucceed) {
		if (isSucceed) {
			activity.netIp = ip;
		}
	}
}
