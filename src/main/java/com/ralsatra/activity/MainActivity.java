/*
 * Hosts five fragments in a CustomViewPager driven by a BottomNavigationView. Each navigation item
 * maps to a fixed page index, which is stored in tab. setToMsgTab and setToExcelTab let other code
 * jump to pages 3 and 1. On creation it checks the server version and offers an update dialog when
 * the server's number is higher. Back must be pressed twice within 2 seconds to finish; a Handler
 * clears the flag between presses.
 */
package com.ralsatra.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ralsatra.R;
import com.ralsatra.adapter.MainViewPagerAdapter;
import com.ralsatra.base.BaseActivity;
import com.ralsatra.base.BaseFragment;
import com.ralsatra.bean.VersionBean;
import com.ralsatra.fragment.ExcelFragment;
import com.ralsatra.fragment.HomeFragment;
import com.ralsatra.fragment.HotFragment;
import com.ralsatra.fragment.MineFragment;
import com.ralsatra.fragment.MsgFragment;
import com.ralsatra.utils.BaseUtils;
import com.ralsatra.utils.Api;
import com.ralsatra.utils.GsonRequest;
import com.ralsatra.utils.ToastUtils;
import com.ralsatra.utils.UpdateService;
import com.ralsatra.views.BottomNavigationViewHelper;
import com.ralsatra.views.CustomViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private CustomViewPager viewPager;
    private BottomNavigationView navigation;
    private ArrayList<BaseFragment> baseFragments = new ArrayList<>();
    private MainViewPagerAdapter mainViewPagerAdapter;
    public int tab;
    /**
     * Set by the first back press and cleared by handler two seconds later; exit reads it to
     * decide between warning and finishing.
     */
    private boolean isExit;
    // Clears the "press back again" flag once the delay has passed
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (CustomViewPager) findViewById(R.id.view_pager);
        viewPager.setScanScroll(false);
        // With five pages, a limit of 4 keeps every page alive on both sides of the current one,
        // so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(4);
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(navigation);
        // The initial selection is made before the listener is attached, so it does not call
        // onNavigationItemSelected; tab keeps its default 0, which matches page 0.
        navigation.setSelectedItemId(R.id.navigation_find);
        navigation.setOnNavigationItemSelectedListener(this);
        mainViewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        initData();
    }

    private void initData() {
        baseFragments.add(new HomeFragment());
        baseFragments.add(new ExcelFragment());
        baseFragments.add(new HotFragment());
        baseFragments.add(new MsgFragment());
        baseFragments.add(new MineFragment());
        // The list order fixes the page indices used below: 0 Home, 1 Excel, 2 Hot, 3 Msg, 4 Mine.
        // Reordering the list means updating onNavigationItemSelected, setCheck and both setTo
        // methods.
        mainViewPagerAdapter.setFragments(baseFragments);
        viewPager.setAdapter(mainViewPagerAdapter);
        viewPager.setCurrentItem(0);
        getVersion();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returning true lets the bar show the item as selected; an unknown id returns false and
        // leaves both the selection and the page unchanged.
        switch (item.getItemId()) {
            case R.id.navigation_find:
                tab = 0;
                viewPager.setCurrentItem(0, false);
                return true;
            case R.id.navigation_excel:
                tab = 1;
                viewPager.setCurrentItem(1, false);
                return true;
            case R.id.navigation_bao:
                tab = 2;

                viewPager.setCurrentItem(2, false);
                return true;
            case R.id.navigation_msg:
                tab = 3;
                viewPager.setCurrentItem(3, false);
                return true;
            case R.id.navigation_mine:
                tab = 4;
                viewPager.setCurrentItem(4, false);
                return true;
        }
        return false;
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * The reverse of onNavigationItemSelected: it maps tab back to its menu id. Because the
     * listener is attached, selecting the item also moves the pager through
     * onNavigationItemSelected.
     */
    private void setCheck() {
        switch (tab) {
            case 0:
                navigation.setSelectedItemId(R.id.navigation_find);
                break;
            case 1:
                navigation.setSelectedItemId(R.id.navigation_excel);
                break;
            case 2:
                navigation.setSelectedItemId(R.id.navigation_bao);
                break;
            case 3:
                navigation.setSelectedItemId(R.id.navigation_msg);
                break;
            case 4:
                navigation.setSelectedItemId(R.id.navigation_mine);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * Example: a press at 0 ms sets isExit and schedules the reset for 2000 ms. A second press at
     * 1500 ms finishes the activity, while a press at 2500 ms only shows the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUtils.showToast(this, "再按一次退出程序");
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }

    /**
     * Selecting the item already moves the pager and sets tab through the listener; the explicit
     * setCurrentItem repeats page 3. The null check skips both calls when onCreate has not run
     * yet.
     */
    public void setToMsgTab() {
        if (viewPager != null) {
            navigation.setSelectedItemId(R.id.navigation_msg);
            viewPager.setCurrentItem(3, false);
        }
    }

    public void setToExcelTab() {
        if (viewPager != null) {
            navigation.setSelectedItemId(R.id.navigation_excel);
            viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Both versions are compared as doubles: a server version_number of 1.3 against an app version
     * name "1.2" shows the dialog. A version name that does not parse, such as "1.2.3", throws and
     * the exception is caught, so no dialog appears.
     */
    private void getVersion() {
        queue.add(new GsonRequest<VersionBean>(Request.Method.GET, Api.HOST + "/Api/versions/versions", VersionBean.class, null, new Response.Listener<VersionBean>() {
            @Override
            public void onResponse(VersionBean response) {
                if (response.getStatus() == 1) {
                    try {
                        double version = response.getData().getVersion_number();
                        double cVersion = Double.parseDouble(BaseUtils.getAppVersionName(context));
                        if (version > cVersion) {
                            showUpdateDialog(response.getData().getVersion_imprint(), response.getData().getUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }, context, true));
    }

    /**
     * The OK button dismisses the dialog and starts UpdateService with the download url as the
     * intent data; cancel only dismisses it.
     */
    private void showUpdateDialog(String versionTitle, final String url) {
        View view = new View(context);
        view = showDialog(R.layout.dialog_version, view, Gravity.CENTER);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(versionTitle);
        view.findViewById(R.id.ll_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent = new Intent(context, UpdateService.class);
                intent.setData(Uri.parse(url));
                context.startService(intent);
            }
        });
        view.findViewById(R.id.ll_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
