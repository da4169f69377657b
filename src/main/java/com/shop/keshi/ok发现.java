package com.shop.keshi;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.ServerRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The discover page (发现): the entries the server lists (a name, an icon and a link), four to a
 * row; a tap opens the entry's link.
 */
public class ok发现 extends LinearLayout implements ServerCallback {
    Activity activity;
    LinearLayout grid;
    TextView status;

    public ok发现(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        float d = getResources().getDisplayMetrics().density;
        TextView title = new TextView(activity);
        title.setText("发现");
        title.setTextSize(17);
        title.setTextColor(Color.parseColor("#333333"));
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
        addView(title, -1, -2);
        status = new TextView(activity);
        status.setGravity(Gravity.CENTER);
        status.setText("加载中...");
        addView(status, -1, -2);
        grid = new LinearLayout(activity);
        grid.setOrientation(VERTICAL);
        addView(grid, -1, -2);
        ServerRequest.get("/v1/app/home/getDiscover", "", this);
    }

    @Override
    public void onSuccess(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (Exception e) {
            onFailed(e);
            return;
        }
        JSONArray entries = json.optJSONArray("data");
        float d = getResources().getDisplayMetrics().density;
        grid.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; entries != null && i < entries.length(); i++) {
            JSONObject entry = entries.optJSONObject(i);
            if (i % 4 == 0) {
                row = new LinearLayout(activity);
                grid.addView(row, -1, -2);
            }
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, (int) (10 * d), 0, (int) (10 * d));
            ImageView icon = new ImageView(activity);
            ImageLoader.getInstance().displayImage(entry.optString("img_url"), icon);
            cell.addView(icon, new LayoutParams((int) (44 * d), (int) (44 * d)));
            TextView name = new TextView(activity);
            name.setText(entry.optString("name"));
            name.setTextColor(Color.parseColor("#333333"));
            cell.addView(name);
            cell.setOnClickListener(new ItemRow.OpenClick(activity, entry.optString("url")));
            row.addView(cell, new LayoutParams(0, -2, 1));
        }
        status.setVisibility(grid.getChildCount() == 0 ? VISIBLE : GONE);
        status.setText("暂无内容");
    }

    @Override
    public void onFailed(Throwable error) {
        status.setVisibility(VISIBLE);
        status.setText("加载失败");
    }
}
