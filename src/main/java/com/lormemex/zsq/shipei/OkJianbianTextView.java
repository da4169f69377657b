package com.lormemex.zsq.shipei;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text drawn in a left-to-right gradient between two colours. */
public class OkJianbianTextView extends TextView {
    int startColor, endColor;
    boolean gradient;

    public OkJianbianTextView(Context context) {
        super(context);
    }

    public OkJianbianTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        gradient = true;
        setTextColor(startColor);
        applyGradient(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    void applyGradient(int width) {
        if (gradient && width > 0) {
            getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            invalidate();
        }
    }
}
