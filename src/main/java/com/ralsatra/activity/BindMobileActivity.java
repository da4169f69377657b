package com.ralsatra.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

/**
 * Binds a QQ or Taobao sign-in ({@code openId}, {@code sanType}) to a mobile number checked by SMS, then signs in.
 */
public class BindMobileActivity extends BaseActivity implements View.OnClickListener {

    private EditText phone;
    private EditText code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_psw);
        setBackAndTitle("绑定手机号");
        phone = (EditText) findViewById(R.id.register_user_edit);
        code = (EditText) findViewById(R.id.register_code_edit);
        findViewById(R.id.verification_code).setOnClickListener(this);
        findViewById(R.id.next_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(phone.getText().toString())) {
            ToastUtils.showToast(context, "输入手机号");
        } else if (view.getId() == R.id.verification_code) {
            getCode();
        } else if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtils.showToast(context, "输入验证码");
        } else {
            bind();
        }
    }

    private void getCode() {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone.getText().toString());
        queue.add(new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Login/sendverifycode", BaseBean.class, params,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        ToastUtils.showToast(context, response.getStatus() == 1 ? "验证码发送成功" : response.getMsg());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, context, true));
    }

    private void bind() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_login_ip", "1.1.1.1");
        params.put("openid", getIntent().getStringExtra("openId"));
        params.put("user_san_type", getIntent().getStringExtra("sanType"));
        params.put("phone", phone.getText().toString());
        params.put("code", code.getText().toString());
        queue.add(new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Login/third_party_login.html", UserBean.class, params,
                new Response.Listener<UserBean>() {
                    @Override
                    public void onResponse(UserBean response) {
                        if (response.getStatus() == 1 && response.getData() != null && !TextUtils.isEmpty(response.getData().getKey())) {
                            ToastUtils.showToast(context, "登录成功！");
                            UserUtils.setUserLogin(true);
                            UserUtils.saveUserInfo(response.getData());
                            finish();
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
}
