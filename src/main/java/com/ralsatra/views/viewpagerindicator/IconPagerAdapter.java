/*
 * Adapter contract that gives a page count and an icon resource id for each page index.
 */
package com.ralsatra.views.viewpagerindicator;

public interface IconPagerAdapter {
    int getCount();
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    public int getIconResId(int index);
}
