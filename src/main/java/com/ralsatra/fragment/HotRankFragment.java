/*
 * Shows one paged product ranking. Its state value, passed through newInstance and kept in the
 * arguments, selects the list on the server and is also given to the adapter. Data comes from a
 * single POST that sends state and the page number as start. The first load runs 100 ms after the
 * view is created, pull-to-refresh and taps on the empty view restart from page 1, and onLoadNext
 * appends the next page until an empty page sets isEnd.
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
import com.ralsatra.adapter.HotRankAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class HotRankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, HotRankAdapter.ItemClickListener, OnLoadNextListener {

  private BaseSwipeRefreshLayout swipeRefreshLayout;
  private BaseRecyclerView recyclerView;
  private HotRankAdapter hotRankAdapter;
  private int page = 1;
  private boolean isEnd;
  /**
   * Defaults to 1 and is replaced in onViewCreated by the argument, which itself falls back to 1
   * when the key is absent.
   */
  private int state = 1;
  private RelativeLayout rl_no_data;

  public static HotRankFragment newInstance(int state) {
    Bundle args = new Bundle();
    args.putInt("state", state);
    HotRankFragment fragment = new HotRankFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_hot_rank, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Requires arguments to be set, as newInstance does; a fragment built with the bare
    // constructor has none.
    state = getArguments().getInt("state", 1);
    rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);
    swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.sr_layout);
    recyclerView = (BaseRecyclerView) view.findViewById(R.id.rv_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    hotRankAdapter = new HotRankAdapter(state, context, this);
    recyclerView.setAdapter(hotRankAdapter);
    recyclerView.setLoadNextListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);
    swipeRefreshLayout.postDelayed(new Runnable() {
      @Override public void run() {
        getData();
      }
    }, 100);
    rl_no_data.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        onRefresh();
      }
    });
  }

  @Override public void onRefresh() {
    page = 1;
    isEnd = false;
    getData();
  }

  private void getData() {
    // Page 1 hides the empty view and clears the adapter before the request, so a refresh does not
    // mix old rows with new ones.
    if (page == 1) {
      rl_no_data.setVisibility(View.GONE);
      hotRankAdapter.cleanData();
    }
    swipeRefreshLayout.setRefreshing(true);
    recyclerView.setLoadingState(true);
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("state", "" + state);
    hashMap.put("start", "" + page);
    queue.add(
        new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Hotstyle/hotstylelist", BaseProductBean.class, hashMap,
            new Response.Listener<BaseProductBean>() {
              @Override public void onResponse(BaseProductBean response) {
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setLoadingState(false);
                // A response without data only stops the spinner; page and isEnd are left as they
                // are.
                if (response != null && response.getData() != null) {
                  if (response.getData().size() > 0) {
                    hotRankAdapter.addData(response.getData());
                  } else {
                    // The empty view appears only for an empty first page. page then steps back to
                    // 0 until onRefresh sets it to 1 again, and isEnd blocks onLoadNext in the
                    // meantime.
                    if (page == 1) {
                      rl_no_data.setVisibility(View.VISIBLE);
                    }
                    isEnd = true;
                    page--;
                    ToastUtils.showToast(context, "暂无数据");
                  }
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setLoadingState(false);
            // On failure, the first page shows the empty view, which can be tapped to retry, while
            // a later page rolls page back so the next load asks for it again.
            if (page == 1) {
              rl_no_data.setVisibility(View.VISIBLE);
            } else {
              page--;
            }
          }
        }, context, false));
  }

  @Override public void itemClick(int way, BaseProductBean.Data hotBean) {
  }

  /**
   * Advances page before getData; the response handlers undo the step when the page is empty or
   * fails.
   */
  @Override public void onLoadNext() {
    if (!isEnd) {
      page++;
      getData();
    }
  }
}
