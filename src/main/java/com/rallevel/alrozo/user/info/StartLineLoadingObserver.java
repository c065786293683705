/*
 * Mirrors a loading flag onto the activity. While loading, it shows a loading indicator with an
 * empty message and disables submit. When loading ends, it closes the indicator and enables submit
 * again.
 */
package com.rallevel.alrozo.user.info;

import com.rallevel.alrozo.other.observer.AlrozoObserver.UserStartLineObserver;

class StartLineLoadingObserver implements UserStartLineObserver {

    private final CreditStartLineActivity activity;

    StartLineLoadingObserver(CreditStartLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(boolean isLoading) {
        if (isLoading) {
            activity.showLoading("");
            activity.setSubmitEnabled(false);
        } else {
            activity.closeLoading();
            activity.setSubmitEnabled(true);
        }
    }
}
