/*
 * Starts choosing a profile picture on click. It marks the upload entry type as the mine user
 * image, builds a camera image path named after the current time, and opens the photo dialog for
 * that path.
 */
package com.rallevel.alrozo.mine;

import android.view.View;

import com.rallevel.alrozo.other.manager.UploadPicManager;
import com.rallevel.alrozo.other.manager.UploadPicManager.UserUploadEntryType;
import com.rallevel.alrozo.other.utils.SDCardUtils;
import com.rallevel.alrozo.utils.PicDialogUtils;

class AvatarPickClickListener implements View.OnClickListener {
    final MineNewFragment fragment;

    AvatarPickClickListener(MineNewFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        UploadPicManager.setCurUploadEntryType(UserUploadEntryType.MineUserImage);
        // tempPath is a static field shared by all fragment instances, so each click overwrites
        // it. The millisecond timestamp gives a new name on each click, e.g. <millis>.jpg.
        MineNewFragment.tempPath = SDCardUtils.getCameraImgPath(fragment.getActivity(),
                System.currentTimeMillis() + ".jpg");
        PicDialogUtils.showOpenPhotoDialogFor(fragment.getActivity(), MineNewFragment.tempPath);
    }
}
