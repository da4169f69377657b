/*
 * Binds a RecyclerView of ranked products, one card per BaseProductBean.Data, with a sales or
 * coupon line chosen by the type fixed at construction. setData replaces the list, addData appends
 * to it and cleanData empties it, each followed by a full refresh. onBindViewHolder fills text,
 * image and a computed spare price. The holder sends a share-area click to the share screen and
 * any other click on the card to the detail screen, both resolved by adapter position.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HotRankAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty so getItemCount works before any data arrives; setData swaps in the caller's
     * list object itself.
     */
    private List<BaseProductBean.Data> hotBean = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Selects the label and counter shown in today_sale: 1 = two-hour coupons claimed, 2 =
     * two-hour sales, anything else = today's sales.
     */
    private int type;

    public HotRankAdapter(int type, Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.type = type;
    }

    public void cleanData() {
        if (hotBean != null) {
            hotBean.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<BaseProductBean.Data> hotBean) {
        // The caller's list is stored, not copied, so later addData and cleanData calls change
        // that same list.
        this.hotBean = hotBean;
        notifyDataSetChanged();
    }

    public void addData(List<BaseProductBean.Data> hotBean) {
        this.hotBean.addAll(hotBean);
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
            BaseProductBean.Data hotRank = hotBean.get(i);
            if (hotRank != null) {
                ItemViewHoleder hoder = (ItemViewHoleder) viewHolder;
                hoder.tv_title.setText(hotRank.getGoods_short_title());
                ImageUtils.loadImage(hotRank.getItem_main_img(), hoder.iv_pic, 100, 100);
                hoder.original_price.setText("原价 ￥ " + hotRank.getOrig_price());
                hoder.sales_volume.setText(hotRank.getEffect_sales());
                hoder.discounted_price.setText(hotRank.getVoucher_price());
                hoder.discount_price.setText(hotRank.getCoupon());
                // Shows the raw commission proportion first; the computed amount below replaces it
                // only when both values parse.
                hoder.spare_price.setText(hotRank.getCommission_proportion());
                String title = "";
                String number = "";
                if (type == 1) {
                    title = "两小时领劵数：";
                    number = hotRank.getHour2_coupon_increase() + "张";
                } else if (type == 2) {
                    title = "两小时卖出：";
                    number = hotRank.getHour2_increase() + "件";
                } else {
                    title = "今日已卖出：";
                    number = hotRank.getHour24_increase() + "件";
                }
                // For example, with type 2 and a two-hour increase of 35, this builds "两小时卖出：<font
                // color=#f04848>35件</font>", so only the number part is coloured.
                String todaySaleTow = title + "<font color=#f04848>" + number + "</font>";
                hoder.today_sale.setText(Html.fromHtml(todaySaleTow));

                try {
                    // Spare price = commission percent × voucher price / 100, e.g. "10" and "29.9"
                    // give 2.99, formatted as "2.99".
                    float commission = Float.parseFloat(hotRank.getCommission_proportion());
                    float price = Float.parseFloat(hotRank.getVoucher_price());
                    DecimalFormat df = new DecimalFormat("0.00");
                    hoder.spare_price.setText(df.format(commission * price / 100) + "");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }

    }

    @Override
    public int getItemCount() {
        return hotBean.size();
    }

    /**
     * Created once per recycled card; field lookups, the strike-through and the visible today_sale
     * line are set here, not on each bind.
     */
    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout share_layout;
        private SimpleDraweeView iv_pic;
        TextView tv_title;
        TextView original_price;
        TextView sales_volume;
        TextView discounted_price;
        TextView discount_price;
        TextView spare_price;
        TextView today_sale;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            share_layout = itemView.findViewById(R.id.share_layout);
            iv_pic = itemView.findViewById(R.id.image);
            tv_title = itemView.findViewById(R.id.title);
            original_price = itemView.findViewById(R.id.original_price);
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            sales_volume = itemView.findViewById(R.id.sales_volume);
            discounted_price = itemView.findViewById(R.id.discounted_price);
            discount_price = itemView.findViewById(R.id.discount_price);
            spare_price = itemView.findViewById(R.id.spare_price);
            today_sale = itemView.findViewById(R.id.tv_today_sale);
            today_sale.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(this);
            share_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A share-area click opens sharing; a click anywhere else on the card opens the detail
            // page for the same id.
            if (view.getId() == R.id.share_layout) {
                try {
                    // getAdapterPosition can be -1 while the list is changing; the resulting index
                    // exception is caught and the click does nothing.
                    JumpUtils.jumpToShare(context, hotBean.get(getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    JumpUtils.jumpToDetail(context, hotBean.get(getAdapterPosition()).getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Callback type for item clicks, stored by the constructor.
     */
    public interface ItemClickListener {
        public void itemClick(int type, BaseProductBean.Data hotRank);
    }

}
