/*
 * Reads and writes strings in shared preferences, and keeps a per-customer JSON copy of the user's
 * profile there.
 */
package com.rallevel.alrozo.eliteloan.dialogutil;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.other.api.eliteloan.InfoCompleteBean;
import com.rallevel.alrozo.other.manager.AccountManager;

/**
 * Stores strings in the private "alrozo_config" preferences file.
 */
public class CacheUtils {

    public static final String PERSON_INFO = "person_info";

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences("alrozo_config",
                Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }

    public static InfoCompleteBean getUserInfoEntity(Context context) {
        // The key joins "person_info_" and the current customer id, for example "person_info_42"
        // for id 42, so each customer has a separate entry. A missing or empty entry gives null
        // instead of a bean.
        String entityStr = getString(context, PERSON_INFO + "_"
                + AccountManager.getCustomerId(), "");
        if (!TextUtils.isEmpty(entityStr)) {
            return new Gson().fromJson(entityStr, InfoCompleteBean.class);
        } else {
            return null;
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("alrozo_config",
                Context.MODE_PRIVATE);
        // commit writes synchronously and blocks the calling thread until the value is stored.
        sp.edit().putString(key, value).commit();
    }

    public static void saveUserInfoEntity(Context context, String text) {
        // The text is stored as given; getUserInfoEntity later parses it as InfoCompleteBean JSON
        // under the same per-customer key.
        putString(context, PERSON_INFO + "_" + AccountManager.getCustomerId(),
                text);
    }

}
