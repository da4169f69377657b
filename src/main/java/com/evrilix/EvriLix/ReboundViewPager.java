/*
 * Wraps a ViewPager in ReboundContainer with horizontal overscroll, telling the container when the
 * pager sits on its first or last page so the matching edge can rebound.
 */
package com.evrilix.EvriLix;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class ReboundViewPager
        extends ReboundContainer
{
    public ReboundViewPager(Context paramContext)
    {
        this(paramContext, null);
    }

    public ReboundViewPager(Context paramContext, AttributeSet paramAttributeSet)
    {
        this(paramContext, paramAttributeSet, 0);
    }

    public ReboundViewPager(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
    {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    protected View createOverscrollView()
    {
        return createViewPager();
    }

    @Override
    protected boolean isAtStart()
    {
        // Without an adapter neither edge counts as reached.
        ViewPager localViewPager = (ViewPager)getOverscrollView();
        if (localViewPager.getAdapter() != null) {
            return localViewPager.getCurrentItem() == 0;
        }
        return false;
    }

    @Override
    protected boolean isAtEnd()
    {
        ViewPager localViewPager = (ViewPager)getOverscrollView();
        PagerAdapter localPagerAdapter = localViewPager.getAdapter();
        // With four pages the end is item 3; an empty adapter never reports an end.
        if ((localPagerAdapter != null) && (localPagerAdapter.getCount() > 0)) {
            return localViewPager.getCurrentItem() == localPagerAdapter.getCount() - 1;
        }
        return false;
    }

    @Override
    protected ReboundContainer.OverscrollDirection getOverscrollDirection()
    {
        return ReboundContainer.OverscrollDirection.Horizontal;
    }

    /**
     * Subclasses can override this to supply a customized pager, which createOverscrollView
     * returns.
     */
    protected ViewPager createViewPager()
    {
        return new ViewPager(getContext());
    }
}
