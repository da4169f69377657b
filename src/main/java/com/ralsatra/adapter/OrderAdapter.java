/*
 * Lists orders in a RecyclerView, each row bound from one OrderBean.Data, with adapter positions
 * mapping straight to list indexes. A row shows the title, shop, thumbnail, three money figures,
 * creation time and a status label chosen from the order's status code.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.OrderBean;
import com.ralsatra.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter {
    private List<OrderBean.Data> searchBeen = new ArrayList<>();
    private Context context;

    public OrderAdapter(Context context) {
        this.context = context;
    }

    public void cleanData() {
        if (searchBeen != null) {
            searchBeen.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<OrderBean.Data> searchBeen) {
        // Keeps the caller's list object itself, so a later addData appends into that list.
        this.searchBeen = searchBeen;
        notifyDataSetChanged();
    }

    public void addData(List<OrderBean.Data> searchBeen) {
        this.searchBeen.addAll(searchBeen);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ItemViewHoleder) {
            OrderBean.Data bean = searchBeen.get(position);
            // If the entry is null, binding is skipped and the recycled row keeps its previous
            // contents.
            if (bean != null) {
                ItemViewHoleder viewHoleder = (ItemViewHoleder) viewHolder;
                viewHoleder.tv_title.setText(bean.getGood_title());
                viewHoleder.tv_shop.setText(bean.getShop_name());
                // Status 1 shows the settled label, 2 and 3 both show the paid label, and any
                // other code hides the label. Hiding is needed because a recycled holder may still
                // show a label from an earlier order.
                if (bean.getStatus() == 1) {
                    viewHoleder.tv_status.setText("已结算");
                    viewHoleder.tv_status.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 2) {
                    viewHoleder.tv_status.setText("已付款");
                    viewHoleder.tv_status.setVisibility(View.VISIBLE);
                } else if (bean.getStatus() == 3) {
                    viewHoleder.tv_status.setText("已付款");
                    viewHoleder.tv_status.setVisibility(View.VISIBLE);
                } else {
                    viewHoleder.tv_status.setVisibility(View.GONE);
                }
                ImageUtils.loadImage(bean.getItem_main_img(), viewHoleder.iv_pic, 50, 50);
                // The two amounts get a yuan sign in front and the rate gets a percent sign after
                // it, e.g. rate 12.5 shows as "12.5%". The creation time is followed by the word
                // for "created".
                viewHoleder.tv_money1.setText("￥" + bean.getPayment());
                viewHoleder.tv_money2.setText("￥" + bean.getEffect_prediction());
                viewHoleder.tv_money3.setText(bean.getRevenue_rate() + "%");
                viewHoleder.tv_time.setText(bean.getCreate_time() + "创建");
            }
        }
    }

    @Override
    public int getItemCount() {
        return searchBeen.size();
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView iv_pic;
        /**
         * Views are looked up once per holder and reused on every bind.
         */
        private TextView tv_title, tv_shop,
                tv_status, tv_money1, tv_money2, tv_money3, tv_time;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_shop = itemView.findViewById(R.id.tv_shop);
            tv_status = itemView.findViewById(R.id.tv_status);
            // In bind order, tv_money1 to tv_money3 show the payment, the effect prediction and
            // the revenue rate.
            tv_money1 = itemView.findViewById(R.id.tv_money_1);
            tv_money2 = itemView.findViewById(R.id.tv_money_2);
            tv_money3 = itemView.findViewById(R.id.tv_money_3);
            tv_time = itemView.findViewById(R.id.tv_time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
