package com.ralsatra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.MsgListBean;

/**
 * A message in full.
 */
public class MsgDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setBackAndTitle("消息详情");
        MsgListBean.Data msg = (MsgListBean.Data) getIntent().getSerializableExtra("msg");
        ((TextView) findViewById(R.id.tv_title)).setText(msg.getMessagetitle());
        ((TextView) findViewById(R.id.tv_time)).setText(msg.getAddtime());
        ((TextView) findViewById(R.id.tv_content)).setText(msg.getMessage());
    }
}
