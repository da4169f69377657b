/*
 * Callbacks from a RangeSeekBarView for creation, dragging, drag start and drag stop, each given
 * the view, an index and that index's value.
 */
package com.ralsatra.videocut.interfaces;

import com.ralsatra.videocut.widget.RangeSeekBarView;

public interface RangeSeekBarListener {
    public abstract void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);
    public abstract void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);
    public abstract void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);
    public abstract void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
