/*
 * List row view that inflates a row layout with an icon, title, divider line, tag and subtitle.
 * Its state sits in public fields, filled from XML attributes by the three-argument constructor or
 * left at defaults, and updateViews pushes that state onto the child views, loading the icon
 * through Universal Image Loader only when its URL has changed.
 */
package com.im.keshi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.application;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Liebiat extends LinearLayout{
    public Liebiat(Context context) {
        super(context);
        this.context = context;
        initViews();
        updateViews();
    }
    public Liebiat(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextView titleView;
    public TextView subtitleView;
    public TextView lineView;
    public TextView tagView;

    public boolean showLine = false;
    public String imageUrl = "drawable://2130837882";
    public String text = "";
    public String hint = "";
    ImageView iconView;

    Context context;
    public Liebiat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.liebiaot);
        // Indices follow the liebiaot styleable: 0 is the text, 1 the image URL, 2 the line flag.
        showLine = a.getBoolean(2, false);
        // Without the attribute the default image stays.
        imageUrl = a.hasValue(1) ? a.getString(1) : imageUrl;
        text = a.getString(0);
        a.recycle();
        updateViews();

    }

    public void initViews() {
        LayoutInflater.from(context).inflate(
                R.layout.ok_im_liebiao_putong2, this,
                true);
        lineView = (TextView)findViewById(R.id.lie_xian);
        iconView = (ImageView)findViewById(R.id.lie_img);
        titleView = (TextView)findViewById(R.id.lie_text);
        tagView = (TextView)findViewById(R.id.ding_text);
        subtitleView = (TextView)findViewById(R.id.xioaxishu);
    }

    public void updateViews() {
        if(showLine) {
            lineView.setVisibility(VISIBLE);
        } else {
            lineView.setVisibility(GONE);
        }
        // The icon's tag remembers the last URL loaded; setting it to an empty string first keeps
        // toString from failing, and calling updateViews twice with the same URL loads the image
        // only once.
        if(iconView.getTag()==null){
            iconView.setTag("");
        }
        if(!iconView.getTag().toString().equals(imageUrl))
        {
            if(imageUrl.startsWith("drawable")){
                ImageLoader.getInstance().displayImage(imageUrl, iconView);
            } else {
                ImageLoader.getInstance().displayImage(imageUrl, iconView, application.getImageOptions(R.drawable.ic_launcher));
            }
        }

        iconView.setTag(imageUrl);
        titleView.setText(text);
    }
}
