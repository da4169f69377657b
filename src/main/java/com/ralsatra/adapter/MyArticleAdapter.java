/*
 * Lists the user's articles in a RecyclerView, each row showing a thumbnail, a title and a price
 * line built from one MyArticleBean.Data. The type given to the constructor decides, for every
 * row, whether the copy/share button bar or the status label is shown. That type is also passed on
 * when a row opens its detail screen. A copy tap puts the article's tkl text on the clipboard
 * through BaseUtils, a share tap goes back to the caller through ItemClickListener with a share
 * code, and any other tap opens the detail screen.
 */
package com.ralsatra.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.ralsatra.bean.MyArticleBean;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyArticleAdapter extends RecyclerView.Adapter {
    private List<MyArticleBean.Data> itemBeas = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Screen mode fixed at construction: 2 selects the button bar in every row, and any other
     * value selects the status label.
     */
    private int type;

    public MyArticleAdapter(int type, Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.type = type;
    }


    public void cleanData() {
        if (itemBeas != null) {
            itemBeas.clear();
            notifyDataSetChanged();
        }
    }

    public void setData(List<MyArticleBean.Data> itemBeas) {
        // Keeps the caller's list object itself, so a later addData appends into it.
        this.itemBeas = itemBeas;
        notifyDataSetChanged();
    }

    public void addData(List<MyArticleBean.Data> itemBeas) {
        this.itemBeas.addAll(itemBeas);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_my_article, viewGroup, false);
        return new ItemViewHoleder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHoleder) {
            ItemViewHoleder viewHoleder = (ItemViewHoleder) viewHolder;
            MyArticleBean.Data bean = itemBeas.get(i);
            if (bean != null) {
                ImageUtils.loadImage(bean.getCopyimg1(), viewHoleder.iv_pic, 50, 50);
                viewHoleder.tv_title.setText(bean.getTitle());
                // Builds HTML so the original price, voucher price and commission values show in
                // red. The percent sign after the commission's closing tag stays in the default
                // colour.
                String str = "原价：<font color=#f04848>" + bean.getOrige_price() + "</font> 券后：<font color=#f04848>" +
                        bean.getVoucher_price() + "</font>  佣金：<font color=#f04848>" + bean.getCommission_proportion() + "</font>%";
                viewHoleder.tv_other.setText(Html.fromHtml(str));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemBeas.size();
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleDraweeView iv_pic;
        TextView tv_title;
        TextView tv_other;
        TextView tv_copy, tv_share_wx, tv_share_zone;
        TextView tv_status;
        LinearLayout ll_bt;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_other = itemView.findViewById(R.id.tv_other);
            tv_copy = itemView.findViewById(R.id.tv_copy);
            tv_share_wx = itemView.findViewById(R.id.tv_share_wx);
            tv_share_zone = itemView.findViewById(R.id.tv_share_zone);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_bt = itemView.findViewById(R.id.ll_bt);
            tv_copy.setOnClickListener(this);
            tv_share_wx.setOnClickListener(this);
            tv_share_zone.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // Only one of the two views is made visible. This runs once per holder, and type never
            // changes after construction.
            if (type == 2) {
                ll_bt.setVisibility(View.VISIBLE);
            } else {
                tv_status.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.tv_copy:
                    // The tkl text sits in a nested datas object that can be null; in that case
                    // the copy tap does nothing.
                    if (itemBeas.get(getAdapterPosition()).getDatas() != null) {
                        BaseUtils.copy(context, itemBeas.get(getAdapterPosition()).getDatas().getTkl());
                    }
                    break;
                case R.id.tv_share_wx:
                    // Share code 0 stands for tv_share_wx and 1 for tv_share_zone, telling the
                    // listener which share view was tapped.
                    itemClickListener.itemClick(0, itemBeas.get(getAdapterPosition()));
                    break;
                case R.id.tv_share_zone:
                    itemClickListener.itemClick(1, itemBeas.get(getAdapterPosition()));
                    break;
                default:
                    // Any other view, in practice the row itself, opens the detail screen. The
                    // context must be an Activity because it is cast here.
                    JumpUtils.jumpMyArticleDetail((Activity) context, itemBeas.get(getAdapterPosition()), type);
                    break;
            }
        }
    }

    public interface ItemClickListener {
        void itemClick(int type, MyArticleBean.Data bean);
    }
}
