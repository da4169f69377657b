package com.cymetor;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.DensityUtil;
import com.ralsatra.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The breadcrumb of Wenjianxuanze: one entry per folder of the path ("name", "url"); a tap
 * selects it and tells the listener.
 */
public class PathAdapter extends RecyclerView.Adapter<PathAdapter.Holder> {

    public interface OnPathSelectedListener {
        void onPathSelected(int position);
    }

    public List<Map<String, String>> paths = new ArrayList<Map<String, String>>();
    public int selectedIndex;
    private final Context context;
    private final OnPathSelectedListener listener;

    public PathAdapter(Context context, OnPathSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(DensityUtil.dp2px(8), 0, 0, 0);
        text.setTextSize(14);
        return new Holder(text);
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        holder.text.setText(paths.get(position).get("name") + (position < paths.size() - 1 ? " >" : ""));
        holder.text.setTextColor(position == selectedIndex ? ContextCompat.getColor(context, R.color.fenggezhuse2) : Color.parseColor("#666666"));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = position;
                listener.onPathSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView text;

        Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
