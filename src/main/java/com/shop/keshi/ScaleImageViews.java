/*
 * An ImageView that, while autoScale is true, sizes itself to the drawable's aspect ratio. With a
 * width limit it keeps the width and derives the height; otherwise it keeps the height and derives
 * the width. With autoScale false it stretches with FIT_XY and measures normally. Setting a bitmap
 * or drawable tells an optional listener whether the image is now empty.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 重载ImageView，按比例适应控件长宽
 */
public class ScaleImageViews extends ImageView {
    public boolean autoScale = true; // 自动缩放
    /**
     * Kept between measure passes: when both modes are UNSPECIFIED neither branch sets it, so the
     * previous choice (false at first) stays.
     */
    private boolean cropToFit = false;
    private ImageChangeListener imageChangeListener; // 图片改变监听

    public ScaleImageViews(Context context) {
        super(context);
        initScaleType();
    }

    public ScaleImageViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public ScaleImageViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScaleType();
    }

    private void initScaleType() {
        // The default until onMeasure replaces it; the height-driven branch never sets a scale
        // type, so it keeps whichever was set last.
        setScaleType(ScaleType.CENTER_INSIDE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (imageChangeListener != null) {
            imageChangeListener.onImageChanged(bm == null);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (imageChangeListener != null) {
            imageChangeListener.onImageChanged(drawable == null);
        }
    }

    @Override
    public void setImageResource(int resId) {
        // Unlike the bitmap and drawable setters, no listener call is made here.
        super.setImageResource(resId);

    }

    /**
     * 获取图片改变监听
     */
    public ImageChangeListener getImageChangeListener() {
        return imageChangeListener;
    }

    /**
     * 设置图片改变监听
     */
    public void setImageChangeListener(ImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取测量模式
        if (autoScale == true) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            // 获取测量值
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // 判断是否需要裁剪
            if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
                cropToFit = true;
            } else if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
                cropToFit = false;
            }

            // 根据图片原始尺寸计算缩放后的尺寸
            if (getDrawable() == null || getDrawable().getIntrinsicWidth() == 0) {
                // 如果没有图片或图片尺寸为0，使用默认测量
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else if (cropToFit) {
                // 宽度匹配模式，按比例计算另一边
                int imageWidth = getDrawable().getIntrinsicWidth();
                int imageHeight = getDrawable().getIntrinsicHeight();

                // 高图和宽图都是宽度不变，按比例计算高度: with a 100x200 image and a width of 300
                // the view measures 300x600, with a 200x100 image 300x150.
                int newWidth = widthSize;
                int newHeight = widthSize * imageHeight / imageWidth;
                setScaleType(ScaleType.CENTER_CROP);
                setMeasuredDimension(newWidth, newHeight);
            } else {
                // 减去外层布局的上下内边距
                int parentPadding = 0;
                // The grandparent must be a RelativeLayout, since it is cast without a check.
                if (getParent() != null && getParent().getParent() != null) {
                    parentPadding = ((RelativeLayout) getParent().getParent()).getPaddingTop() + ((RelativeLayout) getParent().getParent()).getPaddingBottom();
                }
                int imageWidth = getDrawable().getIntrinsicWidth();
                int imageHeight = getDrawable().getIntrinsicHeight();
                // The width uses the full heightSize while the height has the padding removed: a
                // 200x100 image with heightSize 300 and padding 20 measures 600x280.
                int newWidth = imageWidth * (heightSize) / imageHeight;
                int newHeight = heightSize - parentPadding;
                setMeasuredDimension(newWidth, newHeight);
            }
        } else {
            // With autoScale off, the image fills the default measured size and ignores its ratio.
            setScaleType(ScaleType.FIT_XY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 图片改变监听接口
     */
    public interface ImageChangeListener {
        /**
         * isEmpty is true when the new bitmap or drawable is null.
         */
        void onImageChanged(boolean isEmpty);
    }
}
