/*
 * Lists the logged-in user's messages in a pull-to-refresh view. onViewCreated builds the adapter
 * and wires the swipe layout, the recycler and a tappable empty-state view. getData posts the user
 * key to the message endpoint and shows loading until the response or an error. It then hands the
 * list to the adapter and shows the empty view when the list is empty. Fetches happen on resume
 * while logged in, when the tab becomes visible with no items, on a pull, and on a tap of the
 * empty view.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.MsgAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.MsgListBean;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class MsgFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private BaseSwipeRefreshLayout swipeRefreshLayout;
    private BaseRecyclerView recyclerView;
    /**
     * Stays null until onViewCreated, which is why setUserVisibleHint checks it.
     */
    private MsgAdapter msgAdapter;
    /**
     * Shown only after a successful response with zero messages; tapping it runs onRefresh again.
     */
    private RelativeLayout rl_no_data;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        msgAdapter = new MsgAdapter(context);
        swipeRefreshLayout = view.findViewById(R.id.rl_layout);
        recyclerView = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(msgAdapter);
        rl_no_data = view.findViewById(R.id.rl_no_data);
        rl_no_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (UserUtils.isLogin()) {
                // Loads only while the list is empty, so switching back to a filled tab does not
                // refetch. onResume still fetches on every resume.
                if(msgAdapter != null && msgAdapter.getItemCount() == 0){
                    getData();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        if (UserUtils.isLogin()) {
            getData();
        } else {
            // When logged out no request is sent, so the spinner started by the pull gesture has
            // to be stopped here.
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setLoadingState(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.isLogin()) {
            getData();
        }
    }


    private void getData() {
        // Both loading flags are turned on here and turned off again in both the success and the
        // error callbacks.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView.setLoadingState(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", UserUtils.getUserKey());
        GsonRequest<MsgListBean> request = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/My/message",
                MsgListBean.class, params, new Response.Listener<MsgListBean>() {
            @Override
            public void onResponse(MsgListBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                if (response.getStatus() == 1) {
                    // The whole response list is passed to the adapter in one call.
                    msgAdapter.setData(response.getData());
                    rl_no_data.setVisibility(response.getData().size() == 0 ? View.VISIBLE : View.GONE);
                } else {
                    // A non-1 status only shows the server message; the list and the empty view
                    // stay as they were.
                    ToastUtils.showToast(context, response.getMsg());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error only clears the loading state; no message is shown.
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
            }
        }, context, false);
        queue.add(request);
    }

}
