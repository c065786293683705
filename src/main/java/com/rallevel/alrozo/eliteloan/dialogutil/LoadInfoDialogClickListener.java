/*
 * Forwards a LoadInfoDialog click to its confirmListener, if set, passing payTypeView instead of
 * the clicked view.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.view.View;

class LoadInfoDialogClickListener implements View.OnClickListener {
    final LoadInfoDialog dialog;

    LoadInfoDialogClickListener(LoadInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.confirmListener != null) {
            dialog.confirmListener.onClick(dialog.payTypeView);
        }
    }
}
