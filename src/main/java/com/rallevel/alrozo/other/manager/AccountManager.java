/*
 * Keeps the signed-in customer's session values and cached profile records, and answers
 * login-state questions for the rest of the app. Because getCustomerId() supplies the cache key at
 * the moment of each call, a record written under one id is not found after the id changes.
 * clearUserInfo therefore wipes the id-keyed records before it blanks the id. User-center data
 * arrives through loadUserInfo or saveUserInfo, which unpack the server envelope and store only
 * successful results.
 */
package com.rallevel.alrozo.other.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.api.home.CommonBaseUserInfo;
import com.rallevel.alrozo.other.api.home.HomePageCredit;
import com.rallevel.alrozo.other.api.user.UserCenterInfo;
import com.rallevel.alrozo.other.api.user.UserCenterInfoData;
import com.rallevel.alrozo.other.database.AlrozoDbManager;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.utils.StringUtil;

/**
 * Static holder for the signed-in account's state. Small values go to shared preferences; JSON
 * bodies and per-user records go to the AlrozoDbManager cache, most of them keyed by the current
 * customer id.
 */
public class AccountManager {
    /**
     * Held only in memory, so it is false again after a process restart; clearUserInfo also resets
     * it.
     */
    private static boolean isFromRegister = false;

    public static void setHasIp(boolean hasIp) {
        // Any non-empty value marks the flag as set; false is stored as an empty string, which
        // isHasIp reads the same as a missing entry.
        if (hasIp) {
            AlrozoDbManager.getInstance().replaceCache("hasIp", "user", "param",
                    "has");
        } else {
            AlrozoDbManager.getInstance().replaceCache("hasIp", "user", "param",
                    "");
        }
    }

    public static boolean isHasIp() {
        return !TextUtils.isEmpty(AlrozoDbManager.getInstance().getCommonCache("hasIp"
                , "user", "param"));
    }

    public static void clearUserInfo() {
        // These two run first because both key their records by getCustomerId(); after
        // setCustomerId("") below they would address the empty id instead of the customer being
        // signed out.
        clearUserBaseInfo();
        clearHomePageCredit();

        setCustomerId("");
        setIdCard("");
        setUserCenterInfo(null);
        setFromRegister(false);
        setLoginMobile("");
        setCardSecurityFristState("");
        setLoginToken("");

        /**
         * 清空BI的数据
         */
        BIManager.clearBIConnectionToken();
        setUserCreditInformation("");
    }

    public static void clearHomePageCredit() {
        // The key is whichever customer id is current at call time, so call this before the id is
        // changed.
        AlrozoDbManager.getInstance().replaceCache("homePageCredit", getCustomerId(),
                "credit_", null);
    }

    public static void saveHomePageCredit(String body) {
        AlrozoDbManager.getInstance().replaceCache("homePageCredit", getCustomerId(),
                "credit_", body);
    }

    public static void clearUserBaseInfo() {
        AlrozoDbManager.getInstance().replaceCache("baseUserInfo", getCustomerId(),
                "baseUserInfo", null);
    }

    public static HomePageCredit getHomePageCredit() {
        String creditInfo = AlrozoDbManager.getInstance().getCommonCache("homePageCredit"
                , getCustomerId(), "credit_");
        HomePageCredit credit = null;
        // An empty or missing cache entry yields null without a parse attempt.
        if (!TextUtils.isEmpty(creditInfo)) {
            Gson gson = new Gson();
            credit = gson.fromJson(creditInfo, HomePageCredit.class);
        }
        return credit;
    }

    public static void setUserCreditInformation(String userCreditInformation) {
        AlrozoApp.getInstance().setSharedPreference("user_credit_line",
                userCreditInformation);
    }

    public static String getUserCreditInformation() {
        return AlrozoApp.getSharedPreference().getString("user_credit_line", "");
    }

    public static void setBaseUserInfo(final String baseUserInfoJson) {
        // An empty argument is ignored and never overwrites an existing entry; clearUserBaseInfo
        // is the way to drop it.
        if (!TextUtils.isEmpty(baseUserInfoJson)) {
            // The write runs on a new thread and calls getCustomerId() only when it runs, so an id
            // changed in between decides the key. A getCommonBaseUserInfo call made right after
            // may not see the new JSON yet.
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // 缓存BasePage里的信息
                    AlrozoDbManager.getInstance().replaceCache("baseUserInfo",
                            getCustomerId(), "baseUserInfo", baseUserInfoJson);
                }
            }).start();
        }

    }

    /**
     * 用户基本信息
     */
    public static CommonBaseUserInfo getCommonBaseUserInfo() {
        String baseUserInfoJson = AlrozoDbManager.getInstance().getCommonCache("baseUserInfo",
                getCustomerId(), "baseUserInfo");
        CommonBaseUserInfo baseUserInfo = null;
        if (!TextUtils.isEmpty(baseUserInfoJson)) {
            baseUserInfo = new Gson()
                    .fromJson(baseUserInfoJson, CommonBaseUserInfo.class);
        }
        return baseUserInfo;
    }

    public static boolean isHasUserLoginInfo() {
        // getCustomerId returns an empty string when nothing is stored, so a never-set id and a
        // cleared one both count as signed out.
        return !TextUtils.isEmpty(getCustomerId());
    }

    /**
     * 登陆token
     * 
     * @param token
     */
    public static void setLoginToken(String token) {
        AlrozoApp.getInstance().setSharedPreference("token", token);
    }

    public static String getLoginToken() {
        return AlrozoApp.getSharedPreference().getString("token", "");
    }

    // 暂存经过可验证登陆的手机号
    public static void setLoginMobile(String mobile) {
        AlrozoApp.getInstance().setSharedPreference("login_mobile",
                mobile);
    }

    public static void setCardSecurityFristState(String card_security_is_frist) {
        AlrozoApp.getInstance().setSharedPreference("card_security_is_frist",
                card_security_is_frist);
    }

    public static String getCardSecurityFristState() {
        return AlrozoApp.getSharedPreference().getString("card_security_is_frist", "");
    }

    public static void setAppFristState(String app_frist) {
        AlrozoApp.getInstance().setSharedPreference("app_is_frist",
                app_frist);
    }

    public static String getAppFristState() {
        return AlrozoApp.getSharedPreference().getString("app_is_frist", "");
    }

    public static String getLoginCatcheMobile() {
        return AlrozoApp.getSharedPreference().getString("login_mobile",
                "");
    }

    public static void setCustomerId(String custID) {
        AlrozoApp.getInstance().setSharedPreference("custId", custID);
    }

    public static String getCustomerId() {
        return AlrozoApp.getSharedPreference().getString("custId", "");
    }

    public static void setUserCenterInfo(UserCenterInfo userCenterInfo) {
        AlrozoDbManager.getInstance().replaceUserInfo(userCenterInfo);
    }

    public static UserCenterInfo getUserCenterInfo() {
        return AlrozoDbManager.getInstance().getUserCenterInfo();
    }

    public static void setIdCard(String idcard) {
        AlrozoApp.getInstance().setSharedPreference("idCard", idcard);
    }

    public static void setFromRegister(boolean isFromRegister) {
        AccountManager.isFromRegister = isFromRegister;
    }

    public static boolean getRegisterState() {
        return isFromRegister;
    }

    public static String getIdCard() {
        return AlrozoApp.getSharedPreference().getString("idCard", "");
    }

    public static boolean isIdCard() {
        // Checks the id-card number inside the cached user-center record, not the separate value
        // kept by setIdCard.
        UserCenterInfo centerInfo = getUserCenterInfo();
        if (centerInfo != null && !TextUtils.isEmpty(centerInfo.getIdcard())) {
            return true;
        }

        return false;
    }

    public static void setAuthStatus(int auth) {
        // Stored as text. For example, auth 1 becomes "1", which getIdentityAuthStatus parses back
        // to 1.
        AlrozoDbManager.getInstance().replaceCache("/find_identity_auth",
                getCustomerId(), "isauth", String.valueOf(auth));
    }

    /**
     * 
     * @return 缓存的身份验证状态，无缓存时返回-2
     */
    public static int getIdentityAuthStatus() {
        String authString = AlrozoDbManager.getInstance().getCommonCache("/find_identity_auth"
                , getCustomerId(), "isauth");
        // Text written by setAuthStatus comes from String.valueOf(int), so parseInt receives a
        // well-formed number.
        return !TextUtils.isEmpty(authString) ? Integer.parseInt(authString) : -2;
    }

    /**
     * 判断用户是否已经身份验证
     */
    public static boolean isIdentityAuth() {
        String authString = AlrozoDbManager.getInstance().getCommonCache("/find_identity_auth"
                , getCustomerId(), "isauth");
        // Only presence is tested: any cached status, 0 included, makes this true, whatever
        // getIdentityAuthStatus would return.
        return !TextUtils.isEmpty(authString);
    }

    /**
     * Fetches the user-center record for custId, stores it, then calls observer.handle(). The
     * observer is called only when the envelope has successful == 1 and a non-null data object, so
     * network failures and parse errors end without a callback.
     */
    public static void loadUserInfo(String custId, final UserInfoObserver observer) {
        HttpRequest request = AppRequestFactory.createUserInfoRequest(custId);
        request.setResponseHandler(new ResponseHandler() {

            @Override
            public void onFailure(Exception e) {
                super.onFailure(e);
            }

            @Override
            public void onSuccess(Object content) {
                super.onSuccess(content);
                Logger.ee("loadUserInfo=" + content);
                Gson gson = new Gson();
                // A malformed body throws inside fromJson and is caught below, so this call leaves
                // the stored record untouched.
                try {
                    UserCenterInfoData entity = gson.fromJson(
                            String.valueOf(content), UserCenterInfoData.class);
                    if (entity != null
                            && entity.getSuccessful() == 1) {
                        UserCenterInfo userCenterInfo = entity.getData();
                        if (userCenterInfo != null) {
                            // The record's customer id is set from the envelope's custId field
                            // before storing.
                            userCenterInfo.setCustomerid(entity.getCustId());
                            setUserCenterInfo(userCenterInfo);
                            if (observer != null) {
                                observer.handle();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        request.start(AlrozoApp.getInstance().getHttpEngine());

    }

    /**
     * Keeps the user information of a /userCenter/index answer (the whole JSON envelope), as
     * loadUserInfo does: only successful == 1 with a data object is stored.
     */
    public static void saveUserInfo(String userInfoJson) {
        try {
            UserCenterInfoData entity = new Gson().fromJson(userInfoJson, UserCenterInfoData.class);
            if (entity != null && entity.getSuccessful() == 1 && entity.getData() != null) {
                UserCenterInfo userCenterInfo = entity.getData();
                userCenterInfo.setCustomerid(entity.getCustId());
                setUserCenterInfo(userCenterInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The credit of the signed-in customer as the home page last cached it, or null while the
     * customer has none.
     */
    public static HomePageCredit getCreditInfoEntity() {
        return getHomePageCredit();
    }

    /**
     * The signed-in mobile number with its middle four digits hidden (138****5678), as friends
     * are shown who invites them.
     */
    public static String getCapitalHide() {
        return StringUtil.getPhone(getLoginCatcheMobile());
    }

    /**
     * Callback for loadUserInfo, invoked only after setUserCenterInfo has been called with the
     * fetched record.
     */
    public interface UserInfoObserver {
        void handle();
    }
}
