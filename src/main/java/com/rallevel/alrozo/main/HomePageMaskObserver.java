/*
 * Shows the home-page mask dialog over MainActivity when a data load of type HOME_PAGE is
 * reported; null and every other type are ignored.
 */
package com.rallevel.alrozo.main;

import com.rallevel.alrozo.mask.CommonMaskDialog.MaskType;
import com.rallevel.alrozo.mask.CommonMaskUtil;
import com.rallevel.alrozo.views.DataLoadObserver;
import com.rallevel.alrozo.views.DataLoadObserver.DataLoadEnterType;

class HomePageMaskObserver implements DataLoadObserver {

    final MainActivity activity;

    HomePageMaskObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onDataLoad(DataLoadEnterType type) {
        // 显示遮罩
        if (type != null && DataLoadEnterType.HOME_PAGE == type) {
            // CommonMaskUtil receives the activity as the host for the mask.
            CommonMaskUtil.showMaskView(MaskType.MASK_HOME_PAGE,
                    activity);
        }
    }

}
