/*
 * Fills the view with one color whose top or bottom edge is a curved arc instead of a straight
 * line. The constructor reads arc depth, color and direction from XML attributes. onMeasure stores
 * the size, and onDraw uses it to paint a rectangle plus a quadratic Bézier cap in the same color.
 */
package com.shop.keshi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralsatra.R;

/**
 * 上弧形或者下弧形的背景视图
 */

public class ArcView extends View {

    /**
     * Set by onMeasure only when its spec is EXACTLY. Otherwise it keeps its last value, starting
     * at 0, and that value is what gets measured and drawn.
     */
    private int width;
    private int height;
    private int arcHeight;
    private Paint paint;
    private int bgColor;
    private Context context;
    boolean bulgeUp = true; //true:上弧形，false:下弧形

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typearray = context.obtainStyledAttributes(attrs, R.styleable.ArcView);
        // Read by position in the ArcView styleable: arc depth in pixels (default 0), color
        // (default white), then the direction flag (default true).
        arcHeight = typearray.getDimensionPixelSize(0, 0);
        bgColor = typearray.getColor(1, Color.WHITE);
        bulgeUp = typearray.getBoolean(2, true);
        typearray.recycle();
        this.context = context;
        paint = new Paint();
    }

    public void setBgColor(int color) {
        bgColor = color;
        // Requests a redraw so onDraw picks up the new color.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        if (bulgeUp) {
            Rect rect = new Rect(0, arcHeight, width, height);
            canvas.drawRect(rect, paint);
            Path path = new Path();
            path.moveTo(0, arcHeight);
            //以二阶贝塞尔曲线画出弧形
            path.quadTo(width / 2, -1 * arcHeight, width, arcHeight);
            canvas.drawPath(path, paint);
        } else {
            Rect rect = new Rect(0, 0, width, height - arcHeight);
            canvas.drawRect(rect, paint);

            Path path = new Path();
            path.moveTo(0, height - arcHeight);
            //以二阶贝塞尔曲线画出弧形
            path.quadTo(width / 2, height, width, height - arcHeight);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //得到控件的宽高
        int wsize = MeasureSpec.getSize(widthMeasureSpec);
        int wmode = MeasureSpec.getMode(widthMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);
        int hmode = MeasureSpec.getMode(heightMeasureSpec);

        if (wmode == MeasureSpec.EXACTLY) {
            width = wsize;
        }
        if (hmode == MeasureSpec.EXACTLY) {
            height = hSize;
        }
        setMeasuredDimension(width, height);
    }
}
