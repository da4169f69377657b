/*
 * ViewPager that decides between its child views and itself who handles a drag. A child's request
 * to block interception is only recorded, not passed up. While such a request stands, each move is
 * compared with the down point, and the pager decides itself whether to forward the block to
 * ViewPager. Up or cancel clears the record, so each gesture starts with the pager free to
 * intercept.
 */
package com.ralsatra.views;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ralsatra.utils.DisplayUtil;

public class DecoratorViewPager extends ViewPager {

    private ViewGroup parent;
    Context context;

    public DecoratorViewPager(Context context) {
        super(context);
        this.context = context;
    }

    public DecoratorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Must be set before a move that follows a child request, because that move reads the 10 dip
     * threshold through this parent's context.
     */
    public void setNestedpParent(ViewGroup parent) {
        this.parent = parent;
    }

    private float x, y;


    private static final int INVALID_POINTER = -1;
    /**
     * Pointer id captured on down; moves look up coordinates by this id, not by index 0.
     */
    private int mActiveDispatchPointerId = INVALID_POINTER;

    private float mInitialDisPatchDownX;
    private float mInitialDisPatchDownY;

    private boolean hasRequestDisallowIntercept = false;


    /**
     * Stores the child's wish instead of calling super, so the real decision waits for the next
     * move in dispatchTouchEvent.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        hasRequestDisallowIntercept = disallowIntercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mActiveDispatchPointerId = MotionEventCompat.getPointerId(ev, 0);
                float tempX = getMotionEventX(ev, mActiveDispatchPointerId);
                float tempY = getMotionEventY(ev, mActiveDispatchPointerId);
                if (tempX != INVALID_POINTER) {
                    mInitialDisPatchDownX = tempX;
                }
                if (tempY != INVALID_POINTER) {
                    mInitialDisPatchDownY = tempY;
                }
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if(hasRequestDisallowIntercept) {
                    float moveX = getMotionEventX(ev, mActiveDispatchPointerId);
                    float moveY = getMotionEventY(ev, mActiveDispatchPointerId);
                    // A pointer id missing from this event makes findPointerIndex negative and the
                    // helpers return -1, and the pager is then left free to intercept.
                    if (mInitialDisPatchDownX == INVALID_POINTER || moveX == INVALID_POINTER
                            || mInitialDisPatchDownY == INVALID_POINTER || moveY == INVALID_POINTER) {
                        super.requestDisallowInterceptTouchEvent(false);
                    } else {
                        // The child keeps the gesture only when the horizontal drag is over 10 dip
                        // and more than 0.7 times the vertical drag. With dx 40 and dy 50, 40 >
                        // 35, so the child keeps it. With dy 60, 40 < 42, so the pager may take
                        // it.
                        float xDiff = Math.abs(moveX - mInitialDisPatchDownX);
                        float yDiff = Math.abs(moveY - mInitialDisPatchDownY);

                        //对children view,垂直方向和水平方向均进行滑动处理
                        if (xDiff > DisplayUtil.dip2px(parent.getContext(),10) && xDiff > yDiff * 0.7f) {
                            super.requestDisallowInterceptTouchEvent(true);
                        } else {
                            super.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Because the record is cleared here, a child must ask again in every new
                    // gesture.
                    hasRequestDisallowIntercept = false;
                }
                break;
            }
        }

        return super.dispatchTouchEvent(ev);

    }

    private float getMotionEventY(MotionEvent ev, int activePointerId) {
        int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getY(ev, index);
    }

    private float getMotionEventX(MotionEvent ev, int activePointerId) {
        int index = MotionEventCompat.findPointerIndex(ev, activePointerId);
        if (index < 0) {
            return -1;
        }
        return MotionEventCompat.getX(ev, index);
    }

}
