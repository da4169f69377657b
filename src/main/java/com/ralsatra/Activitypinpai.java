/*
 * Shows the "品牌特卖" screen. onCreate styles the header, creates a BrandView and hides that view's
 * own header so only the activity title shows. It then adds the view full size to rizhi and wires
 * the back arrow.
 */
package com.ralsatra;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.xfb.BrandView;

public class Activitypinpai extends okActivity {
    BrandView brandView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingdong_list);
        TextView tv= findViewById(R.id.text);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "BigYoungBoldGB.TTF"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        ViewUtils.applyStatusBar(Activitypinpai.this, new View[]{findViewById(R.id.chenjin)});
        tv.setTextColor(Color.BLACK);
        tv.setText("品牌特卖");
        brandView = new BrandView(this);
// header is read right after construction and before the view is attached, so BrandView must set
// it in its constructor or this line throws.
brandView.header.setVisibility(View.GONE);

        LinearLayout rootView = (LinearLayout) findViewById(R.id.rizhi);
        // -1 for both sizes is MATCH_PARENT, so the brand list fills rizhi.
        rootView.addView(brandView, -1, -1);
        ImageView yuyin = (ImageView) findViewById(R.id.houtui);
        yuyin.setColorFilter(ContextCompat.getColor(this,R.color.fenggezhuse2));
        findViewById(R.id.houtui).setOnClickListener(new PinpaiBackListener(this));
    }
}
