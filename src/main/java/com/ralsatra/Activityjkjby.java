/*
 * Shows the "9.9包邮" screen. onCreate styles the title bar, hosts a full-size BannerView inside the
 * rizhi container and wires the back arrow. startBanner and stopBanner forward to that view, so
 * they only work after onCreate has created it.
 */
package com.ralsatra;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.BannerView;

public class Activityjkjby extends okActivity {
    BannerView bannerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingdong_list);
        TextView tv= findViewById(R.id.text);
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "BigYoungBoldGB.TTF"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
        ViewUtils.applyStatusBar(Activityjkjby.this, new View[]{findViewById(R.id.chenjin)});
        tv.setTextColor(Color.BLACK);
        tv.setText("9.9包邮");
        bannerView = new BannerView(Activityjkjby.this);
        LinearLayout rootView = (LinearLayout) findViewById(R.id.rizhi);
        // Passing -1 for both width and height is MATCH_PARENT, so the banner fills the rizhi
        // LinearLayout.
        rootView.addView(bannerView, -1, -1);
        ImageView yuyin = (ImageView) findViewById(R.id.houtui);
        yuyin.setColorFilter(Color.BLACK);
        findViewById(R.id.houtui).setOnClickListener(new BackClickListener(this));
    }
    /**
     * Public hook that nothing in this class calls; bannerView stays null until onCreate runs, so
     * calling it earlier throws.
     */
    public void startBanner() {
        bannerView.start();
    }

    public void stopBanner() {
        bannerView.stop();
    }
}
