/*
 * A SwipeRefreshLayout that stops intercepting a touch gesture once it proves mostly horizontal,
 * so a horizontally scrolling child gets the drag and no refresh starts. The down event records
 * the start point. Each move event compares the distance travelled with the system touch slop. The
 * isDragging flag keeps that decision until the gesture ends with up or cancel.
 */
package com.shop.keshi;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class VpSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startY; // 起始位置
    /**
     * The scaled touch slop in pixels from ViewConfiguration; both constructors must set it
     * because it is final.
     */
    private final int touchSlop; // 滚动最小距离
    private float startX; // 起始位置
    private boolean isDragging; // 是否正在水平拖拽

    public VpSwipeRefreshLayout(Context context) {
        super(context);

        // 获取滚动距离常量阈值
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取滚动距离常量阈值
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY(); // 记录起始位置
                startX = ev.getX(); // 记录起始位置
                isDragging = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:

                if (!isDragging) {

                    // 当前位置
                    float offsetY = ev.getY();
                    float offsetX = ev.getX();

                    // 获取水平和竖直方向的滚动距离
                    float xDistance = Math.abs(offsetX - startX);
                    float yDistance = Math.abs(offsetY - startY);

                    // 判断是否为水平拖动
                    if (xDistance > touchSlop && xDistance > yDistance) { // 水平滚动距离大于阈值
                        isDragging = true; // 标志正在拖拽
                        // 水平拖动时不拦截,交给子View处理
                        return false;
                    }
                }
                else { // 已经在水平拖动，不拦截
                    // Once a gesture is horizontal, each later move skips super, so the refresh
                    // cannot begin mid-swipe; the flag is cleared only on down, up or cancel.
                    return false;
                }
        }

        // 默认事件走原来的逻辑
        return super.onInterceptTouchEvent(ev);
    }
}
