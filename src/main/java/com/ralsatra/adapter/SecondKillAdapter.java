/*
 * Shows products in the same card layout as the recommend list and opens share or detail screens
 * on tap. Items come only through addData and are removed with cleanData. Binding fills the image,
 * title, voucher price, original price with a ￥ prefix, coupon price with a 元 suffix, commission
 * proportion and sales count. The click handler tells the share area from the rest of the card by
 * view id and passes the product id to JumpUtils.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.ProductBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class SecondKillAdapter extends RecyclerView.Adapter {
    /**
     * An owned empty list, created here so addData can append right away and getItemCount starts
     * at zero.
     */
    private List<ProductBean.Data> recommends = new ArrayList<>();
    private ItemClickListener itemClickListener;

    private Context context;

    public SecondKillAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public void cleanData() {
        if (recommends != null) {
            recommends.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Adds the given items after the existing ones and redraws all rows; the caller's list itself
     * is not kept.
     */
    public void addData(List<ProductBean.Data> recommends) {
        this.recommends.addAll(recommends);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_recommend, viewGroup, false);
        return new RecommendItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof RecommendItemViewHoleder) {
            RecommendItemViewHoleder recommendItemViewHoleder = (RecommendItemViewHoleder) viewHolder;
            // Binds only when the list has items; positions come from getItemCount, which reads
            // the same list.
            if (recommends != null && recommends.size() > 0) {
                ImageUtils.loadImage(recommends.get(i).getItem_main_img(), recommendItemViewHoleder.iv_p, 100, 100);
                recommendItemViewHoleder.title.setText(recommends.get(i).getGoods_short_title());
                recommendItemViewHoleder.discounted_price.setText(recommends.get(i).getVoucher_price());
                recommendItemViewHoleder.original_price.setText("￥" + recommends.get(i).getOrig_price());
                // The coupon price gets a 元 suffix, so "10" appears as "10元"; the commission
                // proportion is shown raw, with no amount computed.
                recommendItemViewHoleder.discount_price.setText(recommends.get(i).getCoupon_price() + "元");
                recommendItemViewHoleder.spare_price.setText(recommends.get(i).getCommission_proportion());
                recommendItemViewHoleder.sold_number.setText(recommends.get(i).getEffect_sales());
            }
        }
    }


    @Override
    public int getItemCount() {
        return recommends != null ? recommends.size() : 0;
    }

    private class RecommendItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView iv_p;
        TextView title;
        TextView discounted_price;
        TextView original_price;
        TextView discount_price;
        TextView spare_price;
        TextView sold_number;
        LinearLayout share_layout;


        public RecommendItemViewHoleder(View itemView) {
            super(itemView);
            iv_p = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            original_price = itemView.findViewById(R.id.original_price);
            // The strike-through paint flag is set once when the holder is built and stays on
            // across recycling.
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            discount_price = itemView.findViewById(R.id.discount_price);
            spare_price = itemView.findViewById(R.id.spare_price);
            sold_number = itemView.findViewById(R.id.sold_number);
            share_layout = itemView.findViewById(R.id.share_layout);
            share_layout.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A click on a row without a position is dropped, so get never sees -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Taps on the share area open the share screen with the product id; taps elsewhere on
            // the card open the detail screen.
            if (view.getId() == R.id.share_layout) {
                JumpUtils.jumpToShare(context, recommends.get(getAdapterPosition()).getId());
            } else {
                JumpUtils.jumpToDetail(context, recommends.get(getAdapterPosition()).getId());
            }
        }
    }

    /**
     * Callback shape with a row position and base product data, a different type from the
     * ProductBean items this adapter lists.
     */
    public interface ItemClickListener {
        void itemClick(int position, BaseProductBean.Data data);
    }

}
