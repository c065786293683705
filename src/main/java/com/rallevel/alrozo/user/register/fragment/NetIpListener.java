package com.rallevel.alrozo.user.register.fragment;

import com.rallevel.alrozo.other.observer.AlrozoObserver.NetIpObserver;

/**
 * Takes the network IP once DeviceUtil's lookup answers, so that submitRegistration can send it.
 * A failed lookup leaves netIp empty and the request falls back to the device IP.
 */
class NetIpListener implements NetIpObserver {
	final BaseStatusFragment fragment;

	NetIpListener(BaseStatusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handle(String ip, boolean isSucceed) {
		if (isSucceed) {
			fragment.netIp = ip;
		}
	}
}
