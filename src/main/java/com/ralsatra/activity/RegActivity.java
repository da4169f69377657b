/*
 * Registers a user by phone number. One button POSTs the typed phone to request a verification
 * code. Another checks that phone, code, password and repeated password are all non-empty, then
 * POSTs all four to the register endpoint. On status 1 the activity returns result code 1 with the
 * phone and password as the "phone" and "psw" extras and finishes; any other status shows the
 * server's message. Network errors cause no visible reaction in either request.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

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

public class RegActivity extends BaseActivity implements View.OnClickListener {

    private EditText mRegisterUserEdit;
    private EditText mRegisterCodeEdit;
    private TextView mVerificationCodeText;
    private FrameLayout mVerificationCode;
    private EditText mRegisterPwdEdit;
    private EditText mRegisterRepwdEdit;
    private FrameLayout mRegisterLayout;

    private boolean isPosting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mRegisterUserEdit = (EditText) findViewById(R.id.register_user_edit);
        mRegisterCodeEdit = (EditText) findViewById(R.id.register_code_edit);
        mVerificationCodeText = (TextView) findViewById(R.id.verification_code_text);
        mVerificationCode = (FrameLayout) findViewById(R.id.verification_code);
        mRegisterPwdEdit = (EditText) findViewById(R.id.register_pwd_edit);
        mRegisterRepwdEdit = (EditText) findViewById(R.id.register_repwd_edit);
        mRegisterLayout = (FrameLayout) findViewById(R.id.register_layout);

        mVerificationCode.setOnClickListener(this);
        mRegisterLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.verification_code:
                // The code request only checks that something was typed; the phone format is left
                // to the server.
                if (TextUtils.isEmpty(mRegisterUserEdit.getText().toString())){
                    ToastUtils.showToast(context, "输入手机号");
                    return;
                }
                getCode();
                break;
            case R.id.register_layout:
                attemptRegister();
                break;
        }
    }

    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(mRegisterUserEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mRegisterPwdEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mRegisterCodeEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mRegisterRepwdEdit.getWindowToken(), 0);
    }

    private void getCode() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", mRegisterUserEdit.getText().toString());
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/Login/send_register_verifycode", BaseBean.class, hashMap, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Only status 1 counts as the code being sent; any other status shows the msg
                // field from the response.
                if (baseBean.getStatus() == 1){
                    ToastUtils.showToast(context, "验证码发送成功");
                }else {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, context, true));
    }

    /**
     * 尝试注册，如果验证未通过，则会报ERROR提示信息
     */
    private void attemptRegister() {
        // Fields are checked in order and only the first empty one gets an error, so a form with
        // an empty code and an empty password marks just the code field. Text is not trimmed, so
        // spaces count as input. The two passwords are not compared here; both are sent to the
        // server.
        if ("".equals(mRegisterUserEdit.getText().toString())) {
            mRegisterUserEdit.setError("手机号不能为空!");
        } else if ("".equals(mRegisterCodeEdit.getText().toString())) {
            mRegisterCodeEdit.setError("验证码不能为空!");
        } else if ("".equals(mRegisterPwdEdit.getText().toString())) {
            mRegisterPwdEdit.setError("密码不能为空!");
        } else if ("".equals(mRegisterRepwdEdit.getText().toString())) {
            mRegisterRepwdEdit.setError("密码不能为空!");
        } else {
            register();
        }
    }

    private void register() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Form values are read again at send time, so they match what passed attemptRegister.
        hashMap.put("phone", mRegisterUserEdit.getText().toString());
        hashMap.put("code", mRegisterCodeEdit.getText().toString());
        hashMap.put("pwd", mRegisterPwdEdit.getText().toString());
        hashMap.put("confirmpasswd", mRegisterRepwdEdit.getText().toString());
        hashMap.put("ip", "1.1.1.1");
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/Login/phpone_register.html", BaseBean.class, hashMap, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getStatus() == 1){
                    ToastUtils.showToast(context, "注册成功");
                    // The caller receives the phone and password as they stand in the fields when
                    // the response arrives, under result code 1.
                    Intent intent = new Intent();
                    intent.putExtra("phone", mRegisterUserEdit.getText().toString());
                    intent.putExtra("psw", mRegisterPwdEdit.getText().toString());
                    setResult(1, intent);
                    finish();
                }else {
                    ToastUtils.showToast(context, baseBean.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, context, true));
    }
}
