/*
 * Feeds a RecyclerView with one banner row followed by product cards. Position 0 always uses the
 * banner view type, and every later position i shows the product at list index i-1. The item count
 * is therefore the product count plus one, so the banner row exists even when the product list is
 * empty. Callers fill it through setBanner, setData, addData and cleanData, and each of these
 * triggers a full rebind. Taps on a card or on its share area open screens through JumpUtils,
 * passing the product's id.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.ModelBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder; only the fact
     * that they differ matters.
     */
    private static int BANNER_TYPE = 0;
    private static int LIST_TYPE = 1;
    private List<ModelBean.Pro_list> modelBean = new ArrayList<>();
    private ModelBean.Lunbo_meihu banner;
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Image paths handed to the banner widget. Only setBanner adds to this list, so it holds at
     * most one entry and stays empty until setBanner is called.
     */
    private ArrayList<String>bannerUrls = new ArrayList<>();

    public ModelAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public void cleanData() {
        if (modelBean != null) {
            modelBean.clear();
            notifyDataSetChanged();
        }
    }

    public void setBanner(ModelBean.Lunbo_meihu banner){
        // Clearing before adding keeps only the image from the latest call, instead of piling up
        // older ones.
        this.banner = banner;
        bannerUrls.clear();
        bannerUrls.add(banner.getValue());
        notifyDataSetChanged();
    }

    public void setData(List<ModelBean.Pro_list> modelBean) {
        // Keeps the caller's list object itself, not a copy, so a later addData appends into that
        // same list.
        this.modelBean = modelBean;
        notifyDataSetChanged();
    }

    public void addData(List<ModelBean.Pro_list> modelBean) {
        this.modelBean.addAll(modelBean);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position==0?BANNER_TYPE:LIST_TYPE;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        if(viewType==BANNER_TYPE){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_banner, viewGroup, false);
            viewHolder = new BannerViewHoleder(view);
        }else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
            viewHolder = new ItemViewHoleder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHoleder) {
            ItemViewHoleder viewHoleder = (ItemViewHoleder) viewHolder;
            // The banner takes position 0, so a card at adapter position i shows product i-1. For
            // example, position 3 binds the product at index 2.
            ModelBean.Pro_list bean = modelBean.get(i-1);
            if (bean != null) {
                try {
                    viewHoleder.title.setText(bean.getGoods_short_title());
                    ImageUtils.loadImage(bean.getItem_main_img(), viewHoleder.iv_p, 100, 100);
                    viewHoleder.original_price.setText("原价 ￥ " + bean.getOrig_price());
                    viewHoleder.sales_volume.setText(bean.getEffect_sales());
                    viewHoleder.discounted_price.setText(bean.getVoucher_price());
                    viewHoleder.discount_price.setText(bean.getCoupon_price());
                    String str = "<font color=#f04848>精品推荐:</font>" + bean.getGoods_copywriting_content();
                    // Html.fromHtml renders the font tag, so only the recommendation prefix
                    // appears in red before the copywriting text.
                    viewHoleder.tv_today_sale.setText(Html.fromHtml(str));
                    /**
                     *  赚
                     */
                    viewHoleder.spare_price.setText("");
                    // The earnings figure is the commission percent times the voucher price,
                    // divided by 100. For example, commission "20" and voucher price "39.9" give
                    // 20*39.9/100 = 7.98, shown as "7.98". If either string fails to parse, the
                    // field keeps the empty text set just above, which also clears any value left
                    // over from a recycled holder.
                    try {
                        float a = Float.parseFloat(bean.getCommission_proportion());
                        float b = Float.parseFloat(bean.getVoucher_price());
                        DecimalFormat df = new DecimalFormat("0.00");//格式化小数，不足的补0
                        viewHoleder.spare_price.setText("" + df.format(a * b / 100));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (viewHolder instanceof BannerViewHoleder) {
            BannerViewHoleder viewHoleder = (BannerViewHoleder) viewHolder;
            /**
             *  banner
             */
            viewHoleder.banner.setImages(bannerUrls);
            // On every bind of row 0, the banner gets the current URL list and is restarted.
            viewHoleder.banner.start();
        }
    }

    @Override
    public int getItemCount() {
        return modelBean.size()+1;
    }

    private class ItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView iv_p;
        TextView title;
        TextView tv_today_sale;
        TextView sales_volume;//销量
        TextView discounted_price;//券后价
        TextView original_price;//原价
        TextView discount_price;//折后价
        TextView spare_price;
        LinearLayout share_layout;

        public ItemViewHoleder(View itemView) {
            super(itemView);
            iv_p = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            tv_today_sale = itemView.findViewById(R.id.tv_today_sale);
            tv_today_sale.setVisibility(View.VISIBLE);
            sales_volume = itemView.findViewById(R.id.sales_volume);//销量
            discounted_price = itemView.findViewById(R.id.discounted_price);//券后价
            original_price = itemView.findViewById(R.id.original_price);
            // The strike-through paint flag shows the original price crossed out.
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            discount_price = itemView.findViewById(R.id.discount_price);//折后价
            spare_price = itemView.findViewById(R.id.spare_price);
            share_layout = itemView.findViewById(R.id.share_layout);
            share_layout.setOnClickListener(this);
            itemView.setOnClickListener(this);
            tv_today_sale.setGravity(Gravity.LEFT);
        }

        @Override
        public void onClick(View v) {
            // Skips taps that arrive while the row is being removed or rebound, when there is no
            // valid position to subtract 1 from.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Both branches map the adapter position back to product index position-1. The share
            // layout opens the share screen, and any other tap on the card opens the detail
            // screen.
            if (v.getId() == R.id.share_layout) {
                JumpUtils.jumpToShare(context, modelBean.get(getAdapterPosition()-1).getId());
            } else {
                JumpUtils.jumpToDetail(context, modelBean.get(getAdapterPosition()-1).getId());
            }
        }
    }

    private class BannerViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Banner banner;

        public BannerViewHoleder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
            // Loader for the banner: createImageView supplies a Fresco SimpleDraweeView for each
            // page, and displayImage casts each path to a String and loads it through setImageURI.
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    //加载
                    imageView.setImageURI(Uri.parse((String) path));
                }

                @Override
                public ImageView createImageView(Context context) {
                    SimpleDraweeView imageView = new SimpleDraweeView(context);
                    return imageView;
                }
            });
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface ItemClickListener{
        void itemClick(int type,ModelBean.Pro_list bean);
    }
}
