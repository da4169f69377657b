package com.ralsatra.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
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
 * Binds an Alipay account to the user; answers 1 once bound.
 */
public class AliAuthActivity extends BaseActivity {

    private EditText tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_zfb);
        setBackAndTitle("绑定支付宝");
        tv_name = (EditText) findViewById(R.id.tv_name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        final String account = tv_name.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(context, "输入支付宝账号！");
            return true;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        params.put("aplipay", account);
        queue.add(new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/my/binding_zfb", BaseBean.class, params,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        if (response.getStatus() == 1) {
                            UserBean.Data userInfo = UserUtils.getUserInfo();
                            if (userInfo != null) {
                                userInfo.setAplipay(account);
                                UserUtils.saveUserInfo(userInfo);
                            }
                            setResult(1);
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
        return true;
    }
}
