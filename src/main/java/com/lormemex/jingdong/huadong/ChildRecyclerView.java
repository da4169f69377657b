/*
 * Inner vertical list of a nested-scroll pair. It remembers the velocity of its own successful
 * upward flings. When flingParent runs while the list is at its top, that velocity is turned into
 * a distance with FlingCalculator, the enclosing ParentRecyclerView's totalDy is subtracted, and
 * the parent is flung with the rest. A touch down clears the remembered velocity, so a new gesture
 * never inherits an old fling.
 */
package com.lormemex.jingdong.huadong;

import android.content.Context;
import com.common.util.DensityUtil;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Field;

public class ChildRecyclerView extends RecyclerView {
    private double flingBase = 0.0d;
    private FlingCalculator flingCalculator;
    private int pendingFling = 0;
    public ChildRecyclerView(Context context) {
        super(context);
        this.flingCalculator = new FlingCalculator(context);
        init();
    }

    public ChildRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ChildRecyclerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        this.flingCalculator = new FlingCalculator(context);
        init();
    }

    void init() {
        // Velocity needed to travel four screen heights, computed once per instance.
        this.flingBase = this.flingCalculator.getVelocityByDistance((double)(DensityUtil.getScreenHeight() * 4));
        this.scrollMode = 2;
        this.addScrollListener();
    }

    private void addScrollListener() {
        this.addOnScrollListener(new ChildScrollListener(this));
    }

    // Hands the remaining upward fling over to the parent once this list has reached its top.
    final void flingParent() {
        // The parent is looked up again on every call rather than cached at construction, so the
        // result follows the current view hierarchy.
        this.parentRecycler = this.findParentRecycler();
        if (this.parentRecycler != null) {
            if (this.isAtTop().booleanValue()) {
                if (this.pendingFling != 0) {
                    // Example: if pendingFling converts to d = 1200 px and the parent's totalDy is
                    // -300, then 1200 > 300 and the parent is flung with the velocity for 1200 +
                    // (-300) = 900 px. The velocity is negated so the parent moves toward its top.
                    double d = this.flingCalculator.getDistanceByVelocity(this.pendingFling);
                    if (d > Math.abs(this.parentRecycler.getTotalDy())) {
                        this.parentRecycler.fling(0, -this.flingCalculator.getVelocityByDistance(d + (double)this.parentRecycler.getTotalDy()));
                    }
                    // Both counters are cleared even when the remaining distance is too small to
                    // fling, so one fling is handed over at most once.
                    this.parentRecycler.setTotalDy(0);
                    this.pendingFling = 0;
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN, so a new touch cancels any pending hand-over.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.pendingFling = 0;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    // Reads View.mAttachInfo reflectively to tell whether the view is attached to a window.
    public boolean isAttached(View view) {
        boolean bl = false;
        try {
            // If the field lookup or read throws, the exception is only printed and false is
            // returned, which makes fling refuse to run.
            Field field = View.class.getDeclaredField("mAttachInfo");
            field.setAccessible(true);
            Object object = field.get(view);
            bl = object != null;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return bl;
    }

    @Override
    public boolean fling(int n, int n2) {
        boolean bl = false;
        // A detached list refuses the fling and leaves pendingFling as it was.
        if (!this.isAttached(this)) {
            return false;
        }
        bl = super.fling(n, n2);
        // Only successful upward flings (negative y velocity) are remembered. A downward or
        // refused fling resets the pending velocity to 0.
        if (bl && n2 < 0) {
            this.isFlinging = true;
            this.pendingFling = n2;
        } else {
            this.pendingFling = 0;
        }
        return bl;
    }

    public Boolean isAtTop() {
        return this.canScrollVertically(-1) ? Boolean.valueOf(false) : Boolean.valueOf(true);
    }

    private ParentRecyclerView findParentRecycler() {
        ViewParent viewParent = this.getParent();
        // Walks up the ancestors and returns the nearest ParentRecyclerView, or null if the top of
        // the hierarchy is reached first.
        while (viewParent != null && !(viewParent instanceof ParentRecyclerView)) {
            viewParent = viewParent.getParent();
        }
        if (!(viewParent instanceof ParentRecyclerView)) {
            viewParent = null;
        }
        return (ParentRecyclerView)viewParent;
    }

    int scrollDistance = 0;
    int scrollMode;
    /**
     * Filled by flingParent on each call.
     */
    ParentRecyclerView parentRecycler = null;
    Boolean isFlinging = Boolean.valueOf(false);
}
