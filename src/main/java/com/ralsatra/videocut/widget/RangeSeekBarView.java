package com.ralsatra.videocut.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsatra.videocut.interfaces.RangeSeekBarListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The trimmer's range bar: thumb 0 marks the start and thumb 1 the end, each as a percentage of the bar;
 * dragging the nearer thumb tells the listeners.
 */
public class RangeSeekBarView extends View {

    private final float[] values = {0, 100};
    private final List<RangeSeekBarListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint();
    private final float thumbWidth;
    private int current = -1;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbWidth = 12 * getResources().getDisplayMetrics().density;
    }

    public void addOnRangeSeekBarListener(RangeSeekBarListener listener) {
        listeners.add(listener);
        for (int i = 0; i < values.length; i++) {
            listener.onCreate(this, i, values[i]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float value = Math.max(0, Math.min(100, event.getX() * 100 / getWidth()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = value <= values[0] || Math.abs(value - values[0]) < Math.abs(value - values[1]) ? 0 : 1;
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeekStart(this, current, values[current]);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                values[current] = current == 0 ? Math.min(value, values[1]) : Math.max(value, values[0]);
                invalidate();
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeek(this, current, values[current]);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (RangeSeekBarListener listener : listeners) {
                    listener.onSeekStop(this, current, values[current]);
                }
                current = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = values[0] * getWidth() / 100, right = values[1] * getWidth() / 100;
        paint.setColor(0xFFCCCCCC);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(0xFFFF8A65);
        canvas.drawRect(left, 0, right, getHeight(), paint);
        paint.setColor(0xFF424242);
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), paint);
        canvas.drawRect(right - thumbWidth, 0, right, getHeight(), paint);
    }
}
