/*
 * Displays four statistics counters and a link to ExcelTabActivity. A POST to the statement/result
 * endpoint sends the user key and the stored range as "date", and the reply fills the counters.
 * The range comes from the "type" argument set by getInstance and is read back in onViewCreated.
 * refresh waits three seconds, then either repeats the request or zeroes the counters for a
 * logged-out user; it relies on onViewCreated having already bound the text views.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.activity.ExcelTabActivity;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.ExcelDateDayBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.UserUtils;

import java.util.HashMap;

public class ExcelTodayFragment extends BaseFragment {

    /**
     * 作为date参数提交的统计范围
     */
    private int type;
    private TextView tv_groupid;
    private TextView tv_click;
    private TextView tv_today;
    private TextView tv_todays;
    private TextView tv_look_more;

    //获得fragmet对象
    public ExcelTodayFragment getInstance(int type) {
        // Builds a separate fragment whose only state is the "type" argument; the instance this is
        // called on is not changed.
        ExcelTodayFragment fragment = new ExcelTodayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 延迟3秒后刷新统计数据，未登录时全部显示0
     */
    public void refresh() {
        // The Handler uses the calling thread's Looper, and the runnable runs 3000 ms later. By
        // then onViewCreated must have assigned the four text views, since both branches write to
        // them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (UserUtils.isLogin()) {//登录了就刷新
                    // When the request queue is still null the refresh is skipped and the counters
                    // keep their current text.
                    if (queue != null) {
                        getDataDay();
                    }
                } else {
                    // A logged-out user sees all four counters as "0" and no request is sent.
                    tv_click.setText("0");
                    tv_groupid.setText("0");
                    tv_today.setText("0");
                    tv_todays.setText("0");
                }
            }
        }, 3000);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statement_today, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must be non-null, so the fragment has to come from getInstance; a Bundle
        // without "type" gives 1.
        type = getArguments().getInt("type", 1);
        tv_click = (TextView) view.findViewById(R.id.tv_click);
        tv_groupid = (TextView) view.findViewById(R.id.tv_groupid);
        tv_today = (TextView) view.findViewById(R.id.tv_today);
        tv_todays = (TextView) view.findViewById(R.id.tv_todays);
        tv_look_more = (TextView) view.findViewById(R.id.look_more);
        tv_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpUtils.jumpTo(context, ExcelTabActivity.class);
            }
        });
    }

    private void getDataDay() {
        HashMap<String, String> parmMap = new HashMap<String, String>();
        parmMap.put("key", UserUtils.getUserKey());
        // The range goes out as its decimal string, for example type 2 becomes "2".
        parmMap.put("date", type + "");
        queue.add(new GsonRequest(
                Request.Method.POST,
                Api.HOST + "/Api/statement/result",
                ExcelDateDayBean.class,
                parmMap,
                new Response.Listener<ExcelDateDayBean>() {
                    @Override
                    public void onResponse(ExcelDateDayBean response) {
                        if (response != null) {
                            // The click field goes to tv_click and fukuan goes to tv_groupid, so
                            // the view names and the response fields do not pair one-to-one.
                            tv_click.setText(response.getData().getClick());
                            tv_groupid.setText(response.getData().getFukuan());
                            tv_today.setText(response.getData().getToday());
                            tv_todays.setText(response.getData().getTodays());
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A failed request leaves every counter showing its previous value.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                },
                context,
                false));
    }


}
