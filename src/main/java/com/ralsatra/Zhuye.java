/*
 * Hosts the main screen: a home page, a discover page, a favourites page and a mine page, all
 * stacked full-size in one root layout, with a five-tab bar underneath. onTabSelected switches
 * between pages by visibility, or for some positions opens another activity, sending the user to
 * the login activity first when not logged in. onResume compares the login state with the value
 * recorded last time and rebuilds the page stack if it changed. The activity also runs a category
 * panel, a queue that shows one dialog at a time, and a back-key sequence that asks for a second
 * press before exiting.
 */
package com.ralsatra;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.common.util.DensityUtil;
import com.lormemex.zsq.common.AppInfo;
import com.lormemex.zsq.common.LoginListener;
import com.lormemex.zsq.common.NetworkMonitor;
import com.lormemex.zsq.common.OfflineDownloader;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.StartupRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.lormemex.zsqdlb.util.TimeUtil;
import com.shop.keshi.ok主页收藏;
import com.shop.keshi.ok发现;
import com.shop.keshi.ok大主页;
import com.shop.keshi.ok我的;
import com.lormemex.zsqdlb.keshi.Qieliekeshi;
import com.cymetor.DownloadService;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Zhuye extends okActivity implements com.lormemex.zsqdlb.keshi.TabSelectListener {
    /**
     * Cleared in onCreate and set again in finish and onDestroy.
     */
    public static boolean mainAlive = true;
    /**
     * Created on the first enqueue call; a dialog is displayed at once only when it is the sole
     * entry.
     */
    List<com.lormemex.zsq.duihua.QueuedDialog> dialogQueue;//存放自定义dialog，实现弹窗队列
    String 窗口标识 = "主窗口";
    LoginState loginState = null;
    AppInfo appInfo = null;
    NetworkMonitor 网络监听 = null;
    RelativeLayout 根 = null;
    ok大主页 主页 = null;
    ok我的 我的页面 = null;
    ok发现 发现页面 = null;
    ok主页收藏 收藏页面 = null;
    com.lormemex.zsq.shipei.CategoryAdapter 分类适配 = null;
    int 当前选中位置 = 0;
    int 登录状态 = 0;//0 未记录，1 已登录，2 未登录
    // Tab控件
    List<Qieliekeshi> Tabs = null;
    LinearLayout 底部TAB栏 = null;
    private long lastBackPressTime = 0;

    public void 注册推送() {
        XGPushManager.registerPush(this, new PushRegisterCallback(this));
    }

    /**
     * Touching either expand view hides the category panel. Returning false leaves the touch
     * unconsumed, so normal dispatch continues.
     */
    View.OnTouchListener 右下角分类切换 = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            分类面板.setVisibility(View.GONE);
            return false;
        }
    };

    /**
     * 状态栏
     */
    ViewUtils 虚拟按键 = null;

    OfflineDownloader offlineDownloader = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainAlive = true;
        // Stops the home page's loop task and clears every activity registered with
        // ActivityTracker; finish below performs the same teardown.
        主页.loopTask.stop();
        ActivityTracker tracker = ActivityTracker.getInstance();

        tracker.clear();
    }

    @Override
    public void finish() {
        super.finish();
        mainAlive = true;
        主页.loopTask.stop();
        ActivityTracker.getInstance().clear();
    }



    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        mainAlive = false;
        注册推送();

        isMainPage = true;
        ActivityTracker.getInstance().add(窗口标识, this);
		// The status bar is set up before the content view is inflated; every findViewById below
		// depends on setContentView having run.
		ViewUtils.applyStatusBar(this, new View[0]);
		this.setContentView(R.layout.shouye_bj);

		new com.lormemex.zsq.duihua.StartupDialog(this);
		startDownloadService();
        new com.lormemex.zsq.duihua.StartupNotice(this);
        // 虚拟按键 must exist before setupCategories, which uses it to tint the status-bar spacer.
        虚拟按键 = new ViewUtils(this);
        offlineDownloader = new OfflineDownloader(this, new DownloaderCallback(this));
		根 = (RelativeLayout)findViewById(R.id.shouye_bj_root);
        底部TAB栏 = (LinearLayout)findViewById(R.id.shouye_bj_dibu);

		主页 = new ok大主页(this);
        // -1 is MATCH_PARENT for both width and height. Pages added later are drawn above earlier
        // ones, and only visibility decides which one is seen.
        根.addView(主页, -1, -1);

		//初始化Tab
		初始化Tab();
		loginState = new LoginState();

		// setupCategories must come after the home page is created, because it attaches a listener
		// to the home page's categoryButton.
		setupCategories();


		我的页面 = new ok我的(this);
		我的页面.setVisibility(View.GONE);
        我的页面.set我的(new MineListener(this));
		根.addView(我的页面, -1, -1);
 
		发现页面 = new ok发现(this);
		发现页面.setBackgroundColor(0xffffffff);  //白
		发现页面.setVisibility(View.GONE);
		根.addView(发现页面, -1, -1);
		//收藏界面
		收藏页面 = new ok主页收藏(this);
		收藏页面.setVisibility(View.GONE);
		根.addView(收藏页面, -1, -1);
		
		网络监听 = new NetworkMonitor(this, mListener);
		appInfo = new AppInfo(this);
		网络监听.check(getResources().getString(R.string.app_biaoshi));
		// The result is ignored here; the call only stores the current time so a later onResume
		// can measure from it.
		isSessionExpired();
        new StartupRequest(new StartupRequestCallback(this)).send();
	}

	private void 初始化Tab() {
        Tabs = new ArrayList<Qieliekeshi>();
		// Each tab's index comes from the bar's child count when it is added, so the order of
		// these calls fixes positions 0 to 4. The middle tab has no label and a larger 50 dp icon.
		addTab("首页", false, R.mipmap.di_shou0, DensityUtil.dp2px(24), DensityUtil.dp2px(24), Color.parseColor("#999999"), 12);
		addTab("发现", false, R.mipmap.di_fa0, DensityUtil.dp2px(24), DensityUtil.dp2px(24), Color.parseColor("#999999"), 12);
		addTab("", false, R.mipmap.di_vip,  DensityUtil.dp2px(50), DensityUtil.dp2px(50), Color.parseColor("#999999"), 12);
		addTab("打卡", false, R.mipmap.di_da0, DensityUtil.dp2px(24), DensityUtil.dp2px(24), Color.parseColor("#999999"), 12);
		addTab("我的", false, R.mipmap.di_wo0, DensityUtil.dp2px(24), DensityUtil.dp2px(24), Color.parseColor("#999999"), 12);
		Tabs.get(0).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
		Tabs.get(0).setIcons(R.mipmap.di_shou1, R.mipmap.di_shou0);
		Tabs.get(1).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
		Tabs.get(1).setIcons(R.mipmap.di_fa1, R.mipmap.di_fa0);
		Tabs.get(2).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
		Tabs.get(2).setIcons(R.mipmap.di_vip, R.mipmap.di_vip);
		Tabs.get(3).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
		Tabs.get(3).setIcons(R.mipmap.di_da1, R.mipmap.di_da0);
		Tabs.get(4).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
		Tabs.get(4).setIcons(R.mipmap.di_wo1, R.mipmap.di_wo0);
		// Highlighting is applied only after all five tabs exist, since highlightTab walks every
		// child of the bar.
		highlightTab(0);
	}

	/** 根据参数动态添加一个Tab */
    public void addTab(String text, boolean selected, int iconRes, int w, int h, int color, int textSize) {

        Qieliekeshi tab = new Qieliekeshi(this);
        Tabs.add(tab);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        // With FILL_PARENT and weight 1 in a horizontal bar, the five tabs share the width
        // equally.
        layoutParams.weight = 1.0f;
        // The child count is read before addView, so the first tab binds to 0, the second to 1,
        // and so on.
        tab.bind(this, 底部TAB栏.getChildCount());
        tab.setPadding(0, 0, 0, 0);

        tab.title = text;
        tab.setLabel(text);
        tab.setSelectedState(selected);
        tab.setIconSize(w, h);
        tab.setDefaultIcon(iconRes);
        tab.setLabelColor(color);
        tab.setLabelSize(textSize);
        tab.setIconPadding(DensityUtil.sp2px(2));
        底部TAB栏.addView(tab, layoutParams);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Zhuye");
        MobclickAgent.onPause(this);
    }

    //距上次记录的时间超过 7200 时返回 true，并记录本次时间
    public boolean isSessionExpired() {
        // Reads the previous stamp, then immediately overwrites it with the current one. Each call
        // therefore measures from the previous call, and the very first call returns false because
        // the stored default is 0. For example, a stored 1000 and a current 8300 differ by 7300,
        // which is more than 7200, so the result is true.
        int t = PrefsUtil.getInt("peizhi", "lishijiance", 0);
        int cur = Integer.parseInt(TimeUtil.getTime(2));
        PrefsUtil.putInt("peizhi", "lishijiance", cur);
        if (t != 0 && cur - t > 7200) {
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Zhuye");
        MobclickAgent.onResume(this);
        // When the mine tab was active before leaving, it is refreshed if the user is still logged
        // in; otherwise the view falls back to the home tab.
        if (当前选中位置 == 4) {
            if (LoginState.isLoggedIn() == true) {
                主页.setVisibility(View.GONE);
                我的页面.setVisibility(View.VISIBLE);
                我的页面.refreshUser();
                我的页面.loadData();
                highlightTab(当前选中位置);


            } else {
                onTabSelected(0);
            }
        }
        if (isSessionExpired()) {
            网络监听.check(getResources().getString(R.string.app_biaoshi));
		}
        // The first resume only records the state. A later resume whose state differs from the
        // recorded one triggers the rebuild below.
        if (登录状态 == 0) {
            登录状态 = !LoginState.isLoggedIn() ? 2 : 1;
        } else if (登录状态 != (LoginState.isLoggedIn() ? 1 : 2)) {
            //登录状态变化后重建页面
            根.removeAllViews();
            // The old home page's loop task is stopped before its view is dropped. The new home
            // page needs its categoryButton listener attached again, because setupCategories only
            // wired the old one.
            主页.loopTask.stop();
            主页 = new ok大主页(this);
            主页.categoryButton.setOnClickListener(new HomeMenuListener(this));
            根.addView(主页, -1, -1);
            // The mine and favourites pages are reused and the discover page is recreated. Adding
            // them in the same order as onCreate keeps the same stacking.
            根.addView(我的页面, -1, -1);
            发现页面 = new ok发现(this);
            发现页面.setBackgroundColor(0xffffffff);
            发现页面.setVisibility(View.GONE);
            根.addView(发现页面, -1, -1);
            根.addView(收藏页面, -1, -1);
            onTabSelected(0);
        }
        // Recorded on every resume, so the next comparison is always against the state seen this
        // time.
        登录状态 = !LoginState.isLoggedIn() ? 2 : 1;
    }

    @Override
    public void onTabSelected(final int p) {
        // The position is stored before branching, so it changes even for positions 2 and 3, which
        // open another activity and leave the highlighted tab as it was.
        当前选中位置 = p;
        if (p == 0)//首页
        {

            主页.setVisibility(View.VISIBLE);
            我的页面.setVisibility(View.GONE);
            发现页面.setVisibility(View.GONE);
            收藏页面.setVisibility(View.GONE);
            主页.refresh();
            highlightTab(p);
        } else if (p == 1)//发现
        {
            主页.setVisibility(View.GONE);
            我的页面.setVisibility(View.GONE);
            发现页面.setVisibility(View.VISIBLE);
            收藏页面.setVisibility(View.GONE);
            highlightTab(p);
        } else if (p == 3)//打卡
        {
            if (LoginState.isLoggedIn() == true) {
                Intent intent = new Intent(Zhuye.this, Maixc.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(Zhuye.this, Denglu.class);
                // Login is started with request code 601 whenever a position needs a logged-in
                // user.
                startActivityForResult(intent, 601);
            }
        } else if (p == 2)//vip
        {
            if (LoginState.isLoggedIn() == true) {
                Intent intent = new Intent(Zhuye.this, Liulanqi.class);
                intent.putExtra("biaoti", "");
                intent.putExtra("zulian", 1);
                // The address is built from a decrypted prefix, a fixed path and the current login
                // token.
                intent.putExtra("url", CipherUtil.decrypt("LD6t2bdSOTLfLiBwsLsw5cgDwRER6GBPBztHgs5Em88=") + "/upgrade.html?token=" + LoginState.getToken());
                startActivity(intent);
            } else {
                Intent intent = new Intent(Zhuye.this, Denglu.class);
                startActivityForResult(intent, 601);
            }
        } else if (p == 4)//我的
        {
            if (LoginState.isLoggedIn() == true) {
                主页.setVisibility(View.GONE);
                我的页面.setVisibility(View.VISIBLE);
                发现页面.setVisibility(View.GONE);
                收藏页面.setVisibility(View.GONE);
                我的页面.refreshUser();
                我的页面.loadData();


                highlightTab(p);
            } else {

                Intent intent = new Intent(Zhuye.this, Denglu.class);
                startActivityForResult(intent, 601);


            }
        } else {
            highlightTab(p);
        }
    }


    /**
     * jstu and crtu are indexed by tab position and hold the unselected and selected icons.
     * Position 2 uses the same icon in both.
     */
    int[] jstu = {
            R.mipmap.di_shou0, R.mipmap.di_fa0, R.mipmap.di_vip,
            R.mipmap.di_da0, R.mipmap.di_wo0
    };
    int[] crtu = {
            R.mipmap.di_shou1, R.mipmap.di_fa1, R.mipmap.di_vip,
            R.mipmap.di_da1, R.mipmap.di_wo1
    };

    public void highlightTab(int p) {
        int count = 底部TAB栏.getChildCount();
        // Every tab is first reset to its unselected icon, then only tab p gets its selected icon.
        // A non-tab child, or a p outside 0 to 4, ends in a caught and logged exception.
        for (int j = 0; j < count; j++) {
            try {
                Qieliekeshi tab = (Qieliekeshi)底部TAB栏.getChildAt(j);
                tab.setLabelColor(Color.parseColor("#000000"));
                tab.setIcon(jstu[j]);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            Qieliekeshi tab = (Qieliekeshi)底部TAB栏.getChildAt(p);
            tab.setLabelColor(Color.parseColor("#000000"));
            tab.setIcon(crtu[p]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //以下为左下角分类弹窗
    LinearLayout 分类面板 = null;//整个分类面板
    View 分类面板展开按钮 = null, 分类面板展开按钮2 = null;//该控件位于分类面板之下
    LinearLayout 分类内容容器 = null;//该布局包含分内容的所有控件

    /**
     * 分类名称 and 分类图 are parallel arrays. The loop in setupCategories indexes 分类图 by the length of
     * 分类名称, so both must stay the same length (11 each).
     */
    String[] 分类名称 = {"精选", "女装", "男装", "内衣", "美妆", "鞋包配饰", "母婴", "居家","美食","数码家电","文体车品"};
    int[] 分类图 = {R.drawable.ic_launcher, R.drawable.nvzhuang, R.drawable.nanzhaung, R.drawable.neiyi, R.drawable.meizhuang, R.drawable.xiebao, R.drawable.muying, R.drawable.jiajv,R.drawable.meishi,R.drawable.shuma,R.drawable.wentichepin};

    public void setupCategories() {
        虚拟按键.setViewTintColor(Color.parseColor("#00000000"), findViewById(R.id.leibing_chenjin2));
        分类面板 = (LinearLayout)findViewById(R.id.leibing_bj);
        分类面板展开按钮 = findViewById(R.id.leibing_zhanwei);
        分类面板展开按钮2=findViewById(R.id.leibing_zhanwei2);
        分类内容容器 = (LinearLayout)findViewById(R.id.leibing_rq);
        LinearLayout.LayoutParams params_table1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        NoScrollListView grid = (NoScrollListView)new NoScrollListView(this);
        // With four columns, the 11 categories fill three rows of 4, 4 and 3.
        grid.setNumColumns(4);
        grid.setVerticalSpacing(DensityUtil.dp2px(10));
        分类适配 = new com.lormemex.zsq.shipei.CategoryAdapter(this);
        grid.setAdapter(分类适配);
        分类内容容器.addView(grid, params_table1);
        for (int i = 0; i < 分类名称.length; i++) {
            分类适配.items.add(分类适配.createItem(分类图[i], 分类名称[i]));
        }
        分类适配.notifyDataSetChanged();
        grid.setOnItemClickListener(new CategoryItemClickListener(this));
        主页.categoryButton.setOnClickListener(new CategoryMenuListener(this));
        分类面板展开按钮.setOnTouchListener(右下角分类切换);
        分类面板展开按钮2.setOnTouchListener(右下角分类切换);
    }

    public class NoScrollListView extends GridView {
        public NoScrollListView(Context context) {
            super(context);
        }

        boolean fullHeight = true;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int td = heightMeasureSpec;
            if (fullHeight == true) {
                // An AT_MOST size this large lets the grid measure all its rows instead of
                // scrolling inside its parent. The value is shifted right by 2 because MeasureSpec
                // keeps its mode in the top two bits.
                td = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, td);
        }
    }

    LoginListener mListener = new ZhuyeLoginListener(this);

    public void showHome() {
        主页.setVisibility(View.VISIBLE);
        我的页面.setVisibility(View.GONE);
        发现页面.setVisibility(View.GONE);
        收藏页面.setVisibility(View.GONE);
        主页.reset();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Back presses are handled in order: close the category panel, return to the home tab,
        // then require a second press within 2000 ms to exit. For example, a press at 10000 shows
        // the toast; a press at 11500 is only 1500 ms later, so the app exits. Because
        // lastBackPressTime starts at 0, the first press on the home tab always shows the toast.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (分类面板.getVisibility() != View.GONE) {
                分类面板.setVisibility(View.GONE);
            } else if (当前选中位置 != 0) {
                onTabSelected(0);
            } else if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                ActivityTracker.getInstance().clear();
                try {
                    ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(getPackageName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            handled = true;
        } else {
            // Any other key, or a back event that is not ACTION_DOWN, goes to the default
            // handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    public void startDownloadService() {
        Intent intent = new Intent(this, DownloadService.class);
        startService(intent);
    }

    public void enqueueDialog(final Dialog dialog) {
        if (dialogQueue == null) {
            dialogQueue = new ArrayList<>();
        }

        // This variant always passes true as the flag; enqueueDialogWithFlag passes the caller's
        // canClose and uses a different finish listener.
        com.lormemex.zsq.duihua.QueuedDialog dialogEntity = new com.lormemex.zsq.duihua.QueuedDialog(dialog, true);
        dialogQueue.add(dialogEntity);
        dialogEntity.setOnFinishListener(new DialogQueueListener(this));
        //队列中只有当前弹窗时立即显示
        if (dialogQueue.size() == 1) {
            dialogEntity.display();
        }
    }

    public void enqueueDialogWithFlag(final Dialog dialog, boolean canClose) {
        if (dialogQueue == null) {
            dialogQueue = new ArrayList<>();
        }
        com.lormemex.zsq.duihua.QueuedDialog dialogEntity = new com.lormemex.zsq.duihua.QueuedDialog(dialog, canClose);
        dialogQueue.add(dialogEntity);
        dialogEntity.setOnFinishListener(new FlaggedDialogQueueListener(this));
        if (dialogQueue.size() == 1) {
            dialogEntity.display();
        }
    }

    public void setHomeTab(int p) {
        主页.selectTab(p);
    }


    public void applyTabConfig(JSONArray p1) {
        // A five-entry array configures each tab from the object at the same index. A
        // JSONException stops partway, leaving earlier tabs configured and logging the error.
        if (p1.length() == 5) {
            try {
                Tabs.get(0).applyConfig(p1.getJSONObject(0));
                Tabs.get(1).applyConfig(p1.getJSONObject(1));
                Tabs.get(2).applyConfig(p1.getJSONObject(2));
                Tabs.get(3).applyConfig(p1.getJSONObject(3));
                Tabs.get(4).applyConfig(p1.getJSONObject(4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (p1.length() == 5) {
            try {
                Tabs.get(0).applyConfig(p1.getJSONObject(0));
                Tabs.get(1).applyConfig(p1.getJSONObject(1));
                Tabs.get(2).applyConfig(p1.getJSONObject(2));
                Tabs.get(3).applyConfig(p1.getJSONObject(3));
                Tabs.get(4).applyConfig(p1.getJSONObject(4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any other length restores the built-in colours and icons, then each tab's defaults.
            Tabs.get(0).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
            Tabs.get(0).setIcons(R.mipmap.di_shou1, R.mipmap.di_shou0);
            Tabs.get(0).applyDefaults();
            Tabs.get(1).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
            Tabs.get(1).setIcons(R.mipmap.di_fa1, R.mipmap.di_fa0);
            Tabs.get(1).applyDefaults();
            Tabs.get(2).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
            Tabs.get(2).setIcons(R.mipmap.di_vip, R.mipmap.di_vip);
            Tabs.get(2).applyDefaults();
            Tabs.get(3).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
            Tabs.get(3).setIcons(R.mipmap.di_da1, R.mipmap.di_da0);
            Tabs.get(3).applyDefaults();
            Tabs.get(4).setLabelColors(Color.parseColor("#000000"), Color.parseColor("#000000"));
            Tabs.get(4).setIcons(R.mipmap.di_wo1, R.mipmap.di_wo0);
            Tabs.get(4).applyDefaults();
        }

    }
}
