/*
 * Page change listener that binds to a ViewPager, optionally at a starting position, sets the
 * current item, and can be refreshed when data changes.
 */
package com.ralsatra.views.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void notifyDataSetChanged();

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);


}
