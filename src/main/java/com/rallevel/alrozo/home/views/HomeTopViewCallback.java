/*
 * HomeTopView calls this on title taps and, after its countdown, to refresh.
 */
package com.rallevel.alrozo.home.views;

public interface HomeTopViewCallback {
    void onTitleClick();

    void onRefresh();
}
