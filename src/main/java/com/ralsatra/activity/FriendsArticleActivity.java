package com.ralsatra.activity;

import android.os.Bundle;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.fragment.FriendArticleFragment;

/**
 * 好友圈: the community's articles.
 */
public class FriendsArticleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        setBackAndTitle("好友圈");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, FriendArticleFragment.newInstance(0)).commit();
        }
    }
}
