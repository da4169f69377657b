/*
 * Lets a signed-in user apply for a promotion PID and see how that application stands. On creation
 * it binds the form and status views, then getStatus asks the server for the current state and
 * shows either the edit form or the status panel. Tapping the submit layout runs post, which
 * checks that all four fields are filled before sending them with the user key. A success reply
 * opens a reminder dialog whose button calls joinQQGroup with a key read from shared preferences.
 * Every network call goes through the inherited queue and context.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.bean.PidStatusBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.SharedPreferencesUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

public class GetExtensionActivity extends BaseActivity implements View.OnClickListener {
    private FrameLayout post_layout;
    /**
     * Neither panel is hidden anywhere in this class; getStatus only ever makes one of them
     * visible, depending on the server state.
     */
    private LinearLayout ll_edit;
    private LinearLayout ll_status;
    private EditText et_name;
    private EditText et_mobile;
    private EditText et_qq;
    private EditText et_reason;
    private ImageView iv_status;
    private TextView tv_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension);
        setActionBarUpEnable();
        Toolbar toolbar = getActionBarToolbar();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_edit = (LinearLayout) findViewById(R.id.ll_edit);
        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        et_name = (EditText) findViewById(R.id.et_name);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        et_qq = (EditText) findViewById(R.id.et_qq);
        et_reason = (EditText) findViewById(R.id.et_reason);
        post_layout = (FrameLayout) findViewById(R.id.post_layout);
        iv_status = (ImageView) findViewById(R.id.iv_status);
        tv_status = (TextView) findViewById(R.id.tv_status);
        post_layout.setOnClickListener(this);
        // Fetches the application state once per creation; until the reply arrives, the two panels
        // keep whatever visibility the layout gives them.
        getStatus();

    }

    @Override
    public void onClick(View view) {
        // post_layout is the only view this class registers as a click target, so every click
        // submits the form without checking the id.
        post();
    }


    /**
     * 提交
     */
    private void post() {
        // Fields are checked in the order name, mobile, QQ, reason, and only the first empty one
        // is reported; TextUtils.isEmpty counts whitespace-only text as filled, so a single space
        // passes.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            ToastUtils.showToast(context, "填写名字");
        } else if (TextUtils.isEmpty(et_mobile.getText().toString())) {
            ToastUtils.showToast(context, "填写电话");
        } else if (TextUtils.isEmpty(et_qq.getText().toString())) {
            ToastUtils.showToast(context, "填写QQ");
        } else if (TextUtils.isEmpty(et_reason.getText().toString())) {
            ToastUtils.showToast(context, "填写申请理由");
        } else {
            // Each value is read again from its EditText rather than reused from the checks, so
            // the map carries the text as it is at this moment.
            HashMap<String, String> map = new HashMap<>();
            map.put("key", UserUtils.getUserKey());
            map.put("name", et_name.getText().toString());
            map.put("mobile", et_mobile.getText().toString());
            map.put("qq", et_qq.getText().toString());
            map.put("reason", et_reason.getText().toString());
            queue.add(new GsonRequest<BaseBean>(Request.Method.POST, Api.HOST + "/Api/my/official_promotion"
                    , BaseBean.class, map,
                    new Response.Listener<BaseBean>() {
                        @Override
                        public void onResponse(BaseBean responseInfo) {
                            // Both branches show the server's message, but only status 1 goes on
                            // to the reminder dialog, so a rejected application leaves the user on
                            // the filled form.
                            if (responseInfo.getStatus() == 1) {
                                ToastUtils.showToast(context, responseInfo.getMsg());
                                showDialog();
                            } else {
                                ToastUtils.showToast(context, responseInfo.getMsg());
                            }
                        }
                    }, new Response.ErrorListener() {
                // Network failures are ignored: no toast, and the form stays as it was.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            }, context, true));
        }
    }


    /**
     * 弹出框
     */
    private void showDialog() {
        // An empty View is created only to fill the inherited showDialog(int, View, int)
        // parameters; the dialog's own content comes back as dialogView.
        View view = new View(context);
        View dialogView = showDialog(R.layout.dialog_layout_remind, view, Gravity.CENTER);
        FrameLayout post = (FrameLayout) dialogView.findViewById(R.id.post_layout);
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the group link is opened, so it is not still
                // showing when the user returns.
                dialog.dismiss();
                // QQ_KEY falls back to an empty string when nothing is stored, and the link is
                // then built with nothing after the key parameter; the boolean result is not used
                // here.
                joinQQGroup((String) SharedPreferencesUtils.get("QQ_KEY", ""));
            }
        });
    }

    /**
     * 添加QQ群
     */
    public boolean joinQQGroup(String QQkey) {
        Intent intent = new Intent();
        // The key is appended unencoded to the end of a fixed deep-link URI; the Intent names no
        // action or component, so it resolves only if an installed app handles this scheme.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQkey));
        try {
            // When no app handles the URI, startActivity throws; catching Exception turns that
            // into a false return instead of a crash.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 查看申请状态
     */
    private void getStatus() {
        // Only the user key is sent; the reply's data.statu decides which panel appears.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", UserUtils.getUserKey());
        queue.add(new GsonRequest<PidStatusBean>(Request.Method.POST, Api.HOST + "/Api/My/look_promotion"
                , PidStatusBean.class, map,
                new Response.Listener<PidStatusBean>() {
                    @Override
                    public void onResponse(PidStatusBean pidStatusBean) {
                        if (pidStatusBean.getStatus() == 1) {
                            // The three statu checks are independent ifs: 0 shows the form, 1
                            // shows the status panel with the waiting image and text, 2 shows it
                            // with the success image and text, and any other value shows neither.
                            if (pidStatusBean.getData().getStatu() == 0) {
                                ll_edit.setVisibility(View.VISIBLE);
                            }
                            if (pidStatusBean.getData().getStatu() == 1) {
                                ll_status.setVisibility(View.VISIBLE);
                            iv_status.setBackgroundResource(R.drawable.pid_status_wait);
                            tv_status.setText("您的申请正在审核中");
                        }
                            if (pidStatusBean.getData().getStatu() == 2) {
                                ll_status.setVisibility(View.VISIBLE);
                                iv_status.setBackgroundResource(R.drawable.pid_status_ok);
                                tv_status.setText("您已成功获取乐购优选官方PID");
                            }

                        } else {
                            // A top-level status other than 1 leaves both panels as the layout set
                            // them and only shows the server message.
                            ToastUtils.showToast(context, pidStatusBean.getMsg());
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        }, context, true));
    }
}
