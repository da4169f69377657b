/*
 * Draws a diagonal corner ribbon carrying one or two centered lines of text. Attributes supply
 * paddings, both texts, the band color and a bit-packed gravity. onMeasure derives a side length
 * from those sizes and makes the view a square of that side times √2. onDraw moves the origin to
 * the square's centre, rotates by ±45°, fills a band path and draws the texts along the rotated
 * axis. Each LabelText keeps its own paint and baseline, which reflect its text, size and color
 * only after updatePaint runs.
 */
package com.shop.keshi;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ralsatra.R;

public class CornerLabelView extends View {
    private static final float SQRT_2 = (float) Math.sqrt(2);

    private float edgePadding = 0;
    private float labelSpacing = 0;
    private float labelMargin = 0;
    private boolean angleLeft = true;
    private boolean topCorner = true;
    private boolean showBottomText = true;
    private int measuredSide;
    private Paint paint;

    private final LabelText topText = new LabelText();
    private final LabelText bottomText = new LabelText();

    public CornerLabelView(Context context) {
        this(context ,null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CornerLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CornerLabelView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        readAttributes(context, attrs);
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CornerLabelView);

        edgePadding = array.getDimension(0, dpToPx(10));
        labelSpacing = array.getDimension(1, dpToPx(0));
        labelMargin = array.getDimension(2, dpToPx(3));

        topText.text = array.getString(3);
        topText.textSize = array.getDimension(5, dpToPx(12));
        topText.textColor = array.getColor(4, 0xFFFFFFFF);
        topText.updatePaint();
        topText.measureText();

        bottomText.text = array.getString(6);
        bottomText.textSize = array.getDimension(8, dpToPx(8));
        bottomText.textColor = array.getColor(7, 0x66FFFFFF);
        bottomText.updatePaint();
        bottomText.measureText();

        int bandColor = array.getColor(9, 0x66000000);
        int mutGravity = array.getInteger(10, 0);
        array.recycle();

        // Gravity bits: bit 0 clear means angleLeft, bit 1 clear means topCorner, and bit 2 set
        // shows the bottom text. For example, 5 (binary 101) gives a right-leaning label at the
        // top corner with both texts shown.
        angleLeft = (mutGravity & 0x1) == 0;
        topCorner = (mutGravity & 0x2) == 0;
        showBottomText = (mutGravity & 0x4) > 0;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        paint.setAntiAlias(true);
        paint.setColor(bandColor);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The side is the stack of edge padding, spacing, margin and both text sizes; e.g. at
        // density 1 the defaults give 10+0+3+12+8 = 33, so the view is measured as a (int)(33·√2)
        // = 46 px square.
        measuredSide = (int) (edgePadding + labelSpacing + labelMargin + topText.textSize + bottomText.textSize);
        int measuredDiag = (int) (measuredSide * SQRT_2);
        setMeasuredDimension(measuredDiag, measuredDiag);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // measuredSide/√2 equals half the measured diagonal (measuredSide·√2/2), so the
        // translation puts the origin at the square's centre.
        float dist = (float) (measuredSide / SQRT_2);
        canvas.save();
        canvas.translate(dist, dist);
        int ybase = topCorner ? 1 : -1;
        int xbase = angleLeft ? 1 : -1;
        // The signs multiply: top-left and bottom-right rotate by -45°, while top-right and
        // bottom-left rotate by +45°.
        canvas.rotate(ybase * (-45 * xbase));
        canvas.drawPath(createBandPath(), paint);

        topText.drawText(canvas, labelMargin, topCorner);

        if (showBottomText) {
            // The bottom text sits farther out than the top text by the top text's size plus the
            // spacing.
            bottomText.drawText(canvas, labelMargin + labelSpacing + topText.textSize, topCorner);
        }
        canvas.restore();
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest; e.g. 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dp *density + 0.5f);
    }

    private Path createBandPath() {
        Path bandPath = new Path();
        // In the rotated frame the band's base runs from -measuredSide to +measuredSide through
        // the centre. With bottom text shown, the shape closes to a triangle whose apex is
        // measuredSide away toward the corner.
        bandPath.moveTo(-measuredSide, 0);
        bandPath.lineTo(measuredSide, 0);

        int signy = topCorner ? -1 : 1;
        if (showBottomText) {
            bandPath.lineTo(0, signy * measuredSide);
        } else {
            // Without bottom text the shape is a parallelogram: its far edge is the base shifted
            // by offset on both axes. The offset covers margin, spacing and the top text, and is
            // negative toward a top corner.
            int offset = (int) (signy * (labelSpacing + labelMargin + topText.textSize));
            bandPath.lineTo(measuredSide + offset, offset);
            bandPath.lineTo(-measuredSide + offset, offset);
        }
        bandPath.close();
        return bandPath;
    }

    static class LabelText {
        /**
         * Center alignment makes x=0 in drawText the middle of the text, which is the rotated
         * band's axis.
         */
        private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        String text = "";
        int textColor = 0xFFFFFFFF;
        float textSize = 0;
        /**
         * Half the text bounds' height, halved as an integer. It is added to the target y so the
         * text sits roughly centred on that line rather than resting on it.
         */
        private float baseline = 0;

        void updatePaint() {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
            paint.setColor(textColor);
            measureText();
        }

        void drawText(Canvas canvas, float offsety, boolean topCorner) {
            int signy = topCorner ? -1 : 1;
            // Example: top corner, textSize 12, offset 3, bounds height 10 gives y = 5 - (6 + 3) =
            // -4, i.e. just toward the corner from the axis.
            canvas.drawText(text, 0, baseline + signy * (textSize / 2 + offsety), paint);
        }

        void measureText() {
            // TypedArray.getString returns null for an absent attribute. Replacing it with an
            // empty string keeps getTextBounds and drawText working.
            if (text == null) {
                text = "";
            }
            Rect rect = new Rect();
            paint.getTextBounds(text, 0, text.length(), rect);
            baseline = rect.height() / 2;
        }
    }
}
