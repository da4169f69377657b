package com.lormemex.zsq.net.lei;

import android.content.SharedPreferences;

import com.common.util.AnalyticsContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The logged-in user: the login token and the user object that the server gave (prefs file "denglu").
 * Logged in while a token is stored.
 */
public class LoginState {
    private static SharedPreferences prefs() {
        return AnalyticsContext.getContext().getSharedPreferences("denglu", 0);
    }

    /** Stores a login reply {"data":{"token","user"}}. */
    public static void saveLogin(String response) throws JSONException {
        JSONObject data = new JSONObject(response).getJSONObject("data");
        prefs().edit().putString("token", data.getString("token"))
                .putString("user", data.getJSONObject("user").toString()).commit();
    }

    public static void saveUser(JSONObject user) {
        prefs().edit().putString("user", user.toString()).commit();
    }

    public static void clearLogin() {
        prefs().edit().remove("token").commit();
    }

    public static void clearProfile() {
        prefs().edit().remove("user").commit();
    }

    public static boolean isLoggedIn() {
        return getToken().length() > 0;
    }

    public static String getToken() {
        return prefs().getString("token", "");
    }

    /** {"token": …, "user": {…}}. */
    public static JSONObject getUserInfo() {
        try {
            return new JSONObject().put("token", getToken()).put("user", user());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject user() {
        try {
            return new JSONObject(prefs().getString("user", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static String field(String name) {
        return user().optString(name);
    }

    public static String getUserId() {
        return field("user_id");
    }

    public static String getAccount() {
        return field("account");
    }

    public static String getPhone() {
        return field("phone");
    }

    public static String getNickname() {
        return field("nickname");
    }

    public static String getRealName() {
        return field("real_name");
    }

    /** The account holder's name, the name of the bound Alipay account. */
    public static String getName() {
        return getRealName();
    }

    public static String getAlipayName() {
        return getRealName();
    }

    public static String getAvatar() {
        return field("avatar");
    }

    /** The bound WeChat account's openid. */
    public static String getOpenId() {
        return field("openid");
    }

    public static String getWechatOpenId() {
        return getOpenId();
    }

    public static String getInviteCode() {
        return field("invite_code");
    }

    public static String getContactWay() {
        return field("contact_way");
    }

    public static String getAlipayAccount() {
        return field("alipay_account");
    }

    /** The first day of the month on which last month's earnings can be withdrawn. */
    public static String getSettleDay() {
        return user().optString("settle_day", "25");
    }

    public static String getBalance() {
        return field("balance");
    }

    public static boolean isUpgradeNoticeEnabled() {
        return user().optInt("upgrade_notice") == 1;
    }

    public static boolean isOrderNoticeEnabled() {
        return user().optInt("order_notice") == 1;
    }

    public static boolean isFansNoticeEnabled() {
        return user().optInt("fans_notice") == 1;
    }
}
