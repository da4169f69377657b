/*
 * Horizontal row of indicator images: the constructor fixes the dot size in pixels and decodes a
 * selected and a normal bitmap, and setIndicatorCount shows the first count entries of the
 * indicators list, together with their parent views, and hides the others.
 */
package com.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.util.DensityUtil;
import com.ralsatra.R;

import java.util.ArrayList;

public class EmojiIndicatorView extends LinearLayout {

    private ArrayList<ImageView> indicators;
    private Bitmap selectedBitmap;
    private Bitmap normalBitmap;
    private int dotSizePx;
    /**
     * Dot size in dp; the constructor converts it once into dotSizePx.
     */
    private int dotSize = 16;

    private Context context;
    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
        dotSizePx = DensityUtil.dp2px(dotSize);

        selectedBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.indicator_point_select);
        normalBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.indicator_point_nomal);
    }

    public void setIndicatorCount(int count) {
        // Returns without change while the list is null or the count exceeds its size, e.g. 5
        // requested with 3 stored.
        if(indicators == null || count > indicators.size()) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            if(i>=count) {
                indicators.get(i).setVisibility(GONE);
                ((View) indicators.get(i).getParent()).setVisibility(GONE);
            } else {
                indicators.get(i).setVisibility(VISIBLE);
                ((View) indicators.get(i).getParent()).setVisibility(VISIBLE);
            }
        }
    }

}
