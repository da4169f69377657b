/*
 * Static page that shows the fragment_about layout with a status-bar adjustment and a back button.
 * Unlike the other pages here, it extends AppCompatActivity directly and does not register with
 * ActivityTracker.
 */
package com.ralsatra;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

public class Guanyuwomen extends AppCompatActivity {
    /**
     * 创建页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_about);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});

        ImageView backButton = (ImageView) findViewById(R.id.houtui);
        backButton.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        backButton.setOnClickListener(new GuanyuwomenBackListener(this));
    }
}
