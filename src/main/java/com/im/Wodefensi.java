/*
 * Screen reusing the shoucang layout: it applies the status bar handling to the chenjin view, sets
 * the title to a fixed caption, closes when the back icon is tapped, and keeps the root container
 * in a field.
 */
package com.im;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.ViewUtils;

public class Wodefensi extends AppCompatActivity {
    TextView biaoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, findViewById(R.id.chenjin));

        biaoti = (TextView) findViewById(R.id.biaoti);
        biaoti.setText("我邀请的");
        ((ImageView) findViewById(R.id.houtui)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        root = (LinearLayout) findViewById(R.id.root);
    }

    LinearLayout root;


}
