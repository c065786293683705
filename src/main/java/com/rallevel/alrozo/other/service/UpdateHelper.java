/*
 * Process-wide singleton that decides about updates by comparing a ReleaseInfo versionCode with
 * the installed app's code from DeviceUtil.
 */
package com.rallevel.alrozo.other.service;

import android.content.Context;

import com.rallevel.alrozo.other.utils.DeviceUtil;

public class UpdateHelper {

    private static UpdateHelper mSelf;

    private Context mContext;

    private UpdateHelper(Context context){
        mContext = context;
    }

    /**
     * The Context from the first call is kept; later calls ignore their argument.
     */
    public static UpdateHelper getInstance(Context context){
        if(null == mSelf){
            mSelf = new UpdateHelper(context);
        }
        return mSelf;
    }

    /**
     * 是否有更新
     *
     * @param releaseInfo
     *            更新点信息Bean
     * @return 有更新：true，无更新：false
     */
    public boolean hasNewer(ReleaseInfo releaseInfo) {
        // Null means no update; versionCode 12 against installed 11 gives true.
        return releaseInfo == null ? false : releaseInfo.versionCode > DeviceUtil.getVersionCode(mContext);
    }

    /**
     * 是否可忽略更新
     *
     * @param releaseInfo
     *            更新点Bean
     * @return 可忽略:true，不可忽略：false
     */
    public boolean canIgnored(ReleaseInfo releaseInfo) {
        // The exact negation of hasNewer, so null counts as ignorable.
        return releaseInfo == null ? true : releaseInfo.versionCode <= DeviceUtil.getVersionCode(mContext);
    }

    public ReleaseInfo getReleaseInfo(){
        return null;
    }
}
