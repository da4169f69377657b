/*
 * Builds and runs a settings screen: onCreate styles a ListView backed by a SettingAdapter, then
 * appends rows through addMenuItem, each tagged with a numeric id in its "canshu" field, adding
 * the account rows only when LoginState reports a login. Row clicks go to handleItemClick, which
 * dispatches on that id to cache clearing, other activities, account helpers or an OptionPopup.
 * Choices made in a popup return to onOptionSelected, keyed by the menu id the popup was built
 * with. Status texts are rewritten in place by updateMenuItem, which refreshCacheInfo calls on
 * creation and on each onResume. The activity registers in ActivityTracker under a counter-based
 * tag and removes that tag in both finish and onDestroy.
 */
package com.ralsatra;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.util.DensityUtil;
import com.lormemex.zsq.common.OfflineDownloader;
import com.lormemex.zsq.common.NetworkMonitor;
import com.lormemex.zsq.common.ServerUrls;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.AlipayBindTask;
import com.lormemex.zsq.net.lei.BindHelper;
import com.lormemex.zsq.net.lei.NoticeSettingTask;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.UserRefreshTask;
import com.lormemex.zsq.net.lei.WechatLoginHelper;
import com.lormemex.zsq.shipei.SettingAdapter;
import com.lormemex.zsq.taobao.TaobaoAuth;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.okdfg.Wxpzt.CacheCleaner;
import com.okdfg.Wxpzt.PackageHelper;
import com.umeng.analytics.MobclickAgent;
import com.view.popup.menu.OptionPopup;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The helpers built in onCreate are handed this activity as their listener, so their results come
 * back through the overridden callbacks at the end of the class.
 */
public class MainActivity extends okActivity implements AdapterView.OnItemClickListener, OptionPopup.OnOptionListener, OfflineDownloader.OnDownloadListener, BindHelper.OnBindListener, WechatLoginHelper.OnLoginListener {
    TextView titleView;
    OfflineDownloader offlineDownloader;
    LoadingDialog noticeRefresher;
    BindHelper bindHelper;
    NoticeSettingTask noticeSender;
    ListView listView;
    SettingAdapter menuAdapter;
    TextView switchLoginView;
    TextView logoutView;
    LinearLayout linearLayout;
    PackageHelper packageHelper;
    OptionPopup popupMenu;
    WechatLoginHelper loginHelper;
    AlipayBindTask stateWatcher;
    UserRefreshTask refresher;
    /**
     * Empty until onCreate sets it, and the same string is used later to remove the entry from
     * ActivityTracker.
     */
    String tag = "";
    /**
     * These two image URIs are passed as the fourth addMenuItem argument of each notice row, one
     * when that notice is enabled and the other when it is off.
     */
    String defaultAvatarUrl = "drawable://2130837993";
    String fallbackIconUrl = "drawable://2130837992";
    /**
     * Field names of an item map, indexed by keyIndex in updateMenuItem and setItemValue; entry 5,
     * "canshu", holds the row id that is parsed as an int.
     */
    String[] keys = {"img", "biaoti", "xinxi", "touxiang", "xiaobiao", "canshu"};
    Handler handler = new Handler(new SettingsHandlerCallback(this));

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A separate NoticeSettingTask with its own callback is started on the way out, rather
        // than reusing noticeSender.
        new NoticeSettingTask(new NoticeReleaseCallback(this)).request();
        TaobaoAuth.release();
        // Both finish and onDestroy remove the tag, so the tracker entry goes at once on finish
        // and is also dropped when the activity is destroyed without finish, as after recreate().
        ActivityTracker.getInstance().remove(this.tag);
    }

    @Override
    public void finish() {
        super.finish();
        ActivityTracker.getInstance().remove(this.tag);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The tag has to be built before add, because finish and onDestroy remove the entry by
        // this same string.
        this.tag = "MainActivity" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(this.tag, this);
        setContentView(R.layout.shoucang);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});
        this.packageHelper = new PackageHelper(this);
        this.loginHelper = new WechatLoginHelper(this);
        this.titleView = (TextView) findViewById(R.id.biaoti);
        this.titleView.setTextColor(ContextCompat.getColor(this, R.color.fenggezhuse2));
        this.titleView.setText("设置");
        this.noticeRefresher = new LoadingDialog(this);
        ImageView imageView = (ImageView) findViewById(R.id.houtui);
        imageView.setColorFilter(ContextCompat.getColor(this, R.color.fenggezhuse2));
        // Passing this as listener is what routes download state changes to onCacheUpdated.
        this.offlineDownloader = new OfflineDownloader(this, this);
        imageView.setOnClickListener(new BackClickListener(this));

        this.linearLayout = (LinearLayout) findViewById(R.id.root);
        this.linearLayout.setBackgroundColor(Color.parseColor("#F6F6F6"));
        // Weight 1 with MATCH_PARENT lets the list take the height left under the one-pixel
        // separator.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        this.listView = new ListView(this);
        this.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.listView.setFadingEdgeLength(0);
        this.listView.setDividerHeight(0);
        this.menuAdapter = new SettingAdapter(this);
        this.listView.setAdapter(this.menuAdapter);
        this.listView.setOnItemClickListener(this);
        this.bindHelper = new BindHelper(this, this);
        // The style setters only write into the adapter's arrays, so they must run before the rows
        // are drawn; setDividerStyle also needs listView, which already exists at this point.
        setItemPadding(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"), DensityUtil.dp2px(45), DensityUtil.dp2px(20), DensityUtil.dp2px(20), Color.parseColor("#F6F6F6"));
        setTitleSpacing(DensityUtil.dp2px(25), DensityUtil.dp2px(25), DensityUtil.dp2px(15));
        setTextStyle(16, Color.BLACK);
        setSubtitleSpacing(14, Color.parseColor("#787878"), 0);
        setIconSpacing(DensityUtil.dp2px(7), DensityUtil.dp2px(11), DensityUtil.dp2px(10));
        setDividerStyle(0, Color.parseColor("#dddddd"));
        setArrowSpacing(DensityUtil.dp2px(39), DensityUtil.dp2px(30), 0);
        // An empty label with a grey background, added with height 1, draws the line above the
        // list.
        TextView separator = createLabel("");
        separator.setBackgroundColor(Color.parseColor("#dddddd"));
        this.linearLayout.addView(separator, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        this.linearLayout.addView(this.listView, layoutParams);
        this.switchLoginView = createLabel("切换登录");
        this.logoutView = createLabel("退出登录");
        this.switchLoginView.setOnClickListener(new SwitchLoginClickListener(this));
        this.logoutView.setOnClickListener(new LogoutClickListener(this));
        // The last argument becomes the row's "canshu" id, used by handleItemClick and
        // updateMenuItem. Rows appear in call order, but updateMenuItem looks rows up by id, so
        // order does not affect status updates.
        addMenuItem("", "修改资料", "", "", "assets://abz.png", DensityUtil.dp2px(10), "21");
        // "0.0B" is only a placeholder; refreshCacheInfo replaces it with the measured size at the
        // end of onCreate.
        addMenuItem("", "清除缓存", "0.0B", "", "assets://abz.png", DensityUtil.dp2px(1), "0");
        addMenuItem("", "修改密码", "点击修改", "", "assets://abz.png", DensityUtil.dp2px(1), "7");
        addMenuItem("", "自动检测剪贴板", "", "", "assets://abz.png", DensityUtil.dp2px(10), "2");
        // The row is shown only when the com.tencent.mm package is installed and a guide URL
        // exists, because its popup's "使用说明" option opens that URL.
        if (this.packageHelper.isAppInstalled("com.tencent.mm") && ServerUrls.getGuideUrl().length() > 0) {
            addMenuItem("", "微信朋友圈自动粘贴", "", "", "assets://abz.png", DensityUtil.dp2px(1), "3");
        }
        // Bound state is judged by string length: a nick or an account counts as bound when
        // non-empty, and an open id only when it is longer than 10 characters.
        if (LoginState.isLoggedIn()) {
            addMenuItem("", "绑定淘宝", TaobaoAuth.getNick().length() > 0 ? "已绑定" : "未绑定", "", "assets://abz.png", DensityUtil.dp2px(10), "11");
            addMenuItem("", "绑定微信", LoginState.getWechatOpenId().length() > 10 ? "已绑定" : "未绑定", "", "assets://abz.png", DensityUtil.dp2px(1), "5");
            addMenuItem("", "绑定支付宝", LoginState.getAlipayAccount().length() > 0 ? "已绑定" : "未绑定", "", "assets://abz.png", DensityUtil.dp2px(1), "22");
            addMenuItem("", "升级通知", "", LoginState.isUpgradeNoticeEnabled() ? this.defaultAvatarUrl : this.fallbackIconUrl, "", DensityUtil.dp2px(10), "15");
            addMenuItem("", "订单通知", "", LoginState.isOrderNoticeEnabled() ? this.defaultAvatarUrl : this.fallbackIconUrl, "", DensityUtil.dp2px(1), "16");
            addMenuItem("", "关注通知", "", LoginState.isFansNoticeEnabled() ? this.defaultAvatarUrl : this.fallbackIconUrl, "", DensityUtil.dp2px(1), "17");
        }
        // A non-zero update state puts an HTML snippet with a red marker into the status text
        // instead of the plain "点击查看".
        addMenuItem("", "关于" + getString(R.string.app_name), NetworkMonitor.getUpdateState() != 0 ? "发现新版本&nbsp;<small><font color=\"#ff0000\">●</font><small/>" : "点击查看", "", "assets://abz.png", DensityUtil.dp2px(1), "4");
        if (LoginState.isLoggedIn()) {
            addMenuItem("", "注销账户", "账户注销后无法恢复，请谨慎使用", "", "assets://abz.png", DensityUtil.dp2px(15), "25");
        }
        if (LoginState.isLoggedIn()) {
            addMenuItem("", "<font color=\"#E15578\">退出登录</font>", "", "", "", DensityUtil.dp2px(10), "8");
        }
        refreshList();
        // Fills the status texts of the rows just added, such as the cache size and the clipboard
        // mode.
        refreshCacheInfo();
        this.refresher = new UserRefreshTask(new RefreshCallback(this));
        this.noticeSender = new NoticeSettingTask(new NoticeCallback(this));
        // The notice-setting request is sent once on creation; later submits from the notice rows
        // reuse this same task.
        this.noticeSender.request();
        // stateWatcher is only started later, from 弹出设置支付宝菜单 or from menu 23 in onOptionSelected.
        this.stateWatcher = new AlipayBindTask(new AlipayBindCallback(this));
    }

    /**
     * Rewrites the status of rows 5 and 22 by the same length rules that onCreate uses.
     */
    protected void refreshBindStatus() {
        updateMenuItem(5, 2, LoginState.getWechatOpenId().length() > 10 ? "已绑定" : "未绑定");
        updateMenuItem(22, 2, LoginState.getAlipayAccount().length() > 0 ? "已绑定" : "未绑定");
    }

    // Sets field keys[keyIndex] of the last item whose "canshu" equals id
    public void updateMenuItem(int id, int keyIndex, String value) {
        // Every item is scanned, and lastMatch keeps the newest hit, so with ids [21, 0, 7, 7] and
        // id 7 the row at index 3 is written. An id with no row, such as one of the account rows
        // when logged out, returns without changing anything.
        int lastMatch = -1;
        int index = 0;
        while (true) {
            int match = lastMatch;
            if (index < this.menuAdapter.items.size()) {
                // parseInt throws on a non-numeric "canshu", so every row's id must be a number
                // string, as all rows added in onCreate are.
                if (Integer.parseInt(this.menuAdapter.items.get(index).get("canshu")) == id) {
                    match = index;
                }
                lastMatch = match;
                index++;
            } else if (match != -1) {
                // keyIndex indexes keys, so 2 writes the "xinxi" field, which is the row's right-hand
                // status text.
                this.menuAdapter.items.get(match).put(this.keys[keyIndex], value);
                refreshList();
                return;
            } else {
                return;
            }
        }
    }

    public void addMenuItem(String str, String str2, String str3, String str4, String str5, int i, String str6) {
        // Each call notifies the adapter at once, so rows show up as they are added.
        this.menuAdapter.items.add(this.menuAdapter.createItem(str, str2, str3, str4, str5, i, str6));
        refreshList();
    }

    public TextView createLabel(String text) {
        // Plain centred black-on-white label at 16sp, used both for the separator and for the
        // login labels.
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(16.0f);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    public void setItemPadding(int i, int i2, int i3, int i4, int i5, int i6) {
        // The six values are stored in argument order in itemStyle; how each one is drawn is up to
        // SettingAdapter.
        this.menuAdapter.itemStyle[0] = i;
        this.menuAdapter.itemStyle[1] = i2;
        this.menuAdapter.itemStyle[2] = i3;
        this.menuAdapter.itemStyle[3] = i4;
        this.menuAdapter.itemStyle[4] = i5;
        this.menuAdapter.itemStyle[5] = i6;
    }

    public void setTitleSpacing(int i, int i2, int i3) {
        this.menuAdapter.titleSpacing[0] = i;
        this.menuAdapter.titleSpacing[1] = i2;
        this.menuAdapter.titleSpacing[2] = i3;
    }

    public void setTextStyle(int i, int i2) {
        this.menuAdapter.textStyle[0] = i;
        this.menuAdapter.textStyle[1] = i2;
    }

    public void setSubtitleSpacing(int i, int i2, int i3) {
        this.menuAdapter.subtitleSpacing[0] = i;
        this.menuAdapter.subtitleSpacing[1] = i2;
        this.menuAdapter.subtitleSpacing[2] = i3;
    }

    public void setArrowSpacing(int i, int i2, int i3) {
        this.menuAdapter.arrowSpacing[0] = i;
        this.menuAdapter.arrowSpacing[1] = i2;
        this.menuAdapter.arrowSpacing[2] = i3;
    }

    public void setIconSpacing(int i, int i2, int i3) {
        this.menuAdapter.iconSpacing[0] = i;
        this.menuAdapter.iconSpacing[1] = i2;
        this.menuAdapter.iconSpacing[2] = i3;
    }

    public void setDividerStyle(int i, int i2) {
        // ListView.setDivider takes the height from the drawable, so the explicit height is
        // applied afterwards, otherwise it would be lost.
        this.listView.setDivider(new ColorDrawable(i2));
        this.listView.setDividerHeight(i);
    }

    public void refreshList() {
        this.menuAdapter.notifyDataSetChanged();
    }

    public void setItemValue(int position, int keyIndex, String value) {
        // Addresses a row by list position rather than by id, unlike updateMenuItem.
        this.menuAdapter.items.get(position).put(this.keys[keyIndex], value);
        refreshList();
    }

    public static long getFolderSize(File file) {
        // The directory entry itself adds nothing; only file lengths are summed.
        long size = 0;
        try {
            if (!file.isDirectory()) {
                size = file.length();
            }
            // For a plain file, listFiles returns null and the exception is caught, so the call
            // still returns file.length(). If a failure happens partway through a directory, the
            // sum gathered up to that point is returned.
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].isDirectory()) {
                    size += getFolderSize(listFiles[i]);
                } else {
                    size += listFiles[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * Divides by 1024 until the value is below 1 and prints the previous unit to two decimals,
     * HALF_UP. For example, 1536 bytes gives kb 1.5, then mb < 1, so "1.50KB"; anything under 1024
     * bytes returns "0K".
     */
    private static String formatSize(double bytes) {
        double kb = bytes / 1024.0d;
        if (kb < 1.0d) {
            return "0K";
        }
        double mb = kb / 1024.0d;
        if (mb < 1.0d) {
            return new BigDecimal(Double.toString(kb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024.0d;
        if (gb < 1.0d) {
            return new BigDecimal(Double.toString(mb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024.0d;
        if (tb < 1.0d) {
            return new BigDecimal(Double.toString(gb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    public static boolean deleteRecursive(File file) {
        if (file != null && file.isDirectory()) {
            // Children are deleted before their parent, and the first failed deletion stops the
            // walk and returns false, leaving the rest in place.
            for (String str : file.list()) {
                if (!deleteRecursive(new File(file, str))) {
                    return false;
                }
            }
        }
        return file.delete();
    }

    public void refreshCacheInfo() {
        // The shown size is the sum of two folders under application.storageDir; clearing row 0
        // deletes only the second folder directly and leaves the image caches to ImageLoader and
        // CacheCleaner.
        File ownCacheDirectory = StorageUtils.getOwnCacheDirectory(this, application.storageDir + "/" + "Cache");
        File ownCacheDirectory2 = StorageUtils.getOwnCacheDirectory(this, application.storageDir + "/" + "DFGLMTW");
        double cacheSize = getFolderSize(ownCacheDirectory);
        updateMenuItem(0, 2, formatSize(getFolderSize(ownCacheDirectory2) + cacheSize));
        // No row with id 1 is added in onCreate, so this update finds nothing and changes nothing.
        updateMenuItem(1, 2, this.offlineDownloader.isDownloaded() ? "已下载" : "点击未下载");
        updateMenuItem(2, 2, describePageScope(getAutoCheckMode()));
        updateMenuItem(3, 2, this.packageHelper.isServiceEnabled() ? "已开启" : "未开启");
        updateMenuItem(11, 2, TaobaoAuth.getNick().length() > 0 ? "已绑定" : "未绑定");
    }

    public static int getAutoCheckMode() {
        // Defaults to 0 when unset. The stored value is the index picked in the 弹出设置检查菜单 popup, so
        // 0..2 match its three items in order.
        return PrefsUtil.getInt("peizhi", "zidjcjtbnr", 0);
    }

    public String describePageScope(int mode) {
        // Any value outside 0..2 falls back to the label for mode 0.
        String label;
        switch (mode) {
            case 0:
                label = "所有页面";
                break;
            case 1:
                label = "仅主窗口";
                break;
            case 2:
                label = "禁止检测";
                break;
            default:
                label = "所有页面";
                break;
        }
        return label;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        handleItemClick(view, position);
    }

    // Dispatches on the clicked item's "canshu" value
    private void handleItemClick(View view, int position) {
        // position indexes items directly because the list has no header views.
        int actionId = Integer.parseInt(this.menuAdapter.items.get(position).get("canshu"));
        switch (actionId) {
            case 0:
                // Both ImageLoader caches are cleared before the folder delete, then
                // refreshCacheInfo re-measures so the row shows the new size.
                ImageLoader.getInstance().clearMemoryCache();
                ImageLoader.getInstance().clearDiskCache();
                deleteRecursive(StorageUtils.getOwnCacheDirectory(this, application.storageDir + "/" + "DFGLMTW"));
                CacheCleaner.clear(getApplicationContext());
                Toast.makeText(this, "清理成功", Toast.LENGTH_SHORT).show();
                refreshCacheInfo();
                return;
            case 1:
                // A download starts only when none is present; when it is already downloaded the
                // tap does nothing.
                if (!this.offlineDownloader.isDownloaded()) {
                    this.offlineDownloader.startDownload(true);
                    return;
                }
                return;
            case 2:
                try {
                    // The popups are anchored on the row's status view; if the row has none, the
                    // tap is ignored.
                    View statusView = view.findViewById(R.id.xinxi);
                    if (statusView != null) {
                        弹出设置检查菜单(statusView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 3:
                try {
                    View statusView = view.findViewById(R.id.xinxi);
                    if (statusView != null) {
                        弹出设置服务菜单(statusView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                startActivity(new Intent(this, Banben.class));
                return;
            case 5:
                try {
                    View statusView = view.findViewById(R.id.xinxi);
                    if (statusView != null) {
                        弹出设置微信菜单(statusView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 6:
                try {
                    View statusView = view.findViewById(R.id.xinxi);
                    if (statusView != null) {
                        弹出设置手机菜单(statusView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 7:
                startActivity(new Intent(this, Xiugaimima.class));
                return;
            case 8:
                // Logging out clears the local login, profile and stored registration value before
                // TaobaoAuth.logout, then closes the screen.
                LoginState.clearLogin();
                LoginState.clearProfile();
                PrefsUtil.putString("zhucepeizhi", "xixni", "");
                TaobaoAuth.logout(this, new LogoutCallback(this));
                finish();
                return;
            case 9:
            case 10:
            case 14:
            case 18:
            case 19:
            case 20:
            case 23:
            case 24:
            default:
                return;
            case 11:
                // A bound account opens the popup with menu id 4 (logout); an unbound one starts
                // TaobaoAuth.login straight away.
                if (TaobaoAuth.getNick().length() > 0) {
                    try {
                        View statusView = view.findViewById(R.id.xinxi);
                        if (statusView != null) {
                            弹出设置淘宝菜单(statusView);
                            return;
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    TaobaoAuth.login(this, new TaobaoLoginCallback(this));
                    return;
                }
            case 12:
                TaobaoAuth.showAccountPage(this);
                return;
            case 13:
                TaobaoAuth.showAuthPage(this);
                return;
            case 15:
                // The current flag is sent as 1 or 0, not its inverse, and the loading dialog
                // stays up while noticeSender runs; the same applies to rows 16 and 17.
                String notice = "upgrade_notice=" + (LoginState.isUpgradeNoticeEnabled() ? 1 : 0);
                noticeSender.submit(notice);
                noticeRefresher.show();
                return;
            case 16:
                String notice_2 = "order_notice=" + (LoginState.isOrderNoticeEnabled() ? 1 : 0);
                noticeSender.submit(notice_2);
                noticeRefresher.show();
                return;
            case 17:
                String notice_3 = "fans_notice=" + (LoginState.isFansNoticeEnabled() ? 1 : 0);
                noticeSender.submit(notice_3);
                noticeRefresher.show();
                return;
            case 21:
                openUserDataPage();
                return;
            case 22:
                try {
                    View statusView = view.findViewById(R.id.xinxi);
                    if (statusView != null) {
                        弹出设置支付宝菜单(statusView);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 25:
                // Request code 601 is handled in onActivityResult, which refreshes the user or
                // recreates the screen.
                startActivityForResult(new Intent(this, Zhuxiao.class), 601);
                return;
        }
    }

    protected void openUserDataPage() {
        Intent intent = new Intent(this, Liulanqi.class);
        intent.putExtra("biaoti", "修改资料");
        // The page URL is a decrypted base address followed by /userData and the current
        // LoginState token.
        intent.putExtra("url", CipherUtil.decrypt("LD6t2bdSOTLfLiBwsLsw5cgDwRER6GBPBztHgs5Em88=") + "/userData?token=" + LoginState.getToken());
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page name "Shezhi" pairs with onPageStart in onResume, so the two must stay
        // identical.
        MobclickAgent.onPageEnd("Shezhi");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-measures on each return, so changes made in other screens, such as the service
        // switch, show here.
        refreshCacheInfo();
        MobclickAgent.onPageStart("Shezhi");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onCacheUpdated() {
        // The downloader's state is refreshed first so that isDownloaded reflects the new cache
        // before row 1 is updated.
        this.offlineDownloader.refreshState();
        updateMenuItem(1, 2, this.offlineDownloader.isDownloaded() ? "已下载" : "点击未下载");
    }

    public void 弹出设置检查菜单(View view) {
        // Menu id 0 tells onOptionSelected to store the picked index as the clipboard mode. The
        // height is items × 48dp, so three items give 144dp.
        this.popupMenu = new OptionPopup(this, 0, this);
        this.popupMenu.addItem("", "所有页面", "");
        this.popupMenu.addItem("", "仅主窗口", "");
        this.popupMenu.addItem("", "禁止检测", "");
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    public void 弹出设置服务菜单(View view) {
        this.popupMenu = new OptionPopup(this, 1, this);
        // The first option's label follows the current service state, but onOptionSelected opens
        // the service settings for index 0 in both cases.
        this.popupMenu.addItem("", this.packageHelper.isServiceEnabled() ? "去关闭" : "去打开", "");
        this.popupMenu.addItem("", "使用说明", "");
        this.popupMenu.addItem("", "粘粘配置", "");
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    public void 弹出设置微信菜单(View view) {
        this.popupMenu = new OptionPopup(this, 2, this);
        this.popupMenu.addItem("", LoginState.getWechatOpenId().length() > 10 ? "解绑微信" : "绑定微信", "");
        // autoDismiss is turned off for the single-action popups (menus 2, 3, 4 and 22), while the
        // menu 0 and 1 popups keep the default.
        this.popupMenu.autoDismiss = false;
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    public void 弹出设置支付宝菜单(View view) {
        // With no account bound (23), no popup is built: the dialog is shown and stateWatcher is
        // started directly, the same action as menu 23 in onOptionSelected.
        int i = LoginState.getAlipayAccount().length() > 0 ? 22 : 23;
        if (i == 23) {
            this.noticeRefresher.show();
            this.stateWatcher.start();
            return;
        }
        this.popupMenu = new OptionPopup(this, i, this);
        // When a name is known, the popup holds [name, "解绑支付宝"]; the unbind item is always last,
        // which is why onOptionSelected checks index == size - 1, and tapping the name does
        // nothing.
        if (LoginState.getAlipayAccount().length() > 0) {
            if (LoginState.getAlipayName().length() > 0) {
                this.popupMenu.addItem("", LoginState.getAlipayName(), "");
            }
            this.popupMenu.addItem("", "解绑支付宝", "");
        } else {
            this.popupMenu.addItem("", "绑定支付宝", "");
        }
        this.popupMenu.autoDismiss = false;
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    public void 弹出设置手机菜单(View view) {
        this.popupMenu = new OptionPopup(this, 3, this);
        // A phone string of exactly 11 characters counts as bound here and in onOptionSelected.
        this.popupMenu.addItem("", LoginState.getPhone().length() == 11 ? "更换手机号码" : "绑定手机号", "");
        this.popupMenu.autoDismiss = false;
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    public void 弹出设置淘宝菜单(View view) {
        this.popupMenu = new OptionPopup(this, 4, this);
        this.popupMenu.addItem("", "退出登录", "");
        this.popupMenu.autoDismiss = false;
        this.popupMenu.prepare(view, 3, 0.2f, Color.WHITE, Color.BLACK, 1, DensityUtil.dp2px(120), DensityUtil.dp2px(this.popupMenu.items.size() * 48), DensityUtil.dp2px(40));
        this.popupMenu.show();
    }

    /**
     * menuId is the id given to OptionPopup and index is the picked option's index. Menu id 3 (phone)
     * has no branch here.
     */
    @Override
    public void onOptionSelected(int menuId, int index) {
        if (menuId == 0) {
            // The picked index is stored as it is, so the popup's item order defines the meaning
            // of each mode.
            PrefsUtil.putInt("peizhi", "zidjcjtbnr", index);
            updateMenuItem(2, 2, describePageScope(getAutoCheckMode()));
        }
        if (menuId == 1) {
            Intent intent = new Intent(this, Liulanqi.class);
            switch (index) {
                case 0:
                    this.packageHelper.openServiceSettings();
                    break;
                case 1:
                    intent.putExtra("biaoti", "使用说明");
                    intent.putExtra("url", ServerUrls.getGuideUrl());
                    startActivity(intent);
                    break;
                case 2:
                    startActivity(new Intent(this, Nianzhanpeizhi.class));
                    break;
            }
        }
        if (menuId == 2) {
            // When the open id counts as bound, an SMS code request is needed and requires an
            // 11-character phone; otherwise bindHelper starts binding.
            if (LoginState.getWechatOpenId().length() > 10) {
                if (LoginState.getPhone().length() == 11) {
                    requestPhoneBinding();
                } else {
                    DensityUtil.showToast("请先绑定手机号码");
                }
            } else {
                this.bindHelper.bind();
            }
        }
        if (menuId == 4) {
            TaobaoAuth.logout(this, new TaobaoLogoutCallback(this));
        }
        if (menuId == 23) {
            this.noticeRefresher.show();
            this.stateWatcher.start();
        }
        // Only the last item, the unbind action, triggers the request; with one item that is index
        // 0.
        if (menuId == 22 && index == this.popupMenu.items.size() - 1) {
            requestAlipayUnbind();
        }
    }

    final void startWorker(String str) {
        // Each call starts a new thread running its own WorkerRunnable.
        WorkerRunnable worker = new WorkerRunnable(this, str);
        new Thread(worker).start();
    }

    public void requestPhoneBinding() {
        // Only the constructor is called; with type 3 and the stored phone, the outcome arrives in
        // PhoneBindingCallback.
        new SmsCodeRequest(3, LoginState.getPhone(), new PhoneBindingCallback(this));
    }

    public void requestAlipayUnbind() {
        // Same SMS request as requestPhoneBinding, but its result goes to AlipayUnbindCallback.
        new SmsCodeRequest(3, LoginState.getPhone(), new AlipayUnbindCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelling the account (601) reloads the user as 603 does; logged out, the rows are built
        // again without the account's. Other results are ignored.
        if (requestCode == 603 || requestCode == 601) {
            if (LoginState.isLoggedIn()) {
                this.refresher.refresh();
            } else {
                recreate();
            }
        }
    }

    @Override
    public void onMessageShown(String str) {
        DensityUtil.showToast(str);
        // After showing the message, the user is reloaded so the binding statuses can change.
        this.refresher.refresh();
    }

    @Override
    public void onInfoReceived(String str) {
        DensityUtil.showToast(str);
    }

    @Override
    public void onBindProgress(String str) {
    }

    @Override
    public void onBindCancel(String str) {
    }

    @Override
    public void onWeixinAuthorized(String str) {
        // The authorization code is sent together with the current user id and account.
        this.loginHelper.submitCode(str, LoginState.getUserId(), LoginState.getAccount());
    }

    @Override
    public void onWechatLoginError(int code) {
        // -99 is reported as the app not being installed and -2 as the user cancelling; any other
        // code is shown with its number appended.
        if (code == -99) {
            DensityUtil.showToast("请先安装微信");
        } else if (code != -2) {
            DensityUtil.showToast("微信登录失败" + code);
        } else {
            DensityUtil.showToast("用户取消了授权");
        }
    }

}
