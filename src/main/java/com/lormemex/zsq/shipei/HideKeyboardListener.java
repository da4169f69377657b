package com.lormemex.zsq.shipei;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Chat list of Chaquan (the name is the callers'): position 0 is a header with a spinner while
 * older rows remain, item i sits at position i + 1. A query (类型 0) is a bubble on the right, a
 * reply on the left; a time label shows above a row more than five minutes after the previous
 * one. A long press reports the item index and its view type.
 */
public class HideKeyboardListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemPressListener {
        void onItemPress(View v, int position, int viewType);
    }

    static final int HEADER = 2;
    public List<Map<String, String>> items = new ArrayList<>();
    public boolean allLoaded = true;
    final Context context;
    final OnItemPressListener listener;

    public HideKeyboardListener(Context context, OnItemPressListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEADER : "1".equals(items.get(position - 1).get("类型")) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(24, 12, 24, 12);
        if (viewType == HEADER) {
            row.setGravity(Gravity.CENTER);
            row.addView(new ProgressBar(context), 60, 60);
        } else {
            TextView time = new TextView(context);
            time.setGravity(Gravity.CENTER);
            time.setTextColor(Color.GRAY);
            row.addView(time, -1, -2);
            TextView bubble = new TextView(context);
            bubble.setPadding(24, 16, 24, 16);
            bubble.setTextColor(Color.BLACK);
            bubble.setBackgroundColor(viewType == 0 ? Color.parseColor("#9EEA6A") : Color.WHITE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = viewType == 0 ? Gravity.END : Gravity.START;
            row.addView(bubble, lp);
        }
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final LinearLayout row = (LinearLayout) holder.itemView;
        if (position == 0) {
            row.getChildAt(0).setVisibility(allLoaded ? View.GONE : View.VISIBLE);
            return;
        }
        final int index = position - 1;
        Map<String, String> item = items.get(index);
        TextView time = (TextView) row.getChildAt(0);
        long at = parse(item.get("时间"));
        boolean gap = index == 0 || at - parse(items.get(index - 1).get("时间")) > 300000L;
        time.setVisibility(gap ? View.VISIBLE : View.GONE);
        time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(at)));
        final TextView bubble = (TextView) row.getChildAt(1);
        bubble.setText(item.get("内容"));
        bubble.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                listener.onItemPress(bubble, index, holder.getItemViewType());
                return true;
            }
        });
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
