/*
 * ViewPager that stops its parent from intercepting horizontal swipes but hands vertical drags
 * back to it. A touch that never made a decisive drag becomes a click. The down point is stored in
 * start and compared on every move. hasMoved records whether any move so far was decisive.
 */
package com.ralsatra.views;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HeaderViewPager extends ViewPager {

    private PointF start = new PointF();
    private boolean hasMoved = false;


    public HeaderViewPager(Context context) {
        super(context);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start.set(event.getX(), event.getY());
                this.getParent().requestDisallowInterceptTouchEvent(true);
                hasMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                this.getParent().requestDisallowInterceptTouchEvent(true);
                // One axis wins when its distance beats the other by more than 5 px. From dx 3 and
                // dy 12 the margin is 9, so the parent may intercept. When neither axis leads by
                // over 5 px, hasMoved keeps its earlier value.
                boolean wasMoved = hasMoved;
                hasMoved = true;
                //上下滑动时
                if (Math.abs(event.getY() - start.y) - Math.abs(event.getX() - start.x) > 5) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
                //左右滑动时
                else if (Math.abs(event.getX() - start.x) - Math.abs(event.getY() - start.y) > 5) {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    hasMoved = wasMoved;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel after no decisive move calls performClick.
                if (!hasMoved) {
                    performClick();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }


}
