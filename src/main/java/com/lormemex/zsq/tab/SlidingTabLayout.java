package com.lormemex.zsq.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Scrollable row of text tabs that follows a ViewPager, with an indicator bar under (or over)
 * the selected tab. getChildAt(0) is the LinearLayout that holds the tabs.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private String[] titles = new String[0];
    private OnTabSelectListener listener;
    private int currentTab;
    private int indicatorColor = 0xffffffff;
    private int indicatorGravity = Gravity.BOTTOM;
    private float indicatorWidthDp = -1;
    private int textSelectColor = 0xffffffff;
    private int textUnselectColor = 0xaaffffff;
    private float tabPaddingDp = 20;
    private boolean tabSpaceEqual;
    private float textSizeSp = 14;
    private float textSelectSizeSp;
    private Typeface typeface;
    private boolean textHtml;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        this.viewPager = pager;
        this.titles = titles;
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        currentTab = pager.getCurrentItem();
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (currentTab != position) {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        updateTabs();
    }

    private void updateTabs() {
        int pad = (int) dp(tabPaddingDp);
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setPadding(pad, 0, pad, 0);
            tab.setText(textHtml ? Html.fromHtml(titles[i]) : titles[i]);
            tab.setTextColor(selected ? textSelectColor : textUnselectColor);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && textSelectSizeSp > 0 ? textSelectSizeSp : textSizeSp);
            if (typeface != null) {
                tab.setTypeface(typeface);
            }
        }
        invalidate();
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorGravity(int gravity) {
        indicatorGravity = gravity;
        invalidate();
    }

    /** In dp; negative = the tab's width. */
    public void setIndicatorWidth(float widthDp) {
        indicatorWidthDp = widthDp;
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabs();
    }

    public void setTabPadding(float paddingDp) {
        tabPaddingDp = paddingDp;
        updateTabs();
    }

    public void setTabSpaceEqual(boolean equal) {
        tabSpaceEqual = equal;
    }

    public void setTextsize(float sp) {
        textSizeSp = sp;
        updateTabs();
    }

    public void setTextSelectsize(float sp) {
        textSelectSizeSp = sp;
        updateTabs();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        updateTabs();
    }

    public void setTexthtml(boolean html) {
        textHtml = html;
        updateTabs();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float width = indicatorWidthDp < 0 ? tab.getWidth() : dp(indicatorWidthDp);
        float left = tab.getLeft() + (tab.getWidth() - width) / 2;
        float h = dp(2);
        float top = indicatorGravity == Gravity.TOP ? 0 : getHeight() - h;
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(left, top, left + width, top + h, indicatorPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabs();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
