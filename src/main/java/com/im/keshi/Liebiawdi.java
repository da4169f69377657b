/*
 * Row view holding a title and a view whose background shows an icon resource. Icon, text and
 * color come from field defaults, from the liebiaodi XML attributes, or from the four-argument
 * constructor, and updateViews applies them to the inflated children.
 */
package com.im.keshi;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;

public class Liebiawdi extends LinearLayout{

    public Liebiawdi(Context context) {
        super(context);
        this.context = context;
        initViews();
        updateViews();
    }

    public Liebiawdi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are inflated before the fields change and updateViews runs after, so the passed
     * icon, text and color are what shows.
     */
    public Liebiawdi(Context context_, int defaultIconRes_, String text_, int textColor_){
        super(context_);
        context = context_;
        initViews();
        defaultIconRes = defaultIconRes_;
        text = text_;
        textColor = textColor_;
        updateViews();
    }
    TextView titleView;
    TextView subtitleView;
    TextView backgroundView;

    public int defaultIconRes = R.mipmap.moren_tou;
    public String text = "";
    public int textColor = Color.parseColor("#999999");

    Context context;
    public Liebiawdi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.liebiaodi);

        // Index 0 is the text, 1 the icon resource, 2 the color; the defaults match the field
        // initializers, and an absent text leaves null.
        defaultIconRes = a.getResourceId(1, R.mipmap.moren_tou);
        text = a.getString(0);
        textColor = a.getColor(2, Color.parseColor("#999999"));
        a.recycle();
        updateViews();
    }

    public void initViews() {
        LayoutInflater.from(context).inflate(
                R.layout.ok_im_liebiao_di, this,
                true);
        backgroundView = (TextView)findViewById(R.id.lie_di_img);
        titleView = (TextView)findViewById(R.id.lie_di_text);
        subtitleView = (TextView)findViewById(R.id.xioaxishu);
    }

    public void updateViews() {
        backgroundView.setBackgroundResource(defaultIconRes);
        titleView.setText(text);
        titleView.setTextColor(textColor);
    }
}
