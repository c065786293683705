/*
 * Click listener that only dismisses the city picker popup it was given; CityPickerPopup attaches
 * it to its cancel button.
 */
package com.rallevel.alrozo.user.info;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    private final CityPickerPopup popup;

    DismissClickListener(CityPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
