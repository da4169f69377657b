/*
 * Lists shared product articles with one row each and no header, so adapter position and list
 * index are the same. Each row shows the author's name and avatar, the product title, a coloured
 * price line built from HTML, the copy text, the remaining-coupon count and up to six optional
 * images. setData swaps in the caller's list and addData appends to it, each followed by a full
 * notifyDataSetChanged. The row's copy button passes the article's tkl text to BaseUtils.copy, and
 * its two share buttons report the article to the ItemClickListener with type 0 or 1.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.FriendArticleBean;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendArticleAdapter extends RecyclerView.Adapter {
    /**
     * Begins as an empty list so getItemCount returns 0 before setData, and addData can append at
     * once.
     */
    private List<FriendArticleBean.Data> articles = new ArrayList<>();
    private ItemClickListener itemClickListener;
    private Context context;

    public FriendArticleAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Empties the current list in place; when setData has installed a caller's list, that list is
     * the one cleared.
     */
    public void cleanData() {
        if (articles != null) {
            articles.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the caller's list object itself, so later addData or cleanData calls change that same
     * list.
     */
    public void setData(List<FriendArticleBean.Data> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    public void addData(List<FriendArticleBean.Data> articles) {
        this.articles.addAll(articles);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder holder = null;

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friend_article, viewGroup, false);
        holder = new ItemViewHoleder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        if (viewHolder instanceof ItemViewHoleder) {
            // No header offset here: the row at position i shows articles.get(i).
            FriendArticleBean.Data item = articles.get(i);
            if (item != null) {
                ItemViewHoleder holder = (ItemViewHoleder) viewHolder;
                holder.tv_name.setText(item.getUser_nicename());
                ImageUtils.loadImage(item.getAvatar(), holder.iv_head, 50, 50);

                holder.tv_product_name.setText(item.getTitle());

                // Wraps each number in a red font tag and lets Html.fromHtml style it, e.g. 99, 59
                // and 20 render as 原价：99 券后：59 佣金：20% with the numbers coloured.
                String prices = "原价：<font color=#f04848>" + item.getOrige_price() + "</font>" +
                        " 券后：<font color=#f04848>" + item.getVoucher_price() + "</font>" +
                        "  佣金：<font color=#f04848>" + item.getCommission_proportion() + "</font>%";
                holder.tv_prices.setText(Html.fromHtml(prices));

                holder.tv_des.setText(item.getCopywriting());
                holder.tv_has.setText("剩余：" + item.getCoupon_remain_count());

                // Each of the six image slots is shown only when its URL is non-empty. The
                // visibility is set in both branches because a recycled holder may still have a
                // slot hidden or shown from the previous article.
                if (TextUtils.isEmpty(item.getCopyimg1())) {
                    holder.iv_pic1.setVisibility(View.GONE);
                } else {
                    holder.iv_pic1.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg1(), holder.iv_pic1, 50, 50);
                }

                if (TextUtils.isEmpty(item.getCopyimg2())) {
                    holder.iv_pic2.setVisibility(View.GONE);
                } else {
                    holder.iv_pic2.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg2(), holder.iv_pic2, 50, 50);

                }

                if (TextUtils.isEmpty(item.getCopyimg3())) {
                    holder.iv_pic3.setVisibility(View.GONE);
                } else {
                    holder.iv_pic3.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg3(), holder.iv_pic3, 50, 50);
                }

                if (TextUtils.isEmpty(item.getCopyimg4())) {
                    holder.iv_pic4.setVisibility(View.GONE);
                } else {
                    holder.iv_pic4.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg4(), holder.iv_pic4, 50, 50);

                }

                if (TextUtils.isEmpty(item.getCopyimg5())) {
                    holder.iv_pic5.setVisibility(View.GONE);
                } else {
                    holder.iv_pic5.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg5(), holder.iv_pic5, 50, 50);
                }

                if (TextUtils.isEmpty(item.getCopyimg6())) {
                    holder.iv_pic6.setVisibility(View.GONE);
                } else {
                    holder.iv_pic6.setVisibility(View.VISIBLE);
                    ImageUtils.loadImage(item.getCopyimg6(), holder.iv_pic6, 50, 50);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Row count equals list size exactly, since there is no header row.
        return articles.size();
    }


    /**
     * Row holder that binds its buttons once and resolves the article from getAdapterPosition at
     * click time.
     */
    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // 头像
        private SimpleDraweeView iv_head;
        private TextView tv_name;
        private TextView tv_from;

        private TextView tv_has;
        private TextView tv_product_name;
        private TextView tv_prices;

        private SimpleDraweeView iv_pic1;
        private SimpleDraweeView iv_pic2;
        private SimpleDraweeView iv_pic3;
        private SimpleDraweeView iv_pic4;
        private SimpleDraweeView iv_pic5;
        private SimpleDraweeView iv_pic6;

        private TextView tv_des;

        private TextView tv_copy;
        private TextView tv_share_wx;
        private TextView tv_share_zone;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_pic1 = itemView.findViewById(R.id.iv_pic1);
            iv_pic2 = itemView.findViewById(R.id.iv_pic2);
            iv_pic3 = itemView.findViewById(R.id.iv_pic3);
            iv_pic4 = itemView.findViewById(R.id.iv_pic4);
            iv_pic5 = itemView.findViewById(R.id.iv_pic5);
            iv_pic6 = itemView.findViewById(R.id.iv_pic6);

            tv_name = itemView.findViewById(R.id.tv_name);

            tv_from = itemView.findViewById(R.id.tv_from);
            tv_has = itemView.findViewById(R.id.tv_has);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_prices = itemView.findViewById(R.id.tv_prices);

            tv_des = itemView.findViewById(R.id.tv_des);

            tv_copy = itemView.findViewById(R.id.tv_copy);
            tv_share_wx = itemView.findViewById(R.id.tv_share_wx);
            tv_share_zone = itemView.findViewById(R.id.tv_share_zone);

            tv_copy.setOnClickListener(this);
            tv_share_wx.setOnClickListener(this);
            tv_share_zone.setOnClickListener(this);

            // The row itself is registered, but its id matches no case in onClick, so a tap on the
            // bare row does nothing.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A holder that is being removed or not yet laid out reports NO_POSITION, which would
            // be an invalid index into the list, so the click is dropped.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            switch (view.getId()) {
                case R.id.tv_copy:
                    // Copies only when the article carries a getDatas object; otherwise the tap
                    // does nothing.
                    if (articles.get(getAdapterPosition()).getDatas() != null) {
                        BaseUtils.copy(context, articles.get(getAdapterPosition()).getDatas().getTkl());
                    }
                    break;

                case R.id.tv_share_wx:
                    // Type 0 marks the tv_share_wx button and type 1 marks tv_share_zone; the
                    // listener decides what each share does.
                    itemClickListener.itemClick(0, articles.get(getAdapterPosition()));
                    break;

                case R.id.tv_share_zone:
                    itemClickListener.itemClick(1, articles.get(getAdapterPosition()));
                    break;
            }

        }
    }

    /**
     * Receives share taps: type is 0 or 1 as set in onClick, together with the tapped article.
     */
    public interface ItemClickListener {
        void itemClick(int type, FriendArticleBean.Data item);
    }

}
