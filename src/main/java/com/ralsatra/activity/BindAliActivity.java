package com.ralsatra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;


/**
 * Stand-in for binding a Taobao account (an outside sign-in service, not rebuilt).
 */
public class BindAliActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setBackAndTitle("绑定淘宝账号");
        ((TextView) findViewById(R.id.tv_content)).setText("淘宝授权服务暂不可用");
    }
}
