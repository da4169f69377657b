/*
 * Shows the account settings: a password-change entry and the Alipay binding state, loaded from
 * the personal-info endpoint. The unbind flag, set from that response, decides what the Alipay row
 * does. When an account is bound, a tap posts an unbind request and resets the row. Otherwise the
 * tap opens AliAuthActivity for a result and reloads the info when that activity returns result
 * code 1.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.bean.UserBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

public class UserAccountActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout psw_layout, zfb_layout;

    /**
     * True while the loaded info holds an Alipay id. It starts false, so a tap before the info
     * arrives opens the binding screen.
     */
    private boolean unbind;

    private TextView tv_zfb_status, tv_zfb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useraccount);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        psw_layout = (LinearLayout) findViewById(R.id.edit_psw_layout);
        zfb_layout = (LinearLayout) findViewById(R.id.zfb_layout);
        psw_layout.setOnClickListener(this);
        zfb_layout.setOnClickListener(this);

        tv_zfb_status = (TextView) findViewById(R.id.tv_zfb_status);
        tv_zfb = (TextView) findViewById(R.id.tv_zfb);

        getUserInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_psw_layout:
                JumpUtils.jumpTo(context, EditPswActivity.class);
                break;
            case R.id.zfb_layout:
                if (unbind) {
                    unBind();
                } else {
                    // Request code 0. onActivityResult does not check it and reacts only to result
                    // code 1.
                    startActivityForResult(new Intent(context, AliAuthActivity.class), 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            getUserInfo();
        }
    }

    /**
     * Posts the user key to the personal-info endpoint. Only a bound account changes the views; a
     * status other than 1 shows the server message.
     */
    private void getUserInfo() {
        String key = UserUtils.getUserKey();
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        queue.add(new GsonRequest<UserBean>(Request.Method.POST,
                Api.HOST + "/Api/My/getpersonal.html", UserBean.class,
                params, new Response.Listener<UserBean>() {
            @Override
            public void onResponse(UserBean response) {
                if (response.getStatus() == 1) {
                    // A non-empty Alipay user id means an account is bound. When it is empty, the
                    // views keep their layout text.
                    if (!TextUtils.isEmpty(response.getData().getAlipay_userid())) {//已经绑定了支付宝
                        unbind = true;
                        String account = response.getData().getAplipay();
                        try {
                            String showAccount = "";
                            // Masking keeps only the first and last character: "abc" → "a**c",
                            // "abcd" → "a**d", "abcdef" → "a**f". A one- or two-character account
                            // matches no branch and is shown as " ()". An empty account leaves
                            // tv_zfb as it was.
                            if (!TextUtils.isEmpty(account)) {
                                if (account.length() == 3) {
                                    showAccount = account.substring(0, 1) + "**" + account.substring(2, 3);
                                }
                                if (account.length() == 4) {
                                    showAccount = account.substring(0, 1) + "**" + account.substring(3, 4);
                                }
                                if (account.length() > 4) {
                                    showAccount = account.substring(0, 1) + "**" + account.substring(account.length() - 1, account.length());
                                }
                                tv_zfb.setText(" (" + showAccount + ")");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            tv_zfb.setText(" (" + account + ")");
                        }
                        tv_zfb_status.setText("解除绑定");
                        // While an account is bound, the row turns red and offers to unbind it.
                        tv_zfb_status.setTextColor(context.getResources().getColor(R.color.red));
                    }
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


    /**
     * Posts the user key to relieve_zfb. On status 1 it clears the flag, the account text and the
     * red colour, so the next tap starts binding again. Any other status only shows the server
     * message, and network errors are ignored.
     */
    private void unBind() {
        String key = UserUtils.getUserKey();
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST,
                Api.HOST + "/Api/my/relieve_zfb", BaseBean.class,
                params, new Response.Listener<BaseBean>() {
            @Override
            public void onResponse(BaseBean response) {
                if (response.getStatus() == 1) {
                    unbind = false;
                    tv_zfb_status.setText("绑定支付宝");
                    tv_zfb.setText("");
                    tv_zfb_status.setTextColor(context.getResources().getColor(R.color.color666));
                    ToastUtils.showToast(context, response.getMsg());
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
}
