package com.shop.keshi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormemex.zsq.data.FavoriteManager;
import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.Denglu;

import org.json.JSONObject;

/**
 * The favourites page of the home screen (主页收藏): the items the item screens saved
 * (FavoriteManager); signed out, a hint with a button that opens the login screen (request 601, as Zhuye's tabs do).
 */
public class ok主页收藏 extends LinearLayout implements View.OnClickListener {
    Activity activity;
    LinearLayout list;
    TextView status;

    public ok主页收藏(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        status = new TextView(activity);
        status.setGravity(Gravity.CENTER);
        status.setPadding(0, 40, 0, 40);
        addView(status, -1, -2);
        ScrollView scroll = new ScrollView(activity);
        list = new LinearLayout(activity);
        list.setOrientation(VERTICAL);
        scroll.addView(list);
        addView(scroll, -1, -1);
        if (LoginState.isLoggedIn()) {
            for (JSONObject item : FavoriteManager.getInstance(activity).getFavorites()) {
                list.addView(new ItemRow(activity, item));
            }
            status.setText("暂无收藏");
            status.setVisibility(list.getChildCount() == 0 ? VISIBLE : GONE);
        } else {
            status.setText("登录后查看收藏，点击登录");
            status.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, Denglu.class), 601);
    }
}
