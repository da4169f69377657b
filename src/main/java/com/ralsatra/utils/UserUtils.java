/*
 * Stores the login flag and user details through SharedPreferencesUtils under fixed keys, with the
 * full profile kept as Gson JSON under UserInfo. Logging out clears userId and UserInfo only;
 * nick, avatar and token keep their stored values.
 */
package com.ralsatra.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralsatra.bean.UserBean;

/**
 * 登录退出等存储
 */
public class UserUtils {

    public static boolean isLogin() {
        // A missing flag reads as false. The Boolean default makes get return a Boolean, which the
        // cast then unboxes.
        return (boolean) SharedPreferencesUtils.get("isLogin", false);
    }

    public static void setUserLogin(boolean isLogin) {
        SharedPreferencesUtils.set("isLogin", isLogin);
        if (!isLogin) {
            SharedPreferencesUtils.set("userId", "");
            // A null value makes set remove the key, so getUserInfo then returns null.
            SharedPreferencesUtils.set("UserInfo", null);
        }

    }

    public static void setUserNick(String nick) {
        SharedPreferencesUtils.set("userNick", nick);
    }

    public static String getUserNick() {
        return (String) SharedPreferencesUtils.get("userNick", "");
    }

    public static void setUserId(String userId) {
        SharedPreferencesUtils.set("userId", userId);
    }

    public static String getUserId() {
        return (String) SharedPreferencesUtils.get("userId", "");
    }

    public static void setUserAvatar(String userAvatar) {
        SharedPreferencesUtils.set("userAvatar", userAvatar);
    }

    public static String getUserAvatar() {
        return (String) SharedPreferencesUtils.get("userAvatar", "");
    }

    public static UserBean.Data getUserInfo() {

        String json = (String) SharedPreferencesUtils.get("UserInfo", "");
        // A missing key and an empty string both mean no user. A malformed string makes fromJson
        // throw to the caller.
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            return gson.fromJson(json, UserBean.Data.class);
        } else {

            return null;

        }

    }

    public static String getUserKey() {

        try {
            UserBean.Data userInfo = getUserInfo();
            if (userInfo != null) {
                return userInfo.getKey();
            } else {
                // A missing profile is treated as logged out: cleanUser runs and an empty key is
                // returned. A parse error in the catch below takes the same path.
                cleanUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
            cleanUser();
        }
        return "";
    }

    public static void saveUserInfo(UserBean.Data userInfo) {
        Gson gson = new Gson();
        String user = gson.toJson(userInfo);
        SharedPreferencesUtils.set("UserInfo", user);
    }


    public static void setToken(String token) {
        SharedPreferencesUtils.set("token", token);
    }

    public static String getToken() {
        return (String) SharedPreferencesUtils.get("token" , "");
    }

    public static void cleanUser() {
        setUserLogin(false);
        // setUserLogin(false) has already removed UserInfo. This then stores an empty string,
        // which getUserInfo also treats as no user.
        SharedPreferencesUtils.set("UserInfo", "");
    }
}
