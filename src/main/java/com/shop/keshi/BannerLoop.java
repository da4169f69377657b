package com.shop.keshi;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;

/** Turns the home page's banner to its next image every three seconds until stopped. */
public class BannerLoop implements Runnable {
    static final long INTERVAL = 3000L;
    final Handler handler = new Handler(Looper.getMainLooper());
    final ViewPager pager;

    public BannerLoop(ViewPager pager) {
        this.pager = pager;
    }

    public void start() {
        stop();
        handler.postDelayed(this, INTERVAL);
    }

    public void stop() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        if (count > 1) {
            pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
        }
        handler.postDelayed(this, INTERVAL);
    }
}
