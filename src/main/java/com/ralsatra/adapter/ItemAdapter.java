/*
 * Binds search or listing results as product cards in a RecyclerView, one per ProductBean.Data.
 * setData sets both the list and a type code, addData appends and cleanData empties, each followed
 * by a full refresh. The type is read in two places: when each holder is created (tag image,
 * today-sales line, play icon) and when a card is clicked. Clicks go to the detail or share screen
 * by item id, except that an image click in type 4 goes to the ItemClickListener instead.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter {
    private List<ProductBean.Data> searchBeen = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Set only through setData; holders created before a type change keep the decorations chosen
     * under the earlier type.
     */
    private int type;

    public ItemAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public void cleanData() {
        if (searchBeen != null) {
            searchBeen.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(int type, List<ProductBean.Data> searchBeen) {
        // Stores the caller's list itself, so addData and cleanData later modify that same list
        // object.
        this.searchBeen = searchBeen;
        this.type = type;
        notifyDataSetChanged();
    }

    public void addData(List<ProductBean.Data> searchBeen) {
        // Appends to whatever list setData last stored, or to the initial empty list if setData
        // was never called.
        this.searchBeen.addAll(searchBeen);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHoleder) {
            ProductBean.Data search = searchBeen.get(i);
            if (search != null) {
                // An exception thrown anywhere in this block skips the rest of the binding, so a
                // recycled card can keep some text from the item it showed before.
                try {
                    ItemViewHoleder hoder = (ItemViewHoleder) viewHolder;
                    hoder.tv_title.setText(search.getGoods_short_title());
                    String url = search.getItem_main_img();
                    ImageUtils.loadImage(url, hoder.iv_p, 100, 100);
                    hoder.tv_title.setText(search.getGoods_short_title());
                    ImageUtils.loadImage(search.getItem_main_img(), hoder.iv_p, 100, 100);
                    hoder.original_price.setText("原价 ￥ " + search.getOrig_price());
                    hoder.sales_volume.setText(search.getEffect_sales());
                    hoder.discounted_price.setText(search.getVoucher_price());
                    // Coupon price is shown first; if it is empty the plain coupon value below
                    // takes its place.
                    hoder.discount_price.setText(search.getCoupon_price());
                    // Filled for every type but only shown when the holder was created under type
                    // 3.
                    String s = "今日已卖出：<font color=#f04848>" + search.getHour24_increase() + "</font>";
                    hoder.today_sale.setText(Html.fromHtml(s));
                    if (TextUtils.isEmpty(search.getCoupon_price())) {
                        hoder.discount_price.setText(search.getCoupon());
                    }

                    // Cleared first so that a recycled card does not keep the previous item's
                    // amount when parsing fails.
                    hoder.spare_price.setText("");
                    try {
                        // Spare price = commission percent × voucher price / 100, e.g. "25" and
                        // "8" give 2.0, formatted as "2.00"; a NumberFormatException leaves the
                        // field empty.
                        float commission = Float.parseFloat(search.getCommission_proportion());
                        float price = Float.parseFloat(search.getVoucher_price());
                        DecimalFormat df = new DecimalFormat("0.00");
                        hoder.spare_price.setText(df.format(commission * price / 100) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return searchBeen.size();
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_tag;
        ImageView iv_play;
        SimpleDraweeView iv_p;
        TextView tv_title;
        TextView sales_volume;
        TextView discounted_price;
        TextView original_price;
        TextView discount_price;
        TextView spare_price;
        LinearLayout share_layout;
        TextView today_sale;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            iv_play = itemView.findViewById(R.id.iv_play);
            iv_p = itemView.findViewById(R.id.image);
            tv_title = itemView.findViewById(R.id.title);
            sales_volume = itemView.findViewById(R.id.sales_volume);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            original_price = itemView.findViewById(R.id.original_price);
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            discount_price = itemView.findViewById(R.id.discount_price);
            spare_price = itemView.findViewById(R.id.spare_price);
            share_layout = itemView.findViewById(R.id.share_layout);
            today_sale = itemView.findViewById(R.id.tv_today_sale);
            share_layout.setOnClickListener(this);
            itemView.setOnClickListener(this);
            iv_p.setOnClickListener(this);
            // These decorations are set only when they apply, never reset, and depend on type at
            // creation time.
            if (type == 1) {
                iv_tag.setImageResource(R.drawable.iv_ju);
            }
            if (type == 3) {
                today_sale.setVisibility(View.VISIBLE);
            }
            if (type == 4) {
                iv_play.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onClick(View view) {
            // Guards against the -1 position reported during list changes and against an index
            // past the end of the list; an out-of-range click is ignored.
            if (searchBeen != null && getAdapterPosition() >= 0 && getAdapterPosition() < searchBeen.size())
                if (view.getId() == R.id.image) {
                    // In type 4 an image click is passed to the listener with type 0 and the item,
                    // while other types open the detail page.
                    if (type == 4) {
                        itemClickListener.itemClick(0, searchBeen.get(getAdapterPosition()));
                    } else {
                        JumpUtils.jumpToDetail(context, searchBeen.get(getAdapterPosition()).getId());
                    }
                } else if (view.getId() == R.id.share_layout) {
                    // Share and whole-card clicks behave the same for every type.
                    JumpUtils.jumpToShare(context, searchBeen.get(getAdapterPosition()).getId());
                } else {
                    JumpUtils.jumpToDetail(context, searchBeen.get(getAdapterPosition()).getId());
                }
        }
    }

    /**
     * Receives type-4 image clicks; the first argument is always 0 from this adapter.
     */
    public interface ItemClickListener {
        public void itemClick(int type, ProductBean.Data search);
    }

}
