/*
 * Turns a JSON response string into an AchievementData, copying only the six authorized booleans
 * it finds (bank card, email, renren, sina, tencent, xuexin) and leaving every other field at its
 * default.
 */
package com.rallevel.alrozo.api;

import android.text.TextUtils;

import org.json.JSONObject;

public class AlrozoDataParse {

    // 解析成就的认证状态
    public static AchievementData convertJsonToObject(String result) {
        // Created before the try block, so the method returns a non-null object even when parsing
        // fails.
        AchievementData data = new AchievementData();
        try {
            // Parsing runs before the emptiness check, so blank or malformed input throws here and
            // goes straight to the catch.
            JSONObject json = new JSONObject(result);
            if (!TextUtils.isEmpty(result)) {
                // The has() guard leaves the field false when the key is absent; optBoolean also
                // yields false for a value it cannot read as a boolean, but accepts the string
                // "true".
                if (json.has("bankCardAuthorized")) {
                    data.setBankCardAuthorized(json.optBoolean("bankCardAuthorized"));
                }
                if (json.has("emailAuthorized")) {
                    data.setEmailAuthorized(json.optBoolean("emailAuthorized"));
                }

                if (json.has("renrenAuthorized")) {
                    data.setRenrenAuthorized(json.optBoolean("renrenAuthorized"));
                }

                if (json.has("sinaAuthorized")) {
                    data.setSinaAuthorized(json.optBoolean("sinaAuthorized"));
                }

                if (json.has("tencentAuthorized")) {
                    data.setTencentAuthorized(json.optBoolean("tencentAuthorized"));
                }
                if (json.has("xuexinAuthorized")) {
                    data.setXuexinAuthorized(json.optBoolean("xuexinAuthorized"));
                }
            }
        } catch (Exception e) {
            // The error is only printed; callers get an all-default object and cannot tell a
            // failure from a genuinely unauthorized result.
            e.printStackTrace();
        }
        return data;
    }

}
