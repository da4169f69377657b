package com.ralsatra.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.MyArticleBean;

/**
 * One of the user's articles in full.
 */
public class MyArticleDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setBackAndTitle("文章详情");
        MyArticleBean.Data article = (MyArticleBean.Data) getIntent().getSerializableExtra("articleData");
        ((TextView) findViewById(R.id.tv_title)).setText(article.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(article.getTime_create());
        ((TextView) findViewById(R.id.tv_content)).setText(article.getCopywriting());
    }
}
