/*
 * No-argument callback handed to BaseUserInfoView.setLocationChangeListener.
 */
package com.rallevel.alrozo.user.info.views;

/**
 * 位置变化监听器
 */
public interface LocationChangeListener {

	void onLocationChanged();

}
