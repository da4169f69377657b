/*
 * Lets the user change their nickname. The field starts with the cached nickname, and choosing the
 * menu item posts the new name with the user key. On status 1 the new name goes back to the caller
 * under the "name" extra with result code 1 and the screen closes. Any other status shows the
 * server message, and network errors are ignored.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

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

public class EditNameActivity extends BaseActivity {

    private EditText tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_name = (EditText) findViewById(R.id.tv_name);
        // Prefills the field with the nickname held in UserUtils' cached user info.
        tv_name.setText(UserUtils.getUserInfo().getUser_nicename());
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ok, menu);
        return true;
    }

    /**
     * Every selected menu item triggers the save before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        upData();
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty field stops here with a prompt toast, and no request is sent.
     */
    private void upData() {
        if (TextUtils.isEmpty(tv_name.getText().toString())) {
            ToastUtils.showToast(context, "输入用户名！");
        } else {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("key", UserUtils.getUserKey());
            hashMap.put("name", tv_name.getText().toString());
            GsonRequest<BaseBean> request = new GsonRequest<>(Request.Method.POST,
                    Api.HOST + "/Api/My/setpersonal",
                    BaseBean.class,
                    hashMap,
                    new Response.Listener<BaseBean>() {
                        @Override
                        public void onResponse(BaseBean response) {
                            if (response != null) {
                                if (response.getStatus() == 1) {
                                    ToastUtils.showToast(context, "修改成功！");
                                    // The caller receives the new name through this intent; this
                                    // screen does not write it into the cached user info.
                                    Intent intent = new Intent();
                                    intent.putExtra("name", tv_name.getText().toString());
                                    setResult(1, intent);
                                    finish();
                                } else {
                                    ToastUtils.showToast(context, response.getMsg());
                                }
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }, context, true);
            queue.add(request);
        }
    }
}
