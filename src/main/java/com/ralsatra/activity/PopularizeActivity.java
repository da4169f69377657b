/*
 * Shows the promotion-commission screen: three tappable rows, each opening another screen through
 * JumpUtils or a direct activity start, plus a back arrow that finishes the activity. The activity
 * is the click listener for all three rows, so onClick dispatches on the tapped view's id. bindAli
 * posts Taobao login fields with the user key to the binding endpoint. When the server replies
 * with status 1, it opens BindAliActivity with the nickname and avatar.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

/**
 * 推广佣金页面
 */
public class PopularizeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Row containers looked up in onCreate; these are the views routed to onClick, while the
     * toolbar arrow has its own listener.
     */
    private ConstraintLayout mApplyLayout;
    private ConstraintLayout mBindLayout;
    private ConstraintLayout mSettingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popularize);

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

        // The casts assume each of these ids in activity_popularize is a ConstraintLayout; any
        // other view type there throws ClassCastException when the screen opens.
        mApplyLayout = (ConstraintLayout) findViewById(R.id.apply_layout);
        mBindLayout = (ConstraintLayout) findViewById(R.id.bind_layout);
        mSettingLayout = (ConstraintLayout) findViewById(R.id.setting_layout);

        mApplyLayout.setOnClickListener(this);
        mBindLayout.setOnClickListener(this);
        mSettingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // An id outside the three cases falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.apply_layout://申请推广
                JumpUtils.jumpTo(context, GetExtensionActivity.class);
                break;
            case R.id.bind_layout://绑定阿里
                JumpUtils.jumpALiBind(context);
                break;
            case R.id.setting_layout://主播推广设置
                JumpUtils.jumpTo(context, SetAliPidActivity.class);
                break;
        }
    }

    private void getAliData() {
    }

    /**
     * Each argument goes into the form body as a string under a fixed key, and the stored user key
     * is added as "key".
     */
    private void bindAli(final String access_token, final String refresh_token, final String taobao_user_id, final String taobao_user_nick, final String taobao_user_avatar, final String expires_in) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_token", access_token);
        hashMap.put("refresh_token", refresh_token);
        hashMap.put("expires_in", expires_in);
        hashMap.put("taobao_user_id", taobao_user_id);
        hashMap.put("taobao_user_nick", taobao_user_nick);
        hashMap.put("taobao_user_avatar", taobao_user_avatar);
        hashMap.put("key", UserUtils.getUserKey());
        // Only status 1 leads anywhere. Any other status, and any network error (its handler is
        // empty), leaves the user on this screen with no message.
        queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/My/binding", BaseBean.class, hashMap,
                new Response.Listener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean response) {
                        if (response.getStatus() == 1) {
                            // Nick and avatar come from the captured method arguments, not from
                            // the server response.
                            startActivity(new Intent(context, BindAliActivity.class)
                                    .putExtra("nick", taobao_user_nick)
                                    .putExtra("avatar", taobao_user_avatar)
                            );
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, context, true));
    }
}
