/*
 * Builds the home tab: a pull-to-refresh list driven by one adapter that receives a banner, paired
 * flash-sale cards, a category template block and a paged product list. Each of these comes from
 * its own Volley request added to the shared queue. The first load runs 500 ms after the view is
 * created. onRefresh resets page and isEnd and re-runs the same four fetches, while onLoadNext
 * advances page and fetches only the product list. Scrolling adds up a vertical offset that fades
 * in the search bar's background, and a server key is saved to shared preferences.
 */
package com.ralsatra.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.auth.third.core.util.CommonUtils;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.activity.LoginActivity;
import com.ralsatra.activity.MainActivity;
import com.ralsatra.activity.SearchHistoryActivity;
import com.ralsatra.adapter.HomeAdapter;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.BannerBean;
import com.ralsatra.bean.BaseBean;
import com.ralsatra.bean.BaseProductBean;
import com.ralsatra.bean.HomeModelBean;
import com.ralsatra.bean.HomeSecondKillBean;
import com.ralsatra.bean.NewProductBean;
import com.ralsatra.bean.QQKeyBean;
import com.ralsatra.listener.OnLoadNextListener;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.DisplayUtil;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.JumpUtils;
import com.ralsatra.utils.SharedPreferencesUtils;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UserUtils;
import com.ralsatra.views.BaseRecyclerView;
import com.ralsatra.views.BaseSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 首页
 */

public class HomeFragment extends BaseFragment implements HomeAdapter.ItemClickListener, OnLoadNextListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

  /**
   * Receives every section of the page; each fetch hands its result to a different setter on it.
   */
  private HomeAdapter homeAdapter;
  private BaseSwipeRefreshLayout swipeRefreshLayout;
  private BaseRecyclerView recyclerView;
  private RelativeLayout rl_no_data;
  /**
   * Set when a page of the product list comes back empty or without data; while it is set,
   * onLoadNext requests nothing more, and only onRefresh clears it.
   */
  private boolean isEnd;
  private LinearLayoutManager mLayoutManager;
  /**
   * One-based page of the product list sent as the p query value; it is incremented before a
   * load-more request and stepped back when that page brings nothing or fails (never below 1 on
   * failure).
   */
  private int page = 1;
  private LinearLayout ll_top_search;
  private ConstraintLayout msg_layout;
  private TextView tv_msg;
  /**
   * Running sum of the dy values reported by the scroll listener, in pixels; it is reset to 0
   * whenever the list is back at its top, so the top always reads as 0 even if the summed deltas
   * do not.
   */
  private int scrolledY;

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_home, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    homeAdapter = new HomeAdapter(context, this);
    msg_layout = (ConstraintLayout) view.findViewById(R.id.home_message_layout);
    tv_msg = (TextView) view.findViewById(R.id.tv_msg);
    msg_layout.setOnClickListener(this);
    rl_no_data = (RelativeLayout) view.findViewById(R.id.rl_no_data);
    rl_no_data.setOnClickListener(this);
    recyclerView = (BaseRecyclerView) view.findViewById(R.id.rv_list);
    ll_top_search = (LinearLayout) view.findViewById(R.id.ll_top_search);
    swipeRefreshLayout = (BaseSwipeRefreshLayout) view.findViewById(R.id.sr_layout);

    //把 SwipeRefreshLayout 的进度圈往下移 50dp
    swipeRefreshLayout.setProgressViewOffset(true, 0, BaseUtils.dipToPixels(50));

    swipeRefreshLayout.setOnRefreshListener(this);
    mLayoutManager = new LinearLayoutManager(context);
    recyclerView.setLoadNextListener(this);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(homeAdapter);
    recyclerView.setVisibility(View.VISIBLE);
    ll_top_search.setOnClickListener(this);
    // Delays the first fetches by 500 ms after the views are wired. The section requests are
    // queued independently, so their responses can fill the adapter in any order. getMsg runs only
    // for a logged-in user, and otherwise tv_msg keeps its layout visibility.
    swipeRefreshLayout.postDelayed(new Runnable() {
      @Override public void run() {
        getBanner();
        getSecondKillData();
        getList();
        getModel();
        if (UserUtils.isLogin()) {
          getMsg();
        }
      }
    }, 500);

    // On every scroll event, adds dy to scrolledY and maps the resulting offset to the search
    // bar's background alpha.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrolledY += dy;
        int y = getScollYDistance();
        changeToolbarAlpha(y);
      }
    });
    // Runs right away rather than inside the delayed runnable, and onRefresh does not repeat it.
    getQQKey();

    // With no network at creation, the empty-state view replaces the list. The delayed fetches
    // still run, and a successful product-list response makes the list visible again, while the
    // empty view stays until onRefresh hides it (also reached by tapping it).
    if (!CommonUtils.isNetworkAvailable()){
      rl_no_data.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
    }
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }

  /**
   * 返回y坐标滚动了多少
   */
  private int getScollYDistance() {
    // canScrollVertically(-1) is false only when the list cannot move further up, that is at its
    // top, so the accumulated offset is snapped back to 0 there.
    if (!recyclerView.canScrollVertically(-1)) scrolledY = 0;
    return scrolledY;
  }

  private void changeToolbarAlpha(int scrollY) {
    try {
      // A negative offset clears the background fully. Otherwise the offset is divided by the fade
      // distance (250dp in pixels minus the bar's current height) and capped at 1. With a fade
      // distance of 400 px, a 100 px scroll gives 0.25 and alpha 63, and anything from 400 px up
      // gives 255.
      if (scrollY < 0) {
        ll_top_search.getBackground().setAlpha(0);
      } else {
        //255是透明度的最大值，滑动距离以 250dp 减去搜索栏高度为上限
        float radio =
            Math.min(1.0f, scrollY / (DisplayUtil.dip2px(context, 250.0f) - ll_top_search.getHeight() * 1.0f));
        ll_top_search.getBackground().setAlpha((int) (255 * radio));
      }
    } catch (Exception e) {
      // Any exception here, for instance from a bar with no background drawable, is only logged,
      // and the bar keeps its previous alpha.
      e.printStackTrace();
    }
  }

  private void getBanner() {
    // Turns on the refresh spinner and the list's loading state, which only getList's callbacks
    // turn off. A banner response is applied only when it carries at least one item, and errors
    // are ignored, so the previous banner stays.
    swipeRefreshLayout.setRefreshing(true);
    recyclerView.setLoadingState(true);
    queue.add(
        new GsonRequest<>(Request.Method.GET, Api.HOST + "/Api/product/home_banner.html", BannerBean.class, null,
            new Response.Listener<BannerBean>() {
              @Override public void onResponse(BannerBean response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                  homeAdapter.setHomeBanner(response.getData());
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
          }
        }, context, false));
  }

  //获取消息数
  private void getMsg() {
    // Posts the user's key. On status 1, a non-empty msg becomes the badge text and an empty one
    // hides the badge; any other status, or an error, leaves the badge as it was.
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("key", UserUtils.getUserKey());
    queue.add(
        new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/My/messagecount", BaseBean.class, hashMap,
            new Response.Listener<BaseBean>() {
              @Override public void onResponse(BaseBean response) {
                if (response != null && response.getStatus() == 1) {
                  if (!TextUtils.isEmpty(response.getMsg())) {
                    tv_msg.setText(response.getMsg());
                    tv_msg.setVisibility(View.VISIBLE);
                  } else {
                    tv_msg.setVisibility(View.GONE);
                  }
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
          }
        }, context, false));
  }

  //获取秒杀数据
  private void getSecondKillData() {
    queue.add(
        new GsonRequest<>(Request.Method.POST, Api.HOST + "/Api/Product/seckill_live", BaseProductBean.class, null,
            new Response.Listener<BaseProductBean>() {
              @Override public void onResponse(BaseProductBean response) {
                // Nothing reaches the adapter for a null or empty list or for an error, so the
                // flash-sale items already shown remain.
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                  ArrayList<HomeSecondKillBean> homeSecondKillBeans = new ArrayList<>();
                  try {
                    if (response.getData().size() >= 0) {
                      // Packs the flat product list two per HomeSecondKillBean: at each odd index
                      // i, item i-1 fills the plain fields and item i fills the fields ending in
                      // 1. When the count is odd, the last item gets a bean of its own with only
                      // the plain fields. Five items give beans for (0,1), (2,3) and (4).
                      for (int i = 0; i < response.getData().size(); i++) {
                        // Reached only at the final index; an even final index means the item
                        // count is odd and the last item has no partner.
                        if (i == response.getData().size() - 1) {
                          if (i % 2 == 0) {
                            HomeSecondKillBean homeSecondKillBean = new HomeSecondKillBean();
                            List<BaseProductBean.Data> items = response.getData();
                            homeSecondKillBean.setGoods_id(items.get(i).getGoods_id());
                            homeSecondKillBean.setId(items.get(i).getId());
                            homeSecondKillBean.setItem_main_img(items.get(i).getItem_main_img());
                            homeSecondKillBean.setGoods_short_title(items.get(i).getGoods_short_title());
                            homeSecondKillBean.setOrig_price(items.get(i).getOrig_price());
                            homeSecondKillBean.setVoucher_price(items.get(i).getVoucher_price());
                            homeSecondKillBean.setEffect_sales(items.get(i).getEffect_sales());
                            homeSecondKillBean.setMoney_sum(items.get(i).getMoney_sum());
                            homeSecondKillBean.setHour2_coupon_increase(items.get(i).getHour2_coupon_increase());
                            homeSecondKillBean.setHour2_increase(items.get(i).getHour2_increase());
                            homeSecondKillBean.setHour24_increase(items.get(i).getHour24_increase());
                            homeSecondKillBean.setCommission_proportion(items.get(i).getCommission_proportion());
                            homeSecondKillBean.setProduct_id(items.get(i).getProductid());
                            homeSecondKillBean.setCoupon(items.get(i).getCoupon_price());
                            homeSecondKillBean.setItem_img1(items.get(i).getItem_img1());
                            homeSecondKillBean.setItem_img2(items.get(i).getItem_img2());
                            homeSecondKillBean.setItem_img3(items.get(i).getItem_img3());
                            homeSecondKillBean.setItem_img4(items.get(i).getItem_img4());
                            homeSecondKillBean.setItem_img5(items.get(i).getItem_img5());
                            homeSecondKillBean.setBrokerage(items.get(i).getBrokerage());
                            homeSecondKillBean.setCopywriting_main_img(items.get(i).getCopywriting_main_img());
                            homeSecondKillBeans.add(homeSecondKillBean);
                          }
                        }
                        // Each odd index closes a pair with the item before it; the right-hand
                        // fields (suffix 1) come from index i.
                        if (i == 1 || i % 2 == 1) {
                          HomeSecondKillBean homeSecondKillBean = new HomeSecondKillBean();
                          List<BaseProductBean.Data> items = response.getData();
                          homeSecondKillBean.setGoods_id(items.get(i - 1).getGoods_id());
                          homeSecondKillBean.setGoods_id1(items.get(i).getGoods_id());
                          homeSecondKillBean.setId(items.get(i - 1).getId());
                          homeSecondKillBean.setId1(items.get(i).getId());
                          homeSecondKillBean.setItem_main_img(items.get(i - 1).getItem_main_img());
                          homeSecondKillBean.setItem_main_img1(items.get(i).getItem_main_img());
                          homeSecondKillBean.setGoods_short_title(items.get(i - 1).getGoods_short_title());
                          homeSecondKillBean.setGoods_short_title1(items.get(i).getGoods_short_title());
                          homeSecondKillBean.setOrig_price(items.get(i - 1).getOrig_price());
                          homeSecondKillBean.setOrig_price1(items.get(i).getOrig_price());
                          homeSecondKillBean.setVoucher_price(items.get(i - 1).getVoucher_price());
                          homeSecondKillBean.setVoucher_price1(items.get(i).getVoucher_price());
                          homeSecondKillBean.setEffect_sales(items.get(i - 1).getEffect_sales());
                          homeSecondKillBean.setEffect_sales1(items.get(i).getEffect_sales());
                          homeSecondKillBean.setMoney_sum(items.get(i - 1).getMoney_sum());
                          homeSecondKillBean.setMoney_sum1(items.get(i).getMoney_sum());
                          homeSecondKillBean.setHour2_coupon_increase(items.get(i - 1).getHour2_coupon_increase());
                          homeSecondKillBean.setHour2_coupon_increase1(items.get(i).getHour2_coupon_increase());
                          homeSecondKillBean.setHour2_increase(items.get(i - 1).getHour2_increase());
                          homeSecondKillBean.setHour2_increase1(items.get(i).getHour2_increase());
                          homeSecondKillBean.setHour24_increase(items.get(i - 1).getHour24_increase());
                          homeSecondKillBean.setHour24_increase1(items.get(i).getHour24_increase());
                          homeSecondKillBean.setCommission_proportion(items.get(i - 1).getCommission_proportion());
                          homeSecondKillBean.setCommission_proportion1(items.get(i).getCommission_proportion());
                          homeSecondKillBean.setProduct_id(items.get(i - 1).getProductid());
                          homeSecondKillBean.setProduct_id1(items.get(i).getProductid());
                          homeSecondKillBean.setCoupon(items.get(i - 1).getCoupon_price());
                          homeSecondKillBean.setCoupon1(items.get(i).getCoupon_price());
                          homeSecondKillBean.setItem_img1(items.get(i - 1).getItem_img1());
                          homeSecondKillBean.setItem_img11(items.get(i).getItem_img1());
                          homeSecondKillBean.setItem_img2(items.get(i - 1).getItem_img2());
                          homeSecondKillBean.setItem_img21(items.get(i).getItem_img2());
                          homeSecondKillBean.setItem_img3(items.get(i - 1).getItem_img3());
                          homeSecondKillBean.setItem_img31(items.get(i).getItem_img3());
                          homeSecondKillBean.setItem_img4(items.get(i - 1).getItem_img4());
                          homeSecondKillBean.setItem_img41(items.get(i).getItem_img4());
                          homeSecondKillBean.setItem_img5(items.get(i - 1).getItem_img5());
                          homeSecondKillBean.setItem_img51(items.get(i).getItem_img5());
                          homeSecondKillBean.setBrokerage(items.get(i - 1).getBrokerage());
                          homeSecondKillBean.setBrokerage1(items.get(i).getBrokerage());
                          homeSecondKillBean.setCopywriting_main_img(items.get(i - 1).getCopywriting_main_img());
                          homeSecondKillBean.setCopywriting_main_img1(items.get(i).getCopywriting_main_img());
                          homeSecondKillBeans.add(homeSecondKillBean);
                        }
                      }
                      // Runs only after the whole loop finishes; an exception thrown in the loop
                      // skips it, so the section is not updated with a partial list.
                      homeAdapter.setSecondKill(homeSecondKillBeans);
                    }
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {

          }
        }, context, false));
  }

  /**
   * Fetches one page of the product list with page as the p query value. The response handler
   * reads the current page field, not the value that was sent.
   */
  private void getList() {
    swipeRefreshLayout.setRefreshing(true);
    recyclerView.setLoadingState(true);
    queue.add(new GsonRequest<>(Request.Method.GET, Api.HOST + "/Api/Product/shangxin.html?p=" + page, NewProductBean.class, null,
        new Response.Listener<NewProductBean>() {
          @Override public void onResponse(NewProductBean response) {
            // Both success paths clear the spinner and loading state turned on above, including
            // the ones turned on by getBanner.
            swipeRefreshLayout.setRefreshing(false);
            recyclerView.setLoadingState(false);
            if (response != null && response.getData() != null) {
              if (response.getData().size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // Only a first page clears the adapter's products first; later pages go to setList
                // without clearing.
                if (page == 1) homeAdapter.cleanData();
                homeAdapter.setList(response.getData());
              } else {
                // An empty page ends paging: page steps back, for example from 4 to 3, and isEnd
                // stops onLoadNext until onRefresh.
                isEnd = true;
                page--;
                ToastUtils.showToast(context, "暂无数据");
              }
            } else {
              // Missing data is handled like an empty page, but without the toast.
              isEnd = true;
              page--;
            }
          }
        }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {
        swipeRefreshLayout.setRefreshing(false);
        recyclerView.setLoadingState(false);
        // A failure rolls back a load-more increment but keeps page at 1 for the first page. It
        // shows the empty-state view even when earlier pages are already listed.
        if (page > 1) page--;
        rl_no_data.setVisibility(View.VISIBLE);
      }
    }, context, false));
  }

  //获取超级模版
  private void getModel() {
    // Applies the category template only when the response carries at least one entry; errors are
    // ignored.
    queue.add(
        new GsonRequest<>(Request.Method.GET, Api.HOST + "/Api/product/product_category_title", HomeModelBean.class, null,
            new Response.Listener<HomeModelBean>() {
              @Override public void onResponse(HomeModelBean response) {
                if (response != null && response.getData() != null && response.getData().size() > 0) {
                  homeAdapter.setModel(response.getData());
                }
              }
            }, new Response.ErrorListener() {
          @Override public void onErrorResponse(VolleyError error) {
          }
        }, context, false));
  }

  @Override public void itemClick(int way, BaseProductBean.Data hotBean) {

  }

  /**
   * Resets paging and the end flag before fetching, so getList asks for page 1 and clears the old
   * products. The message count and the stored key are not fetched again here.
   */
  @Override public void onRefresh() {
    page = 1;
    isEnd = false;
    rl_no_data.setVisibility(View.GONE);
    getBanner();
    getSecondKillData();
    getList();
    getModel();
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_top_search:
        JumpUtils.jumpTo(context, SearchHistoryActivity.class);
        break;
      case R.id.home_message_layout:
        // Logged-in users are switched to the message tab of the host activity, which this cast
        // requires to be MainActivity; others are sent to the login screen.
        if (UserUtils.isLogin()) {
          MainActivity mainActivity = (MainActivity) getActivity();
          mainActivity.setToMsgTab();
        } else {
          JumpUtils.jumpTo(context, LoginActivity.class);
        }
        break;
      // Tapping the empty-state view retries through the same path as a pull-to-refresh.
      case R.id.rl_no_data:
        onRefresh();
        break;
      default:
        break;
    }
  }

  //获取qq群Key
  private void getQQKey() {
    // Stores the android field of the response under QQ_KEY in shared preferences when data is
    // present; errors leave any earlier stored value in place.
    queue.add(new GsonRequest<>(Request.Method.GET, Api.HOST + "/Api/my/qquan.html", QQKeyBean.class, null,
        new Response.Listener<QQKeyBean>() {
          @Override public void onResponse(QQKeyBean response) {
            if (response != null && response.getData() != null) {
              SharedPreferencesUtils.set("QQ_KEY", response.getData().getAndroid());
            }
          }
        }, new Response.ErrorListener() {
      @Override public void onErrorResponse(VolleyError error) {

      }
    }, context, false));
  }

  /**
   * Called by the list when it wants more rows. page is advanced before getList so the request
   * asks for the next page, and the callbacks undo the step if that page is empty or fails.
   */
  @Override public void onLoadNext() {
    if (!isEnd) {
      page++;
      getList();
    }
  }
}
