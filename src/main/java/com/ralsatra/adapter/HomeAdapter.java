/*
 * Builds the scrolling home feed as a RecyclerView adapter with four kinds of rows. Position 0 is
 * a header holding a banner carousel, five category tiles, five shortcut tabs, two ad images and a
 * paged second-kill strip. It is followed by recommend rows, one section-title row, and then
 * product cards. Setters replace or append the backing lists and call notifyDataSetChanged;
 * getItemViewType, getItemCount and every click handler derive list indices from the sizes of
 * recommends and listBean. A Handler re-posts itself every 3000 ms to advance item_view_pager and
 * check the matching radio button, sharing mPosition with the pager's scroll listener. Clicks are
 * routed through JumpUtils or startActivity to other screens.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.activity.FriendsArticleActivity;
import com.ralsatra.activity.RecommendActivity;
import com.ralsatra.activity.SecondKillActivity;
import com.ralsatra.bean.BannerBean;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.HomeModelBean;
import com.ralsatra.bean.HomeSecondKillBean;
import com.ralsatra.bean.NewProductBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.views.DecoratorViewPager;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; only the
     * distinct values matter.
     */
    private static int HEAD_TYPE = 0;
    private static int RECOMMEND_TYPE = 1;
    private static int LIST_TITLE_TYPE = 3;
    private static int LIST_TYPE = 4;

    public interface ItemClickListener {
        void itemClick(int position, BaseProductBean.Data bean);
    }

    private ItemClickListener itemClickListener;
    private List<BaseProductBean.Data> hotBean = new ArrayList<>();
    private List<BannerBean.Rows> banners = new ArrayList<>();
    /**
     * Image URLs pulled from banners by setHomeBanner; this is the list handed to the Banner on
     * each header bind.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();
    /**
     * Its size fixes where the title row and the cards start: cards begin at adapter position
     * recommends.size() + 2.
     */
    private List<BaseProductBean.Data> recommends = new ArrayList<>();
    /**
     * Product cards; setList appends to it and cleanData empties it.
     */
    private List<NewProductBean.Data> listBean = new ArrayList<>();
    /**
     * Category tiles, replaced wholesale by setModel; the header fills its tiles only when this
     * holds exactly five entries.
     */
    private List<HomeModelBean.Data> models = new ArrayList<>();
    /**
     * Null until setSecondKill runs; while null the second-kill strip is left as the layout
     * defines it.
     */
    private ArrayList<HomeSecondKillBean> secondKillBeans;
    /**
     * Assigned by the header holder's constructor and read by the auto-advance handler and by
     * onBindViewHolder, so it refers to the most recently created header.
     */
    DecoratorViewPager item_view_pager;
    /**
     * The four radio buttons are adapter fields set from the header holder, so the handler, the
     * page listener and setSecondKill all act on the latest header's indicators.
     */
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioButton rb4;
    private Context context;

    /**
     * The context given here is used for every navigation started from any row.
     */
    public HomeAdapter(Context context, ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    /**
     * Header row: wires every tab, tile and ad to the single onClick below, which dispatches on
     * view id, and starts the second-kill auto-advance.
     */
    private class HeadItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Banner banner;
        TextView tv_title;
        TextView tv_model_1;
        TextView tv_model_2;
        TextView tv_model_3;
        TextView tv_model_4;
        TextView tv_model_5;

        SimpleDraweeView iv_1_1;
        SimpleDraweeView iv_1_2;
        SimpleDraweeView iv_2_1;
        SimpleDraweeView iv_2_2;
        SimpleDraweeView iv_3_1;
        SimpleDraweeView iv_3_2;
        SimpleDraweeView iv_4;
        SimpleDraweeView iv_5;
        ImageView iv_ads_1;
        ImageView iv_ads_2;
        LinearLayout ll_model_1;
        LinearLayout ll_model_2;
        LinearLayout ll_model_3;
        LinearLayout ll_model_4;
        LinearLayout ll_model_5;
        LinearLayout ll_second_kill;
        ConstraintLayout cl_1;
        ConstraintLayout cl_2;
        ConstraintLayout cl_3;
        ConstraintLayout cl_4;
        ConstraintLayout cl_5;

        public HeadItemViewHoleder(View itemView) {
            super(itemView);
            ll_second_kill = (LinearLayout) itemView.findViewById(R.id.ll_second_kill);
            cl_1 = (ConstraintLayout) itemView.findViewById(R.id.tab_jrsx);
            cl_2 = (ConstraintLayout) itemView.findViewById(R.id.tab_jhs);
            cl_3 = (ConstraintLayout) itemView.findViewById(R.id.tab_cztj);
            cl_4 = (ConstraintLayout) itemView.findViewById(R.id.tab_ssbk);
            cl_5 = (ConstraintLayout) itemView.findViewById(R.id.tab_spdg);
            // All clickable header views share this holder as their listener; onClick tells them
            // apart by getId().
            cl_1.setOnClickListener(this);
            cl_2.setOnClickListener(this);
            cl_3.setOnClickListener(this);
            cl_4.setOnClickListener(this);
            cl_5.setOnClickListener(this);
            iv_ads_1 = (ImageView) itemView.findViewById(R.id.iv_ads1);
            iv_ads_2 = (ImageView) itemView.findViewById(R.id.iv_ads2);
            iv_ads_1.setOnClickListener(this);
            iv_ads_2.setOnClickListener(this);
            tv_title = (TextView) itemView.findViewById(R.id.title);
            tv_model_1 = (TextView) itemView.findViewById(R.id.tv_model_1);
            tv_model_2 = (TextView) itemView.findViewById(R.id.tv_model_2);
            tv_model_3 = (TextView) itemView.findViewById(R.id.tv_model_3);
            tv_model_4 = (TextView) itemView.findViewById(R.id.tv_model_4);
            tv_model_5 = (TextView) itemView.findViewById(R.id.tv_model_5);

            iv_1_1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_1_1);
            iv_1_2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_1_2);
            iv_2_1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_2_1);
            iv_2_2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_2_2);
            iv_3_1 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_3_1);
            iv_3_2 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_3_2);
            iv_4 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_4);
            iv_5 = (SimpleDraweeView) itemView.findViewById(R.id.iv_model_5);

            ll_model_1 = (LinearLayout) itemView.findViewById(R.id.home_tab_mhfls);
            ll_model_5 = (LinearLayout) itemView.findViewById(R.id.home_tab_cjdp);
            ll_model_3 = (LinearLayout) itemView.findViewById(R.id.home_tab_czbl);
            ll_model_4 = (LinearLayout) itemView.findViewById(R.id.home_tab_chfl);
            ll_model_2 = (LinearLayout) itemView.findViewById(R.id.home_tab_znsh);
            // Written into the adapter's fields rather than the holder's, so a later header
            // creation overwrites them.
            rb1 = (RadioButton) itemView.findViewById(R.id.rb1);
            rb2 = (RadioButton) itemView.findViewById(R.id.rb2);
            rb3 = (RadioButton) itemView.findViewById(R.id.rb3);
            rb4 = (RadioButton) itemView.findViewById(R.id.rb4);
            ll_model_1.setOnClickListener(this);
            ll_model_2.setOnClickListener(this);
            ll_model_3.setOnClickListener(this);
            ll_model_4.setOnClickListener(this);
            ll_model_5.setOnClickListener(this);
            // Fixed heading for the second-kill strip; tapping it opens SecondKillActivity.
            tv_title.setText("秒杀直播");
            tv_title.setOnClickListener(this);
            item_view_pager = (DecoratorViewPager) itemView.findViewById(R.id.item_view_pager);
            item_view_pager.setNestedpParent((ViewGroup) item_view_pager.getParent());
            item_view_pager.setCurrentItem(0);
            // Clearing pending what-0 messages first means creating another header restarts the
            // timer instead of adding a second self-reposting chain, which would advance pages
            // twice as often.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 3000);
            banner = (Banner) itemView.findViewById(R.id.banner);
            // Banner items are SimpleDraweeViews, and each path is cast to String and parsed as a
            // Uri, so the entries in bannerUrls must be URL strings.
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

            // Copies the page under scroll into mPosition so the timer continues from a page the
            // user swiped to; only indices 0 to 3 have an indicator to check.
            item_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mPosition = position;
                    if (position == 0) {
                        rb1.setChecked(true);
                    }
                    if (position == 1) {
                        rb2.setChecked(true);
                    }
                    if (position == 2) {
                        rb3.setChecked(true);
                    }
                    if (position == 3) {
                        rb4.setChecked(true);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public void onClick(View v) {
            // Dispatch on the id of the view that was tapped; ids with no case do nothing.
            switch (v.getId()) {
                case R.id.title:
                    JumpUtils.jumpTo(context, SecondKillActivity.class);
                    break;
                case R.id.iv_ads1:
                    // The left ad opens a fixed category list with id 5 and a fixed title instead
                    // of reading from models.
                    JumpUtils.jumpToModelList(context, 5, "美护福利社");

                    break;
                case R.id.iv_ads2:
                    JumpUtils.jumpToByLogin(context, FriendsArticleActivity.class);
                    break;
                case R.id.tab_jrsx:
                    JumpUtils.jumpToItemList(context, 0, "今日上新");
                    break;
                case R.id.tab_jhs:
                    JumpUtils.jumpToItemList(context, 1, "聚划算");
                    break;
                case R.id.tab_cztj:
                    // This tab starts RecommendActivity directly rather than going through
                    // JumpUtils.
                    context.startActivity(new Intent(context, RecommendActivity.class));
                    break;
                case R.id.tab_ssbk:
                    JumpUtils.jumpToItemList(context, 3, "实时爆款");
                    break;
                case R.id.tab_spdg:
                    JumpUtils.jumpToItemList(context, 4, "视频导购");
                    break;
                // The five tiles map in order to models indices 0 to 4, and each size check skips
                // navigation when that category has not been loaded, avoiding an
                // IndexOutOfBoundsException.
                case R.id.home_tab_mhfls:
                    if (models != null && models.size() > 0)
                        JumpUtils.jumpToModelList(context, models.get(0).getCid(), models.get(0).getName());
                    break;
                case R.id.home_tab_znsh:
                    if (models != null && models.size() > 1)
                        JumpUtils.jumpToModelList(context, models.get(1).getCid(), models.get(1).getName());
                    break;
                case R.id.home_tab_czbl:
                    if (models != null && models.size() > 2)
                        JumpUtils.jumpToModelList(context, models.get(2).getCid(), models.get(2).getName());
                    break;
                case R.id.home_tab_chfl:
                    if (models != null && models.size() > 3)
                        JumpUtils.jumpToModelList(context, models.get(3).getCid(), models.get(3).getName());
                    break;
                case R.id.home_tab_cjdp:
                    if (models != null && models.size() > 4)
                        JumpUtils.jumpToModelList(context, models.get(4).getCid(), models.get(4).getName());
                    break;
            }
        }
    }

    /**
     * Auto-advance loop for the second-kill pager; the no-argument Handler binds to the Looper of
     * the thread that constructs the adapter.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
           // Until a header has been created there is no pager, so this tick only reschedules.
           if(item_view_pager!=null){
               // Steps forward and wraps: with allPosition 3 and mPosition 2, the value becomes 3,
               // equals allPosition, and resets to 0, showing the first page again.
               mPosition++;
               if (mPosition == allPosition) {
                   mPosition = 0;
               }
               item_view_pager.setCurrentItem(mPosition);
               if (mPosition == 0) {
                   rb1.setChecked(true);
               }
               if (mPosition == 1) {
                   rb2.setChecked(true);
               }
               if (mPosition == 2) {
                   rb3.setChecked(true);
               }
               if (mPosition == 3) {
                   rb4.setChecked(true);
               }
           }
            // Reposted on every tick whether or not a page moved, so the loop keeps running once
            // started.
            handler.sendEmptyMessageDelayed(0,3000);
        }
    };

    /**
     * Current pager page, shared between the handler's advance and onPageScrolled.
     */
    private int mPosition;
    /**
     * Page count taken from setSecondKill; it stays 0 until that call.
     */
    private int allPosition;
    /**
     * Only the product cards are cleared; banners, categories and second-kill data stay, so a
     * refresh can call this and then setList with the first page.
     */
    public void cleanData() {
        if (listBean != null) {
            listBean.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the banner list and rebuilds bannerUrls from each row's getValue in order; the list
     * passed in must not be null, since its size is read.
     */
    public void setHomeBanner(List<BannerBean.Rows> l) {
        banners = l;
        bannerUrls.clear();
        if (banners.size() > 0) {
            for (int i = 0; i < banners.size(); i++) {
                bannerUrls.add(banners.get(i).getValue());
            }
        }
        notifyDataSetChanged();

    }

    public void setRecommend(List<BaseProductBean.Data> l) {
    }
    /**
     * Appends instead of replacing, so successive pages accumulate; a null list only triggers a
     * redraw.
     */
    public void setList(List<NewProductBean.Data> l) {
        if (l != null) {
            listBean.addAll(l);
        }
        notifyDataSetChanged();
    }

    /**
     * Loads the index-th image of category model at 100 by 100; when that image is missing the
     * view is cleared, so a rebound header does not keep an earlier picture.
     */
    private void loadModelImage(int model, int index, SimpleDraweeView view) {
        List<?> img = models.get(model).getImg();
        if (img != null && img.size() > index) {
            ImageUtils.loadImage((String) img.get(index), view, 100, 100);
        } else {
            view.setImageURI((Uri) null);
        }
    }

    /**
     * Keeps the caller's list reference; later changes to that list show up on the next bind.
     */
    public void setModel(List<HomeModelBean.Data> l) {
        models = l;
        notifyDataSetChanged();
    }
    /**
     * Sets the page count and shows the first N indicators for N from 1 to 4; other counts change
     * no visibility. The header must already exist, because the rb fields are read here.
     */
    public void setSecondKill(ArrayList<HomeSecondKillBean> l){
        this.secondKillBeans = l;
        allPosition = secondKillBeans.size();
        if(allPosition==4){
            rb1.setVisibility(View.VISIBLE);
            rb2.setVisibility(View.VISIBLE);
            rb3.setVisibility(View.VISIBLE);
            rb4.setVisibility(View.VISIBLE);
        }
        if(allPosition==3){
            rb1.setVisibility(View.VISIBLE);
            rb2.setVisibility(View.VISIBLE);
            rb3.setVisibility(View.VISIBLE);
        }if(allPosition==2){
            rb1.setVisibility(View.VISIBLE);
            rb2.setVisibility(View.VISIBLE);
        }if(allPosition==1){
            rb1.setVisibility(View.VISIBLE);
        }
        notifyDataSetChanged();
    }
    /**
     * Worked layout with two recommends: position 0 is the header, 1 and 2 are recommends, 3 is
     * the title, and 4 onward are cards.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_TYPE :
                position > 0 && position <= recommends.size() ? RECOMMEND_TYPE :
                        position == recommends.size() + 1 ? LIST_TITLE_TYPE : LIST_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        RecyclerView.ViewHolder holder;
        if (i == HEAD_TYPE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_head, viewGroup, false);
            holder = new HeadItemViewHoleder(view);

        } else if (i == LIST_TITLE_TYPE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_category, viewGroup, false);
            holder = new TitleItemViewHoleder(view);
        } else if (i == RECOMMEND_TYPE) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tab_recommend, viewGroup, false);
            holder = new RecommendItemViewHoleder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_card, viewGroup, false);
            holder = new ListItemViewHoleder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The banner receives the current URL list and is restarted on every bind of the header.
        if (viewHolder instanceof HeadItemViewHoleder) {
            HeadItemViewHoleder holeder = (HeadItemViewHoleder) viewHolder;

            holeder.banner.setImages(bannerUrls);
            holeder.banner.start();

            // Tiles are filled only for exactly five categories; an exception from malformed
            // category data is printed and leaves the remaining tiles as they were.
            if (models != null && models.size() == 5) {
                try {
                    holeder.tv_model_1.setText(models.get(0).getName());
                    holeder.tv_model_2.setText(models.get(1).getName());
                    holeder.tv_model_3.setText(models.get(2).getName());
                    holeder.tv_model_4.setText(models.get(3).getName());
                    holeder.tv_model_5.setText(models.get(4).getName());
                    loadModelImage(0, 0, holeder.iv_1_1);
                    loadModelImage(0, 1, holeder.iv_1_2);
                    loadModelImage(1, 0, holeder.iv_2_1);
                    loadModelImage(1, 1, holeder.iv_2_2);
                    loadModelImage(2, 0, holeder.iv_3_1);
                    loadModelImage(2, 1, holeder.iv_3_2);
                    loadModelImage(3, 0, holeder.iv_4);
                    loadModelImage(4, 0, holeder.iv_5);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // A fresh pager adapter is built from secondKillBeans on every header bind, and the
            // strip is shown only once data exists.
            if(secondKillBeans!=null){
                holeder.ll_second_kill.setVisibility(View.VISIBLE);
                item_view_pager.setAdapter(new HomeItemPagerAdapter(secondKillBeans,context));
            }
        }

        if (viewHolder instanceof RecommendItemViewHoleder) {
            RecommendItemViewHoleder recommendItemViewHoleder = (RecommendItemViewHoleder) viewHolder;
            // The header occupies position 0, so recommend index is position minus 1.
            if (recommends != null && recommends.size() > 0) {
                ImageUtils.loadImage(recommends.get(i - 1).getItem_main_img(), recommendItemViewHoleder.iv_p, 100, 100);
                recommendItemViewHoleder.title.setText(recommends.get(i - 1).getGoods_short_title());
                recommendItemViewHoleder.discounted_price.setText(recommends.get(i - 1).getVoucher_price());
                recommendItemViewHoleder.original_price.setText("￥" + recommends.get(i - 1).getOrig_price());
                recommendItemViewHoleder.discount_price.setText(recommends.get(i - 1).getCoupon() + "元");
                recommendItemViewHoleder.spare_price.setText(recommends.get(i - 1).getBrokerage());
                recommendItemViewHoleder.sold_number.setText(recommends.get(i - 1).getEffect_sales());
            }
        }

        if (viewHolder instanceof ListItemViewHoleder) {
            ListItemViewHoleder listItemViewHolder = (ListItemViewHoleder) viewHolder;
            // Card index subtracts the header, the recommends and the title row: with two
            // recommends, position 4 maps to listBean index 0.
            NewProductBean.Data productBean = listBean.get(i - recommends.size() - 2);
            listItemViewHolder.tv_title.setText(productBean.getGoods_short_title());
            ImageUtils.loadImage(productBean.getItem_main_img(), listItemViewHolder.image, 100, 100);
            listItemViewHolder.original_price.setText("原价 ￥ " + productBean.getOrig_price());
            listItemViewHolder.sales_volume.setText(productBean.getEffect_sales());
            listItemViewHolder.discounted_price.setText(productBean.getVoucher_price());
            listItemViewHolder.discount_price.setText(productBean.getCoupon_price());

                // Commission is the proportion, as a percent, times the voucher price: proportion
                // 20 and price 15.5 give 20 × 15.5 / 100 = 3.10 with two decimals. If either field
                // fails to parse, the text is blanked.
                try {
                    float commissionPro = Float.parseFloat(productBean.getCommission_proportion());
                    float vPrice = Float.parseFloat(productBean.getVoucher_price());
                    DecimalFormat df = new DecimalFormat("0.00");
                    listItemViewHolder.spare_price.setText("" + df.format(commissionPro * vPrice / 100f));
                } catch (NumberFormatException e) {
                    listItemViewHolder.spare_price.setText("");
                    e.printStackTrace();
                }
        }

    }

    /**
     * The 2 counts the header and the title row, so both appear even when there are no products.
     */
    @Override
    public int getItemCount() {
        return recommends.size() + 2 + listBean.size();
    }


    /**
     * Product card row: tapping the share area opens sharing, and tapping anywhere else opens the
     * detail page for the same product.
     */
    private class ListItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout share_layout;
        SimpleDraweeView image;
        TextView tv_title;
        TextView original_price;
        TextView sales_volume;
        TextView discounted_price;
        TextView discount_price;
        TextView spare_price;
        TextView tv_buy;

        public ListItemViewHoleder(View itemView) {
            super(itemView);
            share_layout = (LinearLayout) itemView.findViewById(R.id.share_layout);
            // In this feed the card shows its share area and hides the buy button.
            share_layout.setVisibility(View.VISIBLE);
            tv_buy = (TextView) itemView.findViewById(R.id.tv_buy);
            tv_buy.setVisibility(View.GONE);
            tv_title = (TextView) itemView.findViewById(R.id.title);
            original_price = (TextView) itemView.findViewById(R.id.original_price);
            // Original price is drawn struck through, since the discounted price is shown beside
            // it.
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            sales_volume = (TextView) itemView.findViewById(R.id.sales_volume);
            discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            discount_price = (TextView) itemView.findViewById(R.id.discount_price);
            spare_price = (TextView) itemView.findViewById(R.id.spare_price);
            image = (SimpleDraweeView) itemView.findViewById(R.id.image);

            itemView.setOnClickListener(this);
            share_layout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.share_layout) {
                // Same offset as in binding; the range check drops taps where getAdapterPosition
                // returns NO_POSITION (-1) or the list has shrunk.
                int index = getAdapterPosition() - recommends.size() - 2;
                if (index >= 0 && index < listBean.size()) {
                    JumpUtils.jumpToShare(context, listBean.get(index).getId());
                }
            } else {

                // An out-of-range index here is caught and printed, so the tap does nothing.
                try {
                    NewProductBean.Data productBean = listBean.get(getAdapterPosition()
                            - recommends.size() - 2);
                        JumpUtils.jumpToDetail(context, productBean.getId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Recommend row: opens sharing or detail for recommends at adapter position minus 1.
     */
    private class RecommendItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView title;
        TextView discounted_price;
        TextView original_price;
        TextView discount_price;
        TextView spare_price;
        TextView sold_number;
        SimpleDraweeView iv_p;
        LinearLayout share_layout;

        public RecommendItemViewHoleder(View itemView) {
            super(itemView);
            iv_p = (SimpleDraweeView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            discounted_price = (TextView) itemView.findViewById(R.id.discounted_price);
            original_price = (TextView) itemView.findViewById(R.id.original_price);
            original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            discount_price = (TextView) itemView.findViewById(R.id.discount_price);
            spare_price = (TextView) itemView.findViewById(R.id.spare_price);
            sold_number = (TextView) itemView.findViewById(R.id.sold_number);
            share_layout = (LinearLayout) itemView.findViewById(R.id.share_layout);

            share_layout.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.share_layout) {
                // Uses the same minus-1 offset as onBindViewHolder for recommend rows.
                JumpUtils.jumpToShare(context, recommends.get(getAdapterPosition() - 1).getId());
            } else {
                JumpUtils.jumpToDetail(context, recommends.get(getAdapterPosition() - 1).getId());
            }
        }
    }

    /**
     * Single section-title row placed between the recommends and the product cards.
     */
    private class TitleItemViewHoleder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_title;

        public TitleItemViewHoleder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.title);
            // Fixed heading text; tapping the row opens item list type 0 with the same title that
            // the tab_jrsx tab uses.
            tv_title.setText("实时上新");
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            JumpUtils.jumpToItemList(context, 0, "今日上新");
        }
    }


}
