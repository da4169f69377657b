/*
 * Shows one page per list entry, each page holding up to two product cards from a single bean in a
 * ViewPager. instantiateItem inflates a page, fills the first card from the bean's plain getters
 * and the second card from its "1"-suffixed getters, then adds the page to the container and
 * returns it as the page key. destroyItem removes that same view, and isViewFromObject matches by
 * identity. The list and Context passed to the constructor are held as-is and read again when a
 * page is built or clicked.
 */
package com.ralsatra.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.bean.HomeSecondKillBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HomeItemPagerAdapter extends PagerAdapter {
    /**
     * The caller's list is kept by reference rather than copied, so later changes to it show up
     * the next time a page is built or clicked.
     */
    private ArrayList<HomeSecondKillBean> secondKillBeans;
    private Context context;
    public HomeItemPagerAdapter(ArrayList<HomeSecondKillBean> secondKillBeans, Context context) {
        this.secondKillBeans = secondKillBeans;
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never reached with a null list.
        return secondKillBeans != null ? secondKillBeans.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with a null root, so the root's layout_* attributes are not applied; the view
        // joins the container only through container.addView at the end.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_recommend_2, null);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView title1 = (TextView) view.findViewById(R.id.title2);
        SimpleDraweeView iv_p = (SimpleDraweeView) view.findViewById(R.id.image);
        SimpleDraweeView iv_p1 = (SimpleDraweeView) view.findViewById(R.id.image2);
        CardView ll_layout = (CardView) view.findViewById(R.id.ll_layout);
        CardView ll_layout1 = (CardView) view.findViewById(R.id.ll_layout1);
        TextView discounted_price = (TextView) view.findViewById(R.id.discounted_price);
        TextView original_price = (TextView) view.findViewById(R.id.original_price);
        // Draws the original price struck through, next to the discounted price.
        original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView discount_price = (TextView) view.findViewById(R.id.discount_price);
        TextView spare_price = (TextView) view.findViewById(R.id.spare_price);
        TextView sold_number = (TextView) view.findViewById(R.id.sold_number);
        LinearLayout share_layout = (LinearLayout) view.findViewById(R.id.share_layout);

        //第二个item
        TextView discounted_price1 = (TextView) view.findViewById(R.id.discounted_price2);
        TextView original_price1 = (TextView) view.findViewById(R.id.original_price2);
        original_price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        TextView discount_price1 = (TextView) view.findViewById(R.id.discount_price2);
        TextView spare_price1 = (TextView) view.findViewById(R.id.spare_price2);
        TextView sold_number1 = (TextView) view.findViewById(R.id.sold_number2);
        LinearLayout share_layout1 = (LinearLayout) view.findViewById(R.id.share_layout2);
        //图片
        ImageUtils.loadImage(secondKillBeans.get(position).getItem_main_img(), iv_p, 100, 100);
        title.setText(secondKillBeans.get(position).getGoods_short_title());
        discounted_price.setText(secondKillBeans.get(position).getVoucher_price());//卷后价
        original_price.setText("￥" + secondKillBeans.get(position).getOrig_price());
        discount_price.setText(secondKillBeans.get(position).getCoupon() + "元");
        sold_number.setText(secondKillBeans.get(position).getEffect_sales());
        //第二个
        if (!TextUtils.isEmpty(secondKillBeans.get(position).getGoods_short_title1())) {
            ll_layout1.setVisibility(View.VISIBLE);
            title1.setText(secondKillBeans.get(position).getGoods_short_title1());
            ImageUtils.loadImage(secondKillBeans.get(position).getItem_main_img1(), iv_p1, 100, 100);
            discounted_price1.setText(secondKillBeans.get(position).getVoucher_price1());//卷后价
            original_price1.setText("￥" + secondKillBeans.get(position).getOrig_price1());
            discount_price1.setText(secondKillBeans.get(position).getCoupon1() + "元");
            sold_number1.setText(secondKillBeans.get(position).getEffect_sales1());


            try {
                // Spare price is commission percent times voucher price over 100, e.g. commission
                // "20" and price "15.5" give 20 * 15.5 / 100 = 3.1, shown as "3.10".
                float commission = Float.parseFloat(secondKillBeans.get(position).getCommission_proportion1());
                float price = Float.parseFloat(secondKillBeans.get(position).getVoucher_price1());
                DecimalFormat df = new DecimalFormat("0.00");
                spare_price1.setText(df.format(commission * price / 100) + "");
            } catch (Exception e) {
                // A parse failure leaves spare_price1 with whatever text the layout gives it.
                e.printStackTrace();
            }
        } else {
            // INVISIBLE rather than GONE keeps the second card's space in the page layout.
            ll_layout1.setVisibility(View.INVISIBLE);
        }

        // Same formula as the second card; any failure, such as a null or non-numeric string, is
        // caught and leaves spare_price untouched.
        try {
            float commission = Float.parseFloat(secondKillBeans.get(position).getCommission_proportion());
            float price = Float.parseFloat(secondKillBeans.get(position).getVoucher_price());
            DecimalFormat df = new DecimalFormat("0.00");
            spare_price.setText(df.format(commission * price / 100) + "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //分享
        share_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured as final, so each click reads the bean at that index from
                // the current list when the click happens.
                JumpUtils.jumpToShare(context, secondKillBeans.get(position).getId());
            }
        });
        share_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpToShare(context, secondKillBeans.get(position).getId1());
            }
        });
        //详情
        ll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpToDetail(context, secondKillBeans.get(position).getId());
            }
        });
        //第二个详情
        ll_layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUtils.jumpToDetail(context, secondKillBeans.get(position).getId1());
            }
        });

        // The page must be in the container before it is returned; destroyItem relies on the
        // returned object being this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
