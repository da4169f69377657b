/*
 * An item with an icon, a title and an info line whose values come from XML attributes. Each
 * instance also creates its own PopupDialog helper and makes the whole item clickable through a
 * separate listener object.
 */
package com.shop.keshi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

public class Okzhuau2 extends LinearLayout {
    public ImageView image;         // 图片视图
    public TextView titleText;       // 标题文本
    public TextView infoText;        // 信息文本
    String titleString = "";         // 标题内容
    String infoString = "";          // 信息内容
    int backgroundRes;               // 图片资源ID
    com.lormemex.zsq.duihua.PopupDialog helper;    // 辅助类实例

    public Okzhuau2(Context context) {
        this(context, null);
    }

    public Okzhuau2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 加载布局文件
        LayoutInflater.from(context).inflate(R.layout.ok_xinleibie_list2, this);

        // 初始化视图组件
        image = (ImageView) findViewById(R.id.img);
        titleText = (TextView) findViewById(R.id.biaoti);
        infoText = (TextView) findViewById(R.id.xinxi);

        // 读取自定义属性
        if (attrs != null) {
            // attrs is null when the one-argument constructor is used, and the views then keep the
            // layout's own content.
            readAttributes(context, attrs);
        }

        // 初始化辅助类
        helper = new com.lormemex.zsq.duihua.PopupDialog(getContext());

        // 设置点击监听
        setOnClickListener(new SortTouchListener(this));
    }

    /**
     * 读取自定义属性
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        // Must run after the views are found, since it writes to them. Index 0 is the icon, with
        // ico_index_gj as the default; indexes 1 and 2 are read as strings. The array is recycled
        // once all three values are copied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.okzhuanniu);

        // 获取属性值
        backgroundRes = typedArray.getResourceId(0, R.drawable.ico_index_gj);
        titleString = typedArray.getString(1);
        infoString = typedArray.getString(2);

        typedArray.recycle();

        // 应用属性值
        image.setBackgroundResource(backgroundRes);
        titleText.setText(titleString);
        infoText.setText(infoString);
    }
}
