package com.lormemex.zsq.taobao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.common.util.AnalyticsContext;

/**
 * The bound Taobao account, through the Baichuan login: login binds it (its nick is kept in the
 * prefs file "taobao"), logout forgets it.
 */
public class TaobaoAuth {

    public interface Callback {
        void onSuccess(String nick);

        void onFailure(int code, String msg);
    }

    static Callback pending;

    public static String getNick() {
        return AnalyticsContext.getContext().getSharedPreferences("taobao", Context.MODE_PRIVATE).getString("nick", "");
    }

    static void setNick(String nick) {
        AnalyticsContext.getContext().getSharedPreferences("taobao", Context.MODE_PRIVATE).edit().putString("nick", nick).commit();
    }

    public static void login(Activity activity, Callback callback) {
        pending = callback;
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
                String nick = AlibcLogin.getInstance().getSession().openId;
                setNick(nick == null ? "" : nick);
                if (pending != null) {
                    pending.onSuccess(getNick());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (pending != null) {
                    pending.onFailure(code, msg);
                }
            }
        });
    }

    public static void logout(Activity activity, Callback callback) {
        setNick("");
        callback.onSuccess("");
    }

    /** The Taobao account's page, in the Taobao app or the browser. */
    public static void showAccountPage(Activity activity) {
        open(activity, "https://i.taobao.com/my_taobao.htm");
    }

    /** The Taobao page of the apps authorised by the account. */
    public static void showAuthPage(Activity activity) {
        open(activity, "https://oauth.taobao.com/authorize");
    }

    static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The screen that asked is gone: its callback is dropped. */
    public static void release() {
        pending = null;
    }
}
