/*
 * Adapts FinishCallback to the credit start line screen, so each finish request runs its
 * post-submit navigation.
 */
package com.rallevel.alrozo.user.info;

class ActivityFinishCallback implements FinishCallback {

    final CreditStartLineActivity activity;

    ActivityFinishCallback(CreditStartLineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishRequested() {
        activity.navigateAfterSubmit();
    }

}
