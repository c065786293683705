/*
 * Two hooks for a top home item: title taps and refresh requests.
 */
package com.rallevel.alrozo.home.views;

public interface HomeTopItemCallback {
    void onTitleClick();

    void onRefresh();
}
