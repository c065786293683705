package com.rallevel.alrozo.api.wallet;

import java.io.Serializable;

/**
 * Wraps WalletInfo. data is null until set, or when the wallet has nothing to show.
 */
public class WalletInfoData implements Serializable {
	private static final long serialVersionUID = 1L;

	private WalletInfo data;

	public WalletInfo getData() {
		return data;
	}

	public void setData(WalletInfo data) {
		this.data = data;
	}

	@Override
	public String toString() {
		return "WalletInfoData [data=" + data + "]";
	}
}
