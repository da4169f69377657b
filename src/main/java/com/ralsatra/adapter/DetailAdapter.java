/*
 * Feeds a RecyclerView with one header row that describes a single product, followed by one card
 * for each related product. setHead stores the product and gathers up to five non-empty image URLs
 * for the header banner. setList and addData replace or extend the card list, and every change
 * calls notifyDataSetChanged, so all rows rebind. Adapter position 0 is always the header and
 * position p maps to list index p - 1; getItemCount, onBindViewHolder and the card click handler
 * all apply that shift of one. Header and banner clicks pass the product's short URL or goods id
 * to AliUtils with the context cast to Activity, while card clicks open detail or share screens
 * through JumpUtils.
 */
package com.ralsatra.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.DetailBean;
import com.ralsatra.bean.ModelBean;
import com.ralsatra.utils.AliUtils;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {

    /**
     * View type returned for position 0; onCreateViewHolder inflates item_detail_head for it and
     * item_card for every other type.
     */
    private static int HEAD_TYPE = 0;
    private static int LIST_TYPE = 1;

    /**
     * Starts as an empty list rather than null, so before any data arrives getItemCount is 1 and
     * only the header row exists.
     */
    private List<BaseProductBean.Data> modelBean = new ArrayList<>();
    /**
     * Rebuilt on every setHead call and handed to the banner on each header bind, in the order
     * img1 to img5.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();

    private ItemClickListener itemClickListener;
    /**
     * Stays null until setHead gets a non-null product; while it is null the header binds no text
     * and its click handlers do nothing.
     */
    private DetailBean.Data detailBean;

    /**
     * Used for JumpUtils calls and cast to Activity for AliUtils calls, so the adapter must be
     * built with an Activity context or header clicks throw ClassCastException.
     */
    private Context context;

    public DetailAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Empties the card list but keeps the header, so afterwards the adapter shows exactly one row.
     */
    public void cleanData() {
        if (modelBean != null) {
            modelBean.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument is ignored and the previously stored product and banner images stay in
     * place.
     */
    public void setHead(DetailBean.Data detailBean) {

        if (detailBean != null) {
            try {
                this.detailBean = detailBean;

                // Cleared before refilling so images from an earlier product don't stay in the
                // banner; if only img1 and img3 are non-empty, the list becomes [img1, img3].
                bannerUrls.clear();
                if (!TextUtils.isEmpty(detailBean.getItem_img1())) {
                    bannerUrls.add(detailBean.getItem_img1());
                }
                if (!TextUtils.isEmpty(detailBean.getItem_img2())) {
                    bannerUrls.add(detailBean.getItem_img2());
                }
                if (!TextUtils.isEmpty(detailBean.getItem_img3())) {
                    bannerUrls.add(detailBean.getItem_img3());
                }
                if (!TextUtils.isEmpty(detailBean.getItem_img4())) {
                    bannerUrls.add(detailBean.getItem_img4());
                }
                if (!TextUtils.isEmpty(detailBean.getItem_img5())) {
                    bannerUrls.add(detailBean.getItem_img5());
                }

                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so a later addData appends into
     * that same list.
     */
    public void setList(List<BaseProductBean.Data> modelBean) {
        this.modelBean = modelBean;
        notifyDataSetChanged();
    }

    /**
     * The full notifyDataSetChanged also rebinds the header, which restarts its banner.
     */
    public void addData(List<BaseProductBean.Data> modelBean) {
        this.modelBean.addAll(modelBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first row is the header: position 0 gives HEAD_TYPE, and positions 1, 2, ...
        // all give LIST_TYPE.
        return position == 0 ? HEAD_TYPE : LIST_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == HEAD_TYPE) {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_detail_head, viewGroup, false);
            holder = new HeadViewHoleder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
            holder = new ItemViewHoleder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof ItemViewHoleder) {
            try {
                ItemViewHoleder holder = (ItemViewHoleder) viewHolder;
                // Subtracts one to skip the header, e.g. adapter position 3 reads modelBean index
                // 2.
                BaseProductBean.Data data = modelBean.get(position - 1);
                if (data != null) {

                    ImageUtils.loadImage(data.getItem_main_img(), holder.iv_p, 100, 100);

                    holder.title.setText(data.getGoods_short_title());
                    holder.discounted_price.setText(data.getVoucher_price());
                    holder.original_price.setText("￥" + data.getOrig_price());

                    holder.sales_volume.setText(data.getEffect_sales());

                    // 优惠
                    holder.discount_price.setText(data.getCoupon());
                    // 佣金
                    holder.spare_price.setText(data.getCommission_proportion());

                    // Estimated earnings are commission percent times voucher price over 100, e.g.
                    // 15 and 12.00 give 1.8, which "0.00" formats as "1.80". A null field throws
                    // NullPointerException, which the outer catch handles, leaving the raw
                    // commission text shown.
                    try {
                        float b = Float.parseFloat(data.getCommission_proportion());
                        float y = Float.parseFloat(data.getVoucher_price());

                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        holder.spare_price.setText("" + decimalFormat.format((b * y) / 100));

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 设置adapter 的头部数据
         */
        if (viewHolder instanceof HeadViewHoleder) {
            DetailBean.Data data = detailBean;
            if (data != null) {
                try {
                    HeadViewHoleder holder = (HeadViewHoleder) viewHolder;

                    // The banner is given the current URL list and restarted on every header bind,
                    // so it tracks the latest setHead.
                    holder.banner.setImages(bannerUrls);
                    holder.banner.start();

                    holder.tv_title.setText(data.getGoods_taobao_title());
                    holder.discounted_price.setText(data.getVoucher_price());
                    holder.original_price.setText("￥" + data.getOrig_price());

                    holder.sold_number.setText(data.getEffect_sales());
                    holder.sold_unit.setText(data.getStart_sales());

                    // 优惠
                    holder.tv_price1.setText(data.getCoupon_price() + "元");
                    // 佣金
                    holder.tv_price2.setText(data.getCommission_proportion() + "%");

                    // Same estimate as on the cards, e.g. commission 20 and voucher price 39.9
                    // give 7.98, shown inside the "(预估…元)" label.
                    try {
                        float b = Float.parseFloat(data.getCommission_proportion());
                        float y = Float.parseFloat(data.getVoucher_price());

                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        holder.tv_other2.setText("(预估" + decimalFormat.format((b * y) / 100) + "元)");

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
        // One extra row for the header, so an empty list still shows the header.
        return modelBean.size() + 1;
    }


    /**
     * Holds the header views and routes every header click to the product's short URL.
     */
    private class HeadViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private Banner banner;

        private FrameLayout fl_head;

        private TextView tv_title;
        private TextView discounted_price;
        private TextView original_price;


        private TextView tv_price1;
        private TextView tv_price2;

        // 介绍,收益
        private TextView tv_other1;
        private TextView tv_other2;

        private TextView sold_number;
        private TextView sold_unit;

        private ConstraintLayout ll_coupn;
        // 详情

        private FrameLayout details;
        private TextView title;

        public HeadViewHoleder(View itemView) {
            super(itemView);
            fl_head = itemView.findViewById(R.id.fl_head);
            details = (FrameLayout) itemView.findViewById(R.id.details);
            title = (TextView) itemView.findViewById(R.id.title);
            // The "相似商品" heading is fixed when the holder is created and is not touched during
            // binding.
            title.setText("相似商品");

            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            original_price = itemView.findViewById(R.id.original_price);

            // Draws the original price struck through so it reads as the price before discount.
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            sold_number = itemView.findViewById(R.id.sold_number);
            sold_unit = itemView.findViewById(R.id.sold_unit);
            tv_price1 = itemView.findViewById(R.id.tv_price1);
            tv_price2 = itemView.findViewById(R.id.tv_price2);
            tv_other1 = itemView.findViewById(R.id.tv_other1);
            tv_other2 = itemView.findViewById(R.id.tv_other2);


            ll_coupn = itemView.findViewById(R.id.ll_coupn);
            // banner
            banner = itemView.findViewById(R.id.banner);
            // Each banner entry is a URL String; the loader parses it to a Uri and sets it on a
            // SimpleDraweeView, which loads the image.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setImageURI(Uri.parse((String) path));
                }

                @Override
                public ImageView createImageView(Context context) {
                    SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);

                    return simpleDraweeView;
                }
            });

            ll_coupn.setOnClickListener(this);

            details.setOnClickListener(this);
            tv_title.setOnClickListener(this);
            fl_head.setOnClickListener(this);

            // Every banner page leads to the same place: the product's goods id is passed to
            // AliUtils.toTaobao, whatever the page position.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (detailBean != null) {
                        AliUtils.toTaobao((Activity) context, null, null, null, detailBean.getGoods_id());
                    }
                }
            });

        }

        @Override
        public void onClick(View view) {

            // The title, details area, head frame and coupon block share one action, opening the
            // product's url_shorts through AliUtils.toTaobaoCopun.
            switch (view.getId()) {
                case R.id.tv_title:
                case R.id.details:
                case R.id.fl_head:
                case R.id.ll_coupn:
                    if (detailBean == null) {
                        break;
                    }
                    String url = detailBean.getUrl_shorts();
                    AliUtils.toTaobaoCopun((Activity) context, null, null, null, url);
                    break;
            }

        }
    }

    /**
     * Card row holder; both the share area and the rest of the row are clickable.
     */
    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView iv_p;
        TextView title;
        TextView sales_volume;

        TextView discounted_price;
        TextView original_price;

        TextView discount_price;
        TextView spare_price;

        LinearLayout share_layout;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_p = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            sales_volume = itemView.findViewById(R.id.sales_volume);

            discounted_price = itemView.findViewById(R.id.discounted_price);
            original_price = itemView.findViewById(R.id.original_price);
            // 给文字增加删除线
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            discount_price = itemView.findViewById(R.id.discount_price);
            spare_price = itemView.findViewById(R.id.spare_price);
            share_layout = itemView.findViewById(R.id.share_layout);

            share_layout.setOnClickListener(this);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            try {
                // Removes the header offset again; when the holder has no position,
                // getAdapterPosition gives -1, the index becomes -2, get throws, and the catch
                // leaves the click without effect.
                int postion = getAdapterPosition() - 1;
                // A tap on share_layout opens the share screen and any other tap opens the detail
                // screen, both with the product's id.
                if (view.getId() == R.id.share_layout) JumpUtils.jumpToShare(context, modelBean.get(postion).getId());
                else JumpUtils.jumpToDetail(context, modelBean.get(postion).getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface ItemClickListener {
        void itemClick(int position, ModelBean.Pro_list modelBean);
    }

    /**
     * getPackageInfo throws NameNotFoundException when no package has the given name, so the flag
     * stays false in that case and becomes true only when the lookup succeeds.
     */
    private boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return installed;
    }
}
