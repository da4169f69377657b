/*
 * Clips the image to a rounded rectangle by drawing, after the image, a view-sized bitmap of the
 * shape with a DST_IN paint. onLayout derives the corner radius, rebuilds the shapes and caches
 * that bitmap. onDraw can first paint a frame of fillColor between the outer edge and an inset
 * inner shape, then applies the mask. With the default shapeType 2, the radius becomes half the
 * shorter side, giving a circle or stadium.
 */
package com.tellelor.hengxiahuadong;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.common.util.DensityUtil;

import java.util.Arrays;

public class ShapeImageView extends ImageView {
    /**
     * 1 keeps the 10dp radius set in init, 2 derives the radius from the size in onLayout, and any
     * other value draws the image unclipped.
     */
    private int shapeType = 2;
    private int fillColor = 0x26000000;

    private float radius = 0F;

    private Bitmap maskBitmap;
    private Bitmap shapeBitmap;

    private Paint maskPaint;
    private Paint fillPaint;
    private Shape shape;
    private Shape innerShape;
    private float borderWidth = 0F;

    public ShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    public ShapeImageView(Context context) {
        this(context, null);
        init(null);
    }

    public ShapeImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        // A hardware layer gives the view its own offscreen buffer, so the DST_IN mask blends with
        // the view's own pixels rather than with what lies behind it.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        // 默认圆角为10
        radius = DensityUtil.dp2px(10);

        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setFilterBitmap(true);
        maskPaint.setColor(0xFF000000);
        // DST_IN keeps already drawn pixels only where the shape is painted, so drawing a view-sized
        // bitmap of the shape last trims the image to it.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillColor);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && shapeType == 2) {
            // For example, 200 by 120 gives radius 60 and fully rounded ends, while a 100 square
            // gives 50, a circle.
            radius = Math.min(getWidth(), getHeight()) / 2F;
        }
        // Shapes are rebuilt on every changed layout so radius changes from relayout reach them.
        if (shape == null || changed) {
            // The eight values are the x and y radius of each of the four corners, all set to
            // radius.
            float radii[] = new float[8];
            Arrays.fill(radii, radius);
            shape = new RoundRectShape(radii , null, null);
            innerShape = new RoundRectShape(radii , null, null);
        }
        shape.resize(getWidth(), getHeight());
        // Bitmap.createBitmap throws for a zero width or height, so the mask waits until the view
        // has a real size.
        if ((changed || shapeBitmap == null) && getWidth() > 0 && getHeight() > 0) {
            shapeBitmap = createShapeBitmap(getWidth(), getHeight());
        }
        // For example, 100 by 100 with borderWidth 4 gives a 92 by 92 inner shape, which onDraw
        // translates by 4 so it sits centred.
        if (borderWidth > 0F) {
            this.maskBitmap = createMaskBitmap(getWidth(),getHeight());
            innerShape.resize(getWidth() - borderWidth * 2,getHeight() - borderWidth * 2);
        }

    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0F && innerShape != null && maskBitmap != null) {
            // In a separate layer the full fill is drawn, then DST_OUT cuts the inner shape out of
            // it, leaving a frame one borderWidth thick that the later mask trims to the outer
            // shape.
            int count = canvas.saveLayer(0F,0F,getWidth(),getHeight(),null, Canvas.ALL_SAVE_FLAG);
            canvas.drawBitmap(maskBitmap,0F,0F,fillPaint);
            canvas.translate(borderWidth,borderWidth);
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            innerShape.draw(canvas,fillPaint);
            // fillPaint is shared, so the xfermode must be cleared here, or the next frame's fill
            // draw would erase instead of paint.
            fillPaint.setXfermode(null);
            canvas.restoreToCount(count);
        }
        switch (shapeType) {
            case 1:
            case 2:
                if (shapeBitmap != null) {
                    try {
                        canvas.drawBitmap(shapeBitmap, 0F, 0F, this.maskPaint);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a view-sized bitmap with the shape opaque and everything outside it transparent.
     */
    private Bitmap createShapeBitmap(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        shape.draw(canvas, paint);
        return bitmap;
    }

    /**
     * Unlike the shape bitmap, this fills the whole rectangle with fillColor; the frame shape
     * comes from the DST_OUT cut in onDraw.
     */
    private Bitmap createMaskBitmap(int with , int height) {
        Bitmap bitmap = Bitmap.createBitmap(with,height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(fillColor);
        canvas.drawRect(new RectF(0,0,with,height),paint);
        return bitmap;
    }

}
