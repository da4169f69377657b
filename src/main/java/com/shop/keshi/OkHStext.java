/*
 * A two-line text item that inflates its layout into itself, exposes the title and info TextViews
 * for callers to fill, and can switch both texts between a red highlight and plain black.
 */
package com.shop.keshi;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

public class OkHStext extends LinearLayout {
    public TextView titleText;   // 标题文本
    public TextView infoText;    // 信息文本

    public OkHStext(Context context) {
        this(context, null);
    }

    public OkHStext(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The two-argument inflate attaches the layout to this view, which is why findViewById
        // below finds the children.
        LayoutInflater.from(context).inflate(R.layout.list_h_shuang_text, this);

        // 初始化视图组件
        infoText = (TextView) findViewById(R.id.h_xinxi);      // 信息文本
        titleText = (TextView) findViewById(R.id.h_biaoti);    // 标题文本
    }

    /**
     * 设置高亮状态
     * @param isHighlighted true: 设置为红色高亮文本; false: 恢复默认黑色文本
     */
    public void set状态(boolean isHighlighted) {
        // Both texts always change colour together.
        if (isHighlighted) {
            // 高亮状态：设置两个文本框为红色
            titleText.setTextColor(Color.parseColor("#EE4359"));
            infoText.setTextColor(Color.parseColor("#EE4359"));
        } else {
            // 正常状态：恢复默认黑色
            titleText.setTextColor(Color.BLACK);
            infoText.setTextColor(Color.BLACK);
        }
    }
}
