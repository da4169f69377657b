/*
 * Outer vertical list of the nested pair, mirroring ChildRecyclerView. It remembers the velocity
 * of successful downward flings. When flingChildOnRelease runs at the bottom of the list, it turns
 * that velocity into a distance, subtracts totalDy and flings the current child found through
 * NestedAdapter with the remainder. While a finger drags with the list at its bottom, onTouchEvent
 * forwards each move's delta straight to that child with scrollBy. The child reads totalDy and
 * resets it through setTotalDy when it hands an upward fling back.
 */
package com.lormemex.jingdong.huadong;

import android.content.Context;
import com.common.util.DensityUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ParentRecyclerView extends RecyclerView {
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean bl = false;
        // On ACTION_DOWN the pending velocity is cleared and any running scroll is stopped, so a
        // touch catches a moving list.
        if (motionEvent != null && motionEvent.getAction() == 0) {
            this.pendingFlingVelocity = 0;
            this.stopScroll();
        }
        // Any event other than ACTION_MOVE (action 2), or a null event, clears lastTouchY.
        // onTouchEvent then takes the next event's Y as a fresh baseline, with 0 acting as the
        // unset marker.
        if (motionEvent == null || motionEvent.getAction() != 2) {
            this.lastTouchY = 0.0f;
        }
        // Exceptions from the superclass dispatch are printed and swallowed, and the event is then
        // reported as unhandled.
        try {
            bl = super.dispatchTouchEvent(motionEvent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return bl;
    }

    // Passes the rest of a downward fling on to the current child list once this list is at its bottom.
    final void flingChildOnRelease() {
        // canScrollDown returns true when the list can no longer scroll down, meaning it is at its
        // bottom.
        if (this.canScrollDown()) {
            if (this.pendingFlingVelocity != 0) {
                // Example: if the velocity converts to d = 1500 px and totalDy is 400, the child
                // is flung with the velocity for 1100 px. If d is 400 or less, nothing is passed
                // on.
                double d = this.flingCalculator.getDistanceByVelocity(this.pendingFlingVelocity);
                if (d > (double)this.totalDy) {
                    this.flingChild(this.flingCalculator.getVelocityByDistance(d - (double)this.totalDy));
                }
            }
        }
        // Both values are cleared on every call, even when the list is not at its bottom.
        this.totalDy = 0;
        this.pendingFlingVelocity = 0;
    }

    private void flingChild(int n) {
        ChildRecyclerView childRecyclerView = this.findChildRecycler();
        if (childRecyclerView != null) {
            // The child's fling override only remembers negative velocities, so this positive
            // fling resets the child's pendingFling to 0.
            childRecyclerView.fling(0, n);
        }
    }

    public final int getTotalDy() {
        return this.totalDy;
    }

    private boolean canScrollDown() {
        return this.canScrollVertically(1) ? false : true;
    }

    /**
     * Returns a child only when the adapter is a NestedAdapter, taking the current child from its
     * category holder. Any other adapter yields null.
     */
    final ChildRecyclerView findChildRecycler() {
        ChildRecyclerView childRecyclerView;
        block3: {
            RecyclerView.Adapter adapter = this.getAdapter();
            NestedAdapter nestedAdapter = null;
            if (adapter instanceof NestedAdapter) {
                nestedAdapter = (NestedAdapter)adapter;
            }
            if (nestedAdapter != null) {
                childRecyclerView = nestedAdapter.getCategoryHolder().getCurrentChildRecyclerView();
                break block3;
            }
            childRecyclerView = null;
        }
        return childRecyclerView;
    }

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ParentRecyclerView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        init();
    }

    void init() {
        this.flingCalculator = new FlingCalculator(this.getContext());
        this.flingBase = this.flingCalculator.getVelocityByDistance((double)(DensityUtil.getScreenHeight() * 4));
        this.flingBase = this.flingCalculator.getVelocityByDistance((double)(DensityUtil.getScreenHeight() * 4));
        // The listener is handed this list, giving it access to the package-level fields such as
        // totalDy and hasFling.
        this.addOnScrollListener(new ParentScrollListener(this));
    }

    public void setupLayoutManager() {
        // Constructors do not call this, so the layout manager must be installed by calling
        // setupLayoutManager explicitly. Orientation 1 is vertical.
        LinearLayoutManager nestedLayoutManager = new NestedLayoutManager(this, this.getContext());
        nestedLayoutManager.setOrientation(1);
        this.setLayoutManager(nestedLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean bl = false;
        if (this.lastTouchY == 0.0f) {
            this.lastTouchY = motionEvent.getY();
        }
        // Example: with lastTouchY 500 and an event at Y 440, n = 60 and the child scrolls 60 px
        // down. super.onTouchEvent still runs afterwards for the same event.
        if (this.canScrollDown()) {
            ChildRecyclerView childRecyclerView = this.findChildRecycler();
            if (childRecyclerView != null) {
                int n = (int)(this.lastTouchY - motionEvent.getY());
                if (n != 0) {
                    childRecyclerView.scrollBy(0, n);
                }
            }
        }
        // Updated before the superclass call, so the next move's delta is measured from this
        // event.
        this.lastTouchY = motionEvent.getY();
        try {
            bl = super.onTouchEvent(motionEvent);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        return bl;
    }

    @Override
    public boolean fling(int n, int n2) {
        boolean bl = super.fling(n, n2);
        // Only positive (downward) successful flings are kept for flingChildOnRelease. Everything
        // else clears the value.
        if (bl && n2 > 0) {
            this.hasFling = true;
            this.pendingFlingVelocity = n2;
        } else {
            this.pendingFlingVelocity = 0;
        }
        return bl;
    }

    public final void setTotalDy(int n) {
        this.totalDy = n;
    }
    private int flingBase;
    private FlingCalculator flingCalculator;
    private float lastTouchY = 0.0f;
    private int pendingFlingVelocity;
    /**
     * Package-visible so that outside code can maintain it directly as well as through setTotalDy.
     */
    int totalDy = 0;
    boolean hasFling = false;
}
