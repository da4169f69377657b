/*
 * Signs a user in either with a phone number and password or through the Tencent and Alibc SDKs,
 * then closes once a login has been stored. Password login posts to verifylogin and, on status 1,
 * saves the returned user through UserUtils. Each SDK flow ends with an openid that getUserInfo
 * posts to third_party_login together with a numeric type. That reply either sends the user to
 * BindMobileActivity or saves the user as logged in. onActivityResult forwards every result to
 * both SDK callbacks, and logs in directly with credentials handed back by RegActivity.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.SharedPreferencesUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText mLoginUserEdit;
    private EditText mLoginPwdEdit;
    private FrameLayout mLoginLayout;
    private LinearLayout qq_login;
    private IWXAPI api;
    private LinearLayout wx_login;
    private LinearLayout tb_login;
    private LinearLayout wb_login;
    /**
     * One listener instance is shared by mTencent.login and Tencent.onActivityResultData, so the
     * authorization result that comes back through onActivityResult reaches the same onComplete.
     */
    private LogInListener mListener;
    private Tencent mTencent;
    private TextView tv_get_psw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mLoginUserEdit = (EditText) findViewById(R.id.login_user_edit);
        mLoginPwdEdit = (EditText) findViewById(R.id.login_pwd_edit);
        mLoginLayout = (FrameLayout) findViewById(R.id.login_layout);
        mLoginLayout.setOnClickListener(this);
        tv_get_psw = (TextView) findViewById(R.id.tv_get_psw);
        tv_get_psw.setOnClickListener(this);
        qq_login = (LinearLayout) findViewById(R.id.qq_login);
        qq_login.setOnClickListener(this);
        wx_login = (LinearLayout) findViewById(R.id.wx_login);
        wx_login.setOnClickListener(this);
        tb_login = (LinearLayout) findViewById(R.id.tb_login);
        tb_login.setOnClickListener(this);
        wb_login = (LinearLayout) findViewById(R.id.wb_login);
        wb_login.setOnClickListener(this);
        // Prefills the phone field with the number saved by attemptLogin; with nothing saved the
        // default "" leaves the field empty.
        String m= (String) SharedPreferencesUtils.get("mobile","");
        mLoginUserEdit.setText(m);
        // Created once here; qqLogin calls methods on it without a null check, so it must exist
        // before any click can arrive.
        mTencent=Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mListener=new LogInListener();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_psw:
                JumpUtils.jumpTo(context, GetPswActivity.class);
                break;
            case R.id.login_layout:
                attemptLogin();
                break;
            case R.id.qq_login:
                qqLogin();
                break;
            case R.id.wx_login:
                wxLogin();
                break;
            case R.id.tb_login:
                aliLogin();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.reg, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens RegActivity for a result with request code 0; onActivityResult logs
        // in when that screen returns result code 1.
        startActivityForResult(new Intent(context, RegActivity.class), 0);
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the phone first and then the password, so only the first empty field is reported. The
     * number is saved before the request is sent, so it is prefilled next time even if the login
     * fails.
     */
    private void attemptLogin() {
        if (TextUtils.isEmpty(mLoginUserEdit.getText().toString())) {
            ToastUtils.showToast(context, "手机号不能为空!");
        } else if (TextUtils.isEmpty(mLoginPwdEdit.getText().toString())) {
            ToastUtils.showToast(context, "密码不能为空!");
        } else {
            SharedPreferencesUtils.set("mobile",mLoginUserEdit.getText().toString());
            login(mLoginUserEdit.getText().toString(), mLoginPwdEdit.getText().toString());
        }
    }

    private void login(String phone, String pwd) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("pwd", pwd);
        hashMap.put("ip", "1.1.1.1");
        // The reply is parsed into UserBean; status 1 marks the user logged in, stores the data
        // and closes the screen, while any other status shows the server message and leaves the
        // form as it is.
        queue.add(new GsonRequest<UserBean>(Request.Method.POST, Api.HOST + "/Api/Login/verifylogin.html", UserBean.class, hashMap, new Response.Listener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
                if (response.getStatus() == 1) {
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
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the Alibc callback context and to the Tencent handler,
        // whatever the request code; only result code 1 with data is treated as a registration
        // result.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
        // Registration returns the new credentials for an immediate login
        if (resultCode == 1 && data != null) {
            login(data.getStringExtra("phone"), data.getStringExtra("psw"));
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, mListener);
    }

    /**
     * A new API object is created and registered on each tap before the SendAuth request, which
     * asks for the snsapi_userinfo scope.
     */
    private void wxLogin() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_微信登录";
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the screen whenever it returns to the foreground with a login already stored, so
        // the user never lands back on this form once signed in.
        if (UserUtils.isLogin()) {
            finish();
        }
    }

    private void aliLogin() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int i) {
                // The openid is read from the Alibc session that the successful login has just
                // opened, and is posted with type 4.
                getUserInfo(AlibcLogin.getInstance().getSession().openId, 4);
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * Shared by both SDK flows; the type argument is sent as user_san_type and, like openid, is
     * also forwarded to BindMobileActivity.
     */
    private void getUserInfo(final String openid, final int type) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("last_login_ip", "1.1.1.1");
        hashMap.put("openid", openid);
        hashMap.put("user_san_type", "" + type);
        queue.add(new GsonRequest<UserBean>(Request.Method.POST, Api.HOST + "/Api/Login/third_party_login.html", UserBean.class, hashMap, new Response.Listener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
                // A reply without data only shows its message; without this return, the key check
                // below would dereference null.
                if (response.getData() == null) {
                    ToastUtils.showToast(context, response.getMsg());
                    return;
                }
                // No key yet: the third-party account still has to be bound to a mobile number
                if (TextUtils.isEmpty(response.getData().getKey())) {
                    startActivity(new Intent(context, BindMobileActivity.class).putExtra("openId", openid).putExtra("sanType", "" + type));
                    finish();
                } else {
                    ToastUtils.showToast(context, "登录成功！");
                    UserUtils.setUserLogin(true);
                    UserUtils.saveUserInfo(response.getData());
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }

    private void qqLogin() {
        // A login is started only when there is no valid session. With a valid session the tap
        // does nothing and no request is sent.
        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", mListener);
        }
    }

    private class LogInListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            try {
                // The SDK result is parsed as JSON; optString returns "" when there is no openid,
                // so getUserInfo still runs, with an empty openid instead of throwing.
                String openId = new JSONObject(o.toString()).optString("openid");
                getUserInfo(openId, 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Authorization errors and cancellations are only logged; the screen stays open for
            // another attempt.
            Log.e("----2", "授权出错");
        }

        @Override
        public void onCancel() {
            Log.e("----3", "授权取消");
        }
    }
}
