package com.ralsatra.activity;

import android.os.Bundle;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.fragment.OrderListFragment;

/**
 * 订单明细: the user's commission orders by status.
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setBackAndTitle("订单明细");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, OrderListFragment.newInstance(2)).commit();
        }
    }
}
