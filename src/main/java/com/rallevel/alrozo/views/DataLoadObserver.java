package com.rallevel.alrozo.views;

/**
 * Told when a page has loaded its data (AlrozoAgent.notifyDataLoadObserver).
 */
public interface DataLoadObserver {

	/**
	 * Which page loaded.
	 */
	public enum DataLoadEnterType {
		HOME_PAGE
	}

	void onDataLoad(DataLoadEnterType type);

	/**
	 * What AlrozoAgent calls; the same as onDataLoad.
	 */
	default void handle(DataLoadEnterType type) {
		onDataLoad(type);
	}
}
