/*
 * Withdrawal request screen: the user types an amount and taps the post button. The amount is sent
 * with the stored user key to the draw_money endpoint through the shared Volley queue. A status of
 * 1 shows a success toast, any other status shows the server's message, and network errors show
 * nothing.
 */
package com.ralsatra.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

/**
 * 申请提现页面
 */
public class PutForwardActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout post;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_forward);
        // 初始化
        setActionBarUpEnable();

        // 左上角回退
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //进行页面的初始化
        post = (FrameLayout) findViewById(R.id.post_layout);
        // The amount is sent as typed, with no numeric check here, so the server decides whether
        // the value is valid.
        editText = (EditText) findViewById(R.id.et_money);
        post.setOnClickListener(this);
    }

    private void apply(String money) {


        HashMap<String, String> hashMap = new HashMap<>();
        // Both fields go as form strings: the user key under "key" and the typed amount under
        // "money".
        hashMap.put("key", UserUtils.getUserKey());
        hashMap.put("money", money);
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/statement/draw_money", BaseBean.class, hashMap,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        // The screen stays open after success, so another tap sends another
                        // request.
                        if (response.getStatus() == 1) {
                            ToastUtils.showToast(context, "申请成功！");
                        } else {
                            ToastUtils.showToast(context, response.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, context, true));
    }

    @Override
    public void onClick(View v) {
        // An empty field sends nothing and shows no message. Any non-empty text, even whitespace,
        // is submitted.
        String moeny = editText.getText().toString();
        if (!TextUtils.isEmpty(moeny)) apply(moeny);
    }
}
