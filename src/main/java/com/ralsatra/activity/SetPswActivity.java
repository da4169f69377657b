/*
 * Collects a new password twice for the phone number passed in the launching intent and sends both
 * to the server's password-recovery endpoint, closing the screen when the server reports success.
 * The mobile extra is read in onCreate and used later, when the submit frame is tapped.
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

import java.util.HashMap;

public class SetPswActivity extends BaseActivity implements View.OnClickListener {

    private EditText register_psw_a, register_psw_b;
    private FrameLayout post;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_psw);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        register_psw_a = (EditText) findViewById(R.id.register_psw_a);
        register_psw_b = (EditText) findViewById(R.id.register_psw_b);
        post = (FrameLayout) findViewById(R.id.set_layout);
        post.setOnClickListener(this);
        // Read once here; next() puts whatever value it holds into the request under "phone".
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void onClick(View view) {
        // A tap with either field empty does nothing. The two entries are not compared here; both
        // are sent, as pwd and pwds.
        if (!TextUtils.isEmpty(register_psw_a.getText().toString()) && !TextUtils.isEmpty(register_psw_b.getText().toString())) {
            next(register_psw_a.getText().toString(), register_psw_b.getText().toString());
        }
    }
    private void next(String psw, String psws) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("pwd", psw);
        params.put("pwds", psws);
        // Status 1 means success: the activity finishes and the server's message is shown as a
        // toast. Any other status keeps the screen open and shows the message. Network errors
        // reach an empty listener, so nothing is shown for them here.
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST,
                Api.HOST + "/Api/Login/find_passwords", BaseBean.class,
                params, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                if (response.getStatus() == 1) {
                    finish();
                    ToastUtils.showToast(context, response.getMsg());
                }else{
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));

    }
}
