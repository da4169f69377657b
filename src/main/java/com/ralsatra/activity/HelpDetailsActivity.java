package com.ralsatra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;


/**
 * A help entry in full.
 */
public class HelpDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setBackAndTitle("帮助详情");
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_time)).setText(getIntent().getStringExtra("time"));
        ((TextView) findViewById(R.id.tv_content)).setText(getIntent().getStringExtra("content"));
    }
}
