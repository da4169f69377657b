package com.ralsatra;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shop.keshi.PintuanView;
import com.umeng.analytics.MobclickAgent;

public class Pintuan extends okActivity {

    TextView titleView;
    LinearLayout rootLayout;
    PintuanView contentView;

    String sessionKey = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(sessionKey);

    }
    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(sessionKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sessionKey = "Shenjiage"+ ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(sessionKey,this);

        setContentView(R.layout.shoucang);

        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});


        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        titleView.setText("拼团");


        ImageView houtui = (ImageView) findViewById(R.id.houtui);
        houtui.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        houtui.setOnClickListener(new PintuanBackListener(this));

        rootLayout = (LinearLayout) findViewById(R.id.root);



        contentView = new PintuanView(this);


        rootLayout.addView(contentView, -1,-1);

        contentView.load();


    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Feileimingxi"); //友盟页面统计-记录页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Feileimingxi");
        MobclickAgent.onPause(this);

    }


}
