/*
 * Shows one category list. onCreate reads a title ("biaoti") and a category key ("leibing") from
 * the launching intent and closes the screen if either is absent. Otherwise it puts the title in
 * the header, adds a full-size CategoryListView for that key under rizhi and starts its load, then
 * tints and wires the back arrow.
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

import com.shop.keshi.CategoryListView;

public class Activityjkjby2 extends okActivity {
        String biaoti = "";
        CategoryListView mianfeimag;
        String xiaolei="";


        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_jingdong_list);
                TextView tv= findViewById(R.id.text);
                tv.setTypeface(Typeface.createFromAsset(getAssets(), "BigYoungBoldGB.TTF"));
                tv.setTextColor(Color.BLACK);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,22);
                ViewUtils.applyStatusBar(Activityjkjby2.this, new View[]{findViewById(R.id.chenjin)});

                // Intent.getExtras returns null when the intent carries no extras, so that case
                // throws here and lands in the catch, which finishes the activity just as a
                // missing key does.
                try {
                        biaoti = getIntent().getExtras().getString("biaoti");
                        xiaolei = getIntent().getExtras().getString("leibing");
                        if(biaoti==null|| xiaolei==null) {
                                Activityjkjby2.this.finish();
                                // Returning right after finish keeps the rest of onCreate from
                                // building a list with a null title or key.
                                return;
                        }

                } catch (Exception e) {
                        e.printStackTrace();
                        Activityjkjby2.this.finish();
                        return;
                }

                tv.setText(""+biaoti);
                mianfeimag = new CategoryListView(this,xiaolei,true);
                LinearLayout rootView = (LinearLayout) findViewById(R.id.rizhi);
                rootView.addView(mianfeimag, -1, -1);
                // The list is attached to rizhi first and only then told to load.
                mianfeimag.load();
                ImageView yuyin = (ImageView) findViewById(R.id.houtui);
                yuyin.setColorFilter(Color.BLACK);
                findViewById(R.id.houtui).setOnClickListener(new Jkjby2BackListener(this));

        }

}
