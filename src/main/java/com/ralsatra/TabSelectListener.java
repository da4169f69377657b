package com.ralsatra;

import android.support.v7.app.AppCompatActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Tab strip of a paged screen: the pager moves to the chosen tab and that tab's page loads.
 * 购物车查券 loads its cart, favourites or footprint list; 今日折上折 its category page. On a
 * screen with a single page (验货精选) the strip has already moved the pager and there is
 * nothing more to load.
 */
public class TabSelectListener implements OnTabSelectListener {
    Gouwuchacj cart;
    Activityjrzsz jrzsz;

    public TabSelectListener(Gouwuchacj host) {
        this.cart = host;
    }

    public TabSelectListener(Activityjrzsz host) {
        this.jrzsz = host;
    }

    public TabSelectListener(AppCompatActivity host) {
    }

    public void onTabSelect(int position) {
        if (cart != null) {
            cart.viewPager.setCurrentItem(position);
            cart.tabIndex = position;
            if (position == 0) {
                cart.cartView.load();
            } else if (position == 1) {
                cart.favoriteView.load();
            } else {
                cart.footprintView.load();
            }
        } else if (jrzsz != null) {
            jrzsz.viewPager.setCurrentItem(position);
            jrzsz.pageIndex = position;
            jrzsz.products.get(position).load();
        }
    }

    public void onTabReselect(int position) {
    }
}
