package com.lormemex.zsq.shipei;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormemex.zsq.data.FavoriteManager;
import com.ralsatra.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Product grid: one cell per item of dataList (picture, title, price after coupon, price, coupon)
 * and, while the footer is enabled, a last row saying whether more is loading. A tap opens the
 * product in Caotao (leixing 1, neirong = the item's JSON).
 */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Called by the pages that close their host (一分购 and the category cells). */
    public interface ClickCallback extends com.lormemex.zsq.shipei.callback.ClickCallback {
    }

    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;

    public List<JSONObject> dataList = new ArrayList<>();
    /** More pages may come: the host's paging state. */
    public boolean canLoadMore;
    public boolean loading;
    /** What the footer says: "loading…" or "no more". */
    boolean loadMore;
    boolean footerEnabled;
    final Context context;

    public SearchResultAdapter(Context context) {
        this.context = context;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public void setFooterEnabled(boolean enabled) {
        this.footerEnabled = enabled;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size() + (footerEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < dataList.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(context);
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new ItemHolder(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            ((ItemHolder) holder).bind(dataList.get(position));
        } else {
            ((TextView) holder.itemView).setText(loadMore ? "加载中…" : "没有更多了");
        }
    }

    /** One product cell. */
    class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title, price, oldPrice, coupon;
        JSONObject item;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout cell = (LinearLayout) itemView;
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setBackgroundColor(Color.WHITE);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int side = context.getResources().getDisplayMetrics().widthPixels / 2;
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, -1, side);
            title = text(cell, 14, Color.BLACK);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            price = text(cell, 16, Color.parseColor("#F42F19"));
            oldPrice = text(cell, 12, Color.GRAY);
            oldPrice.getPaint().setFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            coupon = text(cell, 12, Color.parseColor("#BE9761"));
            cell.setOnClickListener(this);
        }

        private TextView text(LinearLayout cell, int sp, int color) {
            TextView t = new TextView(cell.getContext());
            t.setTextSize(sp);
            t.setTextColor(color);
            t.setPadding(12, 4, 12, 4);
            cell.addView(t, -1, -2);
            return t;
        }

        void bind(JSONObject item) {
            this.item = item;
            title.setText(item.optString("good_title", item.optString("title")));
            price.setText("券后 ¥" + item.optString("price_last_coupon"));
            oldPrice.setText("¥" + item.optString("good_price"));
            double c = item.optDouble("coupon_price", 0);
            coupon.setText(c > 0 ? item.optString("coupon_price") + "元券" : "");
            Glide.with(context).load(item.optString("good_main_image"))
                    .apply(new RequestOptions().placeholder(R.drawable.mmrr).error(R.drawable.mmrr)).into(image);
        }

        @Override
        public void onClick(View v) {
            onItemClick(getAdapterPosition(), item);
        }
    }

    /** Opens the product in Caotao and keeps it as a footprint; a page that shows its items otherwise overrides this. */
    protected void onItemClick(int position, JSONObject item) {
        FavoriteManager.getInstance(context).addFootprint(item);
        Intent intent = new Intent().setClassName(context, "com.ralsatra.Caotao");
        intent.putExtra("leixing", 1);
        intent.putExtra("neirong", item.toString());
        context.startActivity(intent);
    }
}
