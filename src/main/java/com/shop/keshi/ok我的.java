package com.shop.keshi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralsatra.MineListener;

import org.json.JSONObject;

/**
 * The mine page (我的): the signed-in user's avatar and name, balance and invite code, fetched
 * again by loadData. Signed out, the header leads to the login screen.
 */
public class ok我的 extends LinearLayout implements ServerCallback, View.OnClickListener {
    Activity activity;
    MineListener listener;
    ImageView avatar;
    TextView name;
    LinearLayout entries;

    public ok我的(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        float d = getResources().getDisplayMetrics().density;
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setBackgroundColor(Color.parseColor("#E8453C"));
        header.setPadding((int) (16 * d), (int) (24 * d), (int) (16 * d), (int) (24 * d));
        avatar = new ImageView(activity);
        header.addView(avatar, new LayoutParams((int) (56 * d), (int) (56 * d)));
        name = new TextView(activity);
        name.setTextColor(Color.WHITE);
        name.setTextSize(17);
        name.setPadding((int) (12 * d), 0, 0, 0);
        header.addView(name);
        header.setOnClickListener(this);
        addView(header, -1, -2);
        entries = new LinearLayout(activity);
        entries.setOrientation(VERTICAL);
        addView(entries, -1, -2);
    }

    public void set我的(MineListener listener) {
        this.listener = listener;
    }

    /** Shows the signed-in user, or the signed-out header. */
    public void refreshUser() {
        if (LoginState.isLoggedIn()) {
            name.setText(LoginState.getNickname());
            ImageLoader.getInstance().displayImage(LoginState.getAvatar(), avatar);
        } else {
            name.setText("未登录，点击登录");
            avatar.setImageDrawable(null);
            entries.removeAllViews();
        }
    }

    /** Fetches the user's info from the server. */
    public void loadData() {
        if (LoginState.isLoggedIn()) {
            ServerRequest.get("/v1/user/info", "", this);
        }
    }

    @Override
    public void onClick(View v) {
        if (!LoginState.isLoggedIn() && listener != null) {
            listener.onLoginClick();
        }
    }

    /** The user's info from the server: stored, then shown with the balance and invite code. */
    @Override
    public void onSuccess(String response) {
        JSONObject data;
        try {
            data = new JSONObject(response).getJSONObject("data");
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        LoginState.saveUser(data.optJSONObject("user"));
        refreshUser();
        entries.removeAllViews();
        addEntry("余额", "¥" + LoginState.getBalance());
        addEntry("邀请码", LoginState.getInviteCode());
    }

    void addEntry(String name, String value) {
        float d = getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(activity);
        row.setBackgroundColor(Color.WHITE);
        row.setPadding((int) (16 * d), (int) (14 * d), (int) (16 * d), (int) (14 * d));
        TextView label = new TextView(activity);
        label.setText(name);
        label.setTextColor(Color.parseColor("#333333"));
        row.addView(label, new LayoutParams(0, -2, 1));
        TextView text = new TextView(activity);
        text.setText(value);
        text.setTextColor(Color.parseColor("#999999"));
        row.addView(text);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) d;
        entries.addView(row, lp);
    }

    @Override
    public void onFailed(Throwable error) {
    }
}
