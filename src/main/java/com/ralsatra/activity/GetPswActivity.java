/*
 * Runs the first step of password recovery: the user enters a mobile number, asks the server to
 * send a verification code, then submits the number and code. Both buttons share onClick, which
 * switches on the view id and does nothing if a required field is empty. A success from
 * find_password opens SetPswActivity with the number as the "mobile" extra and closes this screen.
 * Other server replies are shown as toasts, and network errors are ignored.
 */
package com.ralsatra.activity;

import android.content.Intent;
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

public class GetPswActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout verification_code;
    private FrameLayout post;
    private EditText et_mobile;
    private EditText et_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_psw);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_mobile = (EditText) findViewById(R.id.register_user_edit);
        et_code = (EditText) findViewById(R.id.register_code_edit);
        post = (FrameLayout) findViewById(R.id.next_layout);
        post.setOnClickListener(this);
        verification_code = (FrameLayout) findViewById(R.id.verification_code);
        verification_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only verification_code and next_layout are registered, so any other id falls through
        // with no action.
        switch (view.getId()) {
            case R.id.verification_code:
                // A code is requested whenever a number is present, with no format check and no
                // wait between taps, so each tap sends a new request.
                if (!TextUtils.isEmpty(et_mobile.getText().toString())) {
                    code(et_mobile.getText().toString());
                }
                break;
            case R.id.next_layout:
                // Both the number and the code must be non-empty before anything is sent.
                if (!TextUtils.isEmpty(et_mobile.getText().toString()) && !TextUtils.isEmpty(et_code.getText().toString())) {
                    next(et_mobile.getText().toString(), et_code.getText().toString());
                }
                break;
        }
    }

    private void code(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/Login/sendverifycode", BaseBean.class, map,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean responseInfo) {
                        // The server message is shown as a toast whatever the status.
                        ToastUtils.showToast(context, responseInfo.getMsg());
                        if (responseInfo.getStatus() == 1) {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }

    /**
     * mobile is final because the anonymous listener reads it when the reply arrives, to pass it
     * to SetPswActivity; code is only needed in the request map.
     */
    private void next(final String mobile, String code) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("code", code);
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/Login/find_password", BaseBean.class, map,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean responseInfo) {
                        if (responseInfo.getStatus() == 1) {
                            // Calling finish after starting SetPswActivity takes this screen off
                            // the back stack, so going back from the next step skips the code
                            // entry.
                            startActivity(new Intent(context, SetPswActivity.class).putExtra("mobile", mobile));
                            finish();
                        } else {
                            ToastUtils.showToast(context, responseInfo.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }
}
