/*
 * Runs the about screen. onCreate shows the installed version name, wires the back arrow and four
 * rows to this activity's onClick, and shows a red dot when NetworkMonitor reports an update state
 * other than 0. onClick then shares the app through the NetworkMonitor for the first row and opens
 * pages built from ServerUrls for the other three.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormemex.zsq.common.AppInfo;
import com.lormemex.zsq.common.LoginListener;
import com.lormemex.zsq.common.NetworkMonitor;
import com.lormemex.zsq.common.ServerUrls;
import com.lormemex.zsq.common.VersionHelper;

public class Banben extends okActivity implements View.OnClickListener {

    NetworkMonitor updater;
    AppInfo feedback;
    LoginListener listener = new LoginAdapter(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuye_app);
        ViewUtils.applyStatusBar(Banben.this, new View[]{findViewById(R.id.chenjin)});
        new ViewUtils(this);
        ((TextView)findViewById(R.id.text)).setTextSize(1,20);
        ImageView fanhui = (ImageView) findViewById(R.id.fanhui);
        fanhui.setColorFilter(Color.BLACK);
        fanhui.setOnClickListener(new BanbenBackListener(this));
        findViewById(R.id.view1).setOnClickListener(this);
        findViewById(R.id.view2).setOnClickListener(this);
        findViewById(R.id.view3).setOnClickListener(this);
        findViewById(R.id.view4).setOnClickListener(this);
        // getVersionInfo returns an array whose first element is shown as the version name.
        String []  ver=VersionHelper.getVersionInfo(this,getPackageName());
        String verName=ver[0];
        ((TextView)findViewById(R.id.banben)).setText("当前版本："+verName);
      // Kept in a field because onClick uses it to share the app; it receives the LoginAdapter
      // listener created at field setup.
      updater =new NetworkMonitor(this,listener);
       feedback=new AppInfo(this);

        TextView dian2 = (TextView) findViewById(R.id.textyuan);

        // Read through a static method when onCreate runs, so the dot reflects the state at that
        // moment; 0 leaves the dot text unchanged.
        int huoqu= NetworkMonitor.getUpdateState();

        if(huoqu!=0){
            dian2.setText(Html.fromHtml("<small><font color=\"#ff0000\">●</font><small/>"));

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.view1:
                // The share text comes from the app_biaoshi string resource.
                updater.shareApp(getResources().getString(R.string.app_biaoshi));
                break;

            case R.id.view2:
// 常见问题
                Intent faqIntent = new Intent(Banben.this, Guanyuwomen.class);
                faqIntent.putExtra("biaoti", "常见问题");
                faqIntent.putExtra("url", ServerUrls.getFaqUrl());
                startActivity(faqIntent);
                break;

            case R.id.view3:
                // This row and view4 both open Liulanqi with a URL, zulian set to 1 and an empty
                // title; only the URL source differs.
                Intent privacyIntent = new Intent(Banben.this, Liulanqi.class);
                privacyIntent.putExtra("url", ServerUrls.getPromoUrl());
                privacyIntent.putExtra("zulian", 1);
                privacyIntent.putExtra("biaoti", "");
                startActivity(privacyIntent);
                break;

            case R.id.view4:
                Intent agreementIntent = new Intent(Banben.this, Liulanqi.class);
                agreementIntent.putExtra("url", ServerUrls.getRankUrl());
                agreementIntent.putExtra("zulian", 1);
                agreementIntent.putExtra("biaoti", "");
                startActivity(agreementIntent);
                break;

            default:
                break;
        }
    }
}
