package com.lormemex.zsq.Jingdong;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments list: a header (the item's title, its source, and the container the screen puts its tags in),
 * one row per comment of items (user and score, time, text) and, while shown, a footer saying more is loading.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<JSONObject> items = new ArrayList<>();
    public HeaderHolder headerHolder;
    Context context;
    String title;
    boolean footerShown;

    public ProductListAdapter(Context context, String title) {
        this.context = context;
        this.title = title;
        headerHolder = new HeaderHolder(context);
        headerHolder.title.setText(title);
    }

    /** The source line under the title ("" leaves it out); img is the item's picture address. */
    public void setSource(String laiyuan, String img) {
        headerHolder.source.setText(laiyuan);
        headerHolder.source.setVisibility(laiyuan.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setFooterState(boolean shown) {
        footerShown = shown;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size() + 1 + (footerShown ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : position <= items.size() ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == 0) {
            return headerHolder;
        }
        TextView text = new TextView(context);
        text.setPadding(24, 16, 24, 16);
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == headerHolder) {
            return;
        }
        TextView text = (TextView) holder.itemView;
        if (position > items.size()) {
            text.setText("加载中…");
            return;
        }
        JSONObject c = items.get(position - 1);
        text.setTextColor(Color.parseColor("#333333"));
        text.setText(c.optString("user") + "　" + c.optInt("score") + "分　" + c.optString("time") + "\n" + c.optString("content"));
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        TextView title, source;

        HeaderHolder(Context context) {
            super(new LinearLayout(context));
            container = (LinearLayout) itemView;
            container.setOrientation(LinearLayout.VERTICAL);
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setTextSize(16);
            title.setPadding(24, 16, 24, 4);
            container.addView(title, -1, -2);
            source = new TextView(context);
            source.setPadding(24, 0, 24, 8);
            container.addView(source, -1, -2);
        }
    }
}
