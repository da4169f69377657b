/*
 * Shows search result cards and opens a share or detail screen on tap. setData replaces the list,
 * addData appends and cleanData empties it. Binding fills the image, title, prices, sales and
 * coupon, then tries to turn the commission percentage and voucher price into a commission amount.
 * When either text can't be parsed as a number, the raw commission percentage stays in the spare
 * price field.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SearchAdapter extends RecyclerView.Adapter {
    private List<ProductBean.Data> searchBeen = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;

    public SearchAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public void cleanData() {
        if (searchBeen != null) {
            searchBeen.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the passed list itself, so later addData and cleanData calls alter the caller's list.
     */
    public void setData(List<ProductBean.Data> searchBeen) {
        this.searchBeen = searchBeen;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list and redraws all rows; after setData the appended items land in the
     * caller's list.
     */
    public void addData(List<ProductBean.Data> searchBeen) {
        this.searchBeen.addAll(searchBeen);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHoleder) {
            ProductBean.Data data = searchBeen.get(i);
            // Null entries are skipped, and the recycled row keeps its earlier content.
            if (data != null) {
                ItemViewHoleder holder = ((ItemViewHoleder) viewHolder);
                ImageUtils.loadImage(data.getItem_main_img(), holder.iv_pic, 100, 100);
                holder.tv_title.setText(data.getGoods_short_title());
                holder.discounted_price.setText(data.getVoucher_price());
                holder.original_price.setText("￥" + data.getOrig_price());
                holder.sales_volume.setText(data.getEffect_sales());
                holder.discount_price.setText(data.getCoupon_price());
                // Fallback text: the commission proportion as received, kept if the computation
                // below throws.
                holder.spare_price.setText(data.getCommission_proportion());
                try {
                    // The amount is proportion times voucher price divided by 100, formatted to
                    // two decimals; for example, "20" and "35.5" give 20 * 35.5 / 100 = 7.1, shown
                    // as "7.10".
                    float b = Float.parseFloat(data.getCommission_proportion());
                    float y = Float.parseFloat(data.getVoucher_price());
                    DecimalFormat decimalFormat=new DecimalFormat("0.00");
                    holder.spare_price.setText(""+decimalFormat.format(b* y/100));
                } catch (NumberFormatException e) {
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

        private SimpleDraweeView iv_pic;

        private TextView tv_title;

        private TextView original_price;

        private TextView discounted_price;

        private TextView discount_price;

        private TextView sales_volume;

        private TextView spare_price;
        private LinearLayout share_layout;


        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.image);
            tv_title = itemView.findViewById(R.id.title);
            original_price = itemView.findViewById(R.id.original_price);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            discount_price = itemView.findViewById(R.id.discount_price);
            sales_volume = itemView.findViewById(R.id.sales_volume);
            spare_price = itemView.findViewById(R.id.spare_price);
            share_layout = itemView.findViewById(R.id.share_layout);
            // The card and the share area share one listener; onClick tells them apart by view id.
            share_layout.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            if (view.getId() == R.id.share_layout) {
                JumpUtils.jumpToShare(context, searchBeen.get(getAdapterPosition()).getId());
            } else {
                // Any exception while opening the detail screen is caught and logged, so the tap
                // does nothing instead of crashing the list.
                try {
                    JumpUtils.jumpToDetail(context, searchBeen.get(getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback shape taking a row position and its search result data.
     */
    public interface ItemClickListener {
        void itemClick(int position, ProductBean.Data data);
    }
}
