package com.ralsatra.activity;

import android.os.Bundle;
import android.view.View;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.UserUtils;

/**
 * 设置: account security and signing out.
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setBackAndTitle("设置");
        findViewById(R.id.account_layout).setOnClickListener(this);
        findViewById(R.id.logout_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.account_layout) {
            JumpUtils.jumpToByLogin(context, UserAccountActivity.class);
        } else {
            UserUtils.cleanUser();
            finish();
        }
    }
}
