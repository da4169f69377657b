package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.ImageUtils;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.UserUtils;

/**
 * 个人资料: avatar, nickname and Alipay account, each opening its editor.
 */
public class PersonInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_name;
    private TextView tv_zfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        setBackAndTitle("个人资料");
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_zfb = (TextView) findViewById(R.id.tv_zfb);
        findViewById(R.id.name_layout).setOnClickListener(this);
        findViewById(R.id.zfb_layout).setOnClickListener(this);
        findViewById(R.id.account_layout).setOnClickListener(this);
        UserBean.Data user = UserUtils.getUserInfo();
        if (user != null) {
            ImageUtils.loadImage(user.getAvatar(), (SimpleDraweeView) findViewById(R.id.avatar), 50, 50);
            tv_name.setText(user.getUser_nicename());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserBean.Data user = UserUtils.getUserInfo();
        if (user != null) {
            tv_zfb.setText(user.getAplipay());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name_layout:
                startActivityForResult(new Intent(context, EditNameActivity.class), 0);
                break;
            case R.id.zfb_layout:
                JumpUtils.jumpTo(context, EditZFBActivity.class);
                break;
            case R.id.account_layout:
                JumpUtils.jumpTo(context, UserAccountActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && data != null) {
            String name = data.getStringExtra("name");
            tv_name.setText(name);
            UserBean.Data user = UserUtils.getUserInfo();
            if (user != null) {
                user.setUser_nicename(name);
                UserUtils.saveUserInfo(user);
            }
        }
    }
}
