/*
 * Shows a paged list of orders requested from the statement order_details endpoint, with a status
 * filter chosen by four tab labels. The page counter, the isEnd flag and orderStatus are shared by
 * every entry point: pull-to-refresh and tab clicks restart at page 1, scrolling to the end moves
 * to the next page, and each path ends in getData, which posts one request and rolls the counter
 * back when it fails.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.OrderAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.HashMap;

public class CopyListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadNextListener, View.OnClickListener {
	private BaseRecyclerView recyclerView;
	private BaseSwipeRefreshLayout swipeRefreshLayout;
	private OrderAdapter adapter;
	private int type;
	/**
	 * Index order here matches checkedText's k and the tab order handled in onClick, so both
	 * arrays must keep four entries in the same sequence.
	 */
	private int[] tab_textIds={R.id.tv_all,R.id.tv_payed,R.id.tv_get,R.id.tv_finish};
	private TextView[] tab_text=new TextView[4];

	public static CopyListFragment newInstance(int type) {
		CopyListFragment orderListFragment = new CopyListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		orderListFragment.setArguments(bundle);
		return orderListFragment;
	}
	private LinearLayout ll_tab;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_order, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments are read without a null check, so the fragment must be built through
		// newInstance; a missing type key falls back to 0.
		type = getArguments().getInt("type", 0);
		adapter = new OrderAdapter(context);
		for(int i=0;i<4;i++){
			tab_text[i]=(TextView) view.findViewById(tab_textIds[i]);
			tab_text[i].setOnClickListener(this);
		}
		ll_tab=(LinearLayout) view.findViewById(R.id.ll_tab);
		swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.rl_layout);
		recyclerView = (BaseRecyclerView) view.findViewById(R.id.recycler_view);
		recyclerView.setLoadNextListener(this);
		swipeRefreshLayout.setOnRefreshListener(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
		// The first load runs 100 ms later, after the type checks below have set orderStatus, so
		// for type 3 the first request already sends "3".
		recyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {
				getData();
			}
		}, 100);
		if(type==2){
			ll_tab.setVisibility(View.VISIBLE);
		}
		if(type==3){
			orderStatus="3";
		}
	}

	@Override
	public void onRefresh() {
		isEnd = false;
		page = 1;
		getData();
	}
	private int page = 1;
	private String orderStatus="";
	private boolean isEnd;
	@Override
	public void onLoadNext() {
		if (!isEnd) {
			page++;
			getData();
		}
	}
	/**
	 * Resets all four labels to the plain style, then highlights only index k, which must be 0 to
	 * 3.
	 */
	private void checkedText(int k){
		for(int i=0;i<4;i++){
			tab_text[i].setTextColor(context.getResources().getColor(R.color.text2));
			tab_text[i].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_white_corners));
		}
		tab_text[k].setTextColor(context.getResources().getColor(R.color.white));
		tab_text[k].setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tab_red_corners));
	}
	private void getData() {
		// Page 1 empties the adapter before the request, so a refresh or tab change replaces the
		// list instead of appending to it.
		if (page == 1) {
			adapter.cleanData();
		}
		swipeRefreshLayout.setRefreshing(true);
		recyclerView.setLoadingState(true);
		HashMap<String, String> params = new HashMap<>();
		params.put("status", orderStatus);
		// "start" carries the page counter and "page" the fixed batch size; the third load, for
		// example, sends start=3 and page=20.
		params.put("start",page+"");
		params.put("page","20");
		GsonRequest<BaseBean> request = new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/statement/order_details", BaseBean.class,
				params, new Response.Listener<BaseBean>() {
			@Override
			public void onResponse(BaseBean response) {
				swipeRefreshLayout.setRefreshing(false);
				recyclerView.setLoadingState(false);
				// Any status other than 1 undoes the increment from onLoadNext and sets isEnd,
				// which blocks further loads until onRefresh clears it; onClick resets page but
				// not isEnd.
				if (response.getStatus() != 1) {
					page--;
					isEnd = true;
					ToastUtils.showToast(context, response.getMsg());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				swipeRefreshLayout.setRefreshing(false);
				recyclerView.setLoadingState(false);
				// A network error undoes the increment but never takes page below 1, and leaves
				// isEnd false, so the next scroll retries the same page.
				if (page > 1) {
					page--;
				}
			}
		}, context, false);
		queue.add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_all:
				orderStatus="5";
				checkedText(0);
				break;
			case R.id.tv_payed:
				orderStatus="1";
				checkedText(1);
				break;
			case R.id.tv_get:
				orderStatus="2";
				checkedText(2);
				break;
			case R.id.tv_finish:
				orderStatus="4";
				checkedText(3);
				break;
		}
		page=1;
		getData();
	}
}
