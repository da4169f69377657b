package com.ralsatra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;


/**
 * Anchor PID settings: the server offers none in this version.
 */
public class SetAliPidActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setBackAndTitle("主播PID设置");
        ((TextView) findViewById(R.id.tv_content)).setText("暂未开放");
    }
}
