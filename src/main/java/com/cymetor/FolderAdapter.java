package com.cymetor;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.common.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The subfolders of the folder open in Wenjianxuanze, one row per folder ("name", "url").
 */
public class FolderAdapter extends BaseAdapter {
    public List<Map<String, String>> folders = new ArrayList<Map<String, String>>();
    private final Wenjianxuanze activity;

    public FolderAdapter(Wenjianxuanze activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text = (TextView) convertView;
        if (text == null) {
            text = new TextView(activity);
            text.setLayoutParams(new AbsListView.LayoutParams(-1, DensityUtil.dp2px(48)));
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(15), 0);
            text.setTextColor(Color.parseColor("#333333"));
            text.setTextSize(15);
        }
        text.setText(folders.get(position).get("name"));
        return text;
    }
}
