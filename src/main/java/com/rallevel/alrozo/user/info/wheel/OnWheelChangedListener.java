package com.rallevel.alrozo.user.info.wheel;

/**
 * Told when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {

	/**
	 * oldValue and newValue are item indexes.
	 */
	void onWheelChanged(WheelView wheel, int oldValue, int newValue);
}
