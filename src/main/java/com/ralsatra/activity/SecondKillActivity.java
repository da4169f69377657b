package com.ralsatra.activity;

import android.os.Bundle;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.fragment.SecondKillFragment;

/**
 * 秒杀直播: the seckill products.
 */
public class SecondKillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setBackAndTitle("秒杀直播");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, SecondKillFragment.newInstance("")).commit();
        }
    }
}
