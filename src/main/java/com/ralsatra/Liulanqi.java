/*
 * An in-app WebView browser screen that takes its address either from the "url" extra or from a
 * custom-scheme intent Uri, chooses a page mode and user agent from that address, and then either
 * loads the page itself or hands it to the Baichuan trade SDK or a LoginRequest. Pages talk back
 * through the JavaScript bridge registered as "myjp", whose methods hop to the main thread to
 * share content, open other apps or in-app screens, and start coupon and item requests. Screens
 * started from the bridge return through onActivityResult, where code 601 reloads the page without
 * its token and 602 simply reloads. The activity also shows HTML5 fullscreen video in an overlay
 * on the decor view, answers page file inputs from the gallery (128) or camera (129), and swaps
 * between the WebView and an error view. Fields such as url, pageMode, itemId, shareUrl and
 * couponUrl are shared between the lifecycle methods, the bridge and the listener and callback
 * objects built with this activity.
 */
package com.ralsatra;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import com.lormemex.zsq.trade.AuthCallback;
import com.lormemex.zsq.app.ItemOpener;
import com.lormemex.zsq.common.AppInfo;
import com.lormemex.zsq.common.LoginListener;
import com.lormemex.zsq.common.NetworkMonitor;
import com.lormemex.zsq.common.VersionHelper;
import com.lormemex.zsq.duihua.ImagePickerDialog;
import com.lormemex.zsq.duihua.ShareDialog;
import com.lormemex.zsq.duihua.ShareDialogHelper;
import com.lormemex.zsq.duihua.ShareListDialog;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.ItemRequest;
import com.lormemex.zsq.net.lei.LoginRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.OrderRequest;
import com.lormemex.zsq.net.lei.ProductSearch;
import com.lormemex.zsq.net.lei.ShareSender;
import com.lormemex.zsq.net.lei.ShareSender2;
import com.lormemex.zsq.net.lei.TaokeRequest;
import com.lormemex.zsq.net.lei.UrlWrapper;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.Md5Helper;
import com.lormemex.zsqdlb.util.StringUtils;
import com.lormemex.zsqdlb.util.UrlEncoder;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance registers in ActivityTracker under its own instanceKey in onCreate and removes
 * itself in both finish and onDestroy, so several browser screens can be open and tracked at once.
 */
public class Liulanqi extends okActivity {

    /**
     * One MATCH_PARENT params object is reused both for the video view inside FullscreenContainer
     * and for the container inside the decor view, so the overlay covers the whole window.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams( //
            ViewGroup.LayoutParams.MATCH_PARENT, //
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Static, so it is shared by every instance: onCreate sets it true and finish or onDestroy of
     * any instance sets it false, whatever other instances are still open.
     */
    public static boolean active = false;
    View quanDingLayout;


    View quanBeijing;
    TextView quanText;

    View homeBtnLayout;
    View shareBg;
    View lotteryLayout;
    TextView shareText;
    TextView lotteryText;
    JSONObject jsonData;

    View quanDingTitle;
    /**
     * pid and sessionKey are passed unchanged into OrderRequest by requestCoupon, together with
     * itemId, shopId and orderNo, so they must be set before that call.
     */
    String pid;
    String sessionKey;
    /**
     * A non-null customView means a page element is in fullscreen; onKeyDown and enterFullscreen
     * both test it before doing anything else.
     */
    private View customView;
    private FrameLayout customViewContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    //文件选择操作
    ValueCallback<Uri> filePathCallback;
    /**
     * Only one of the two file callbacks is expected to be set at a time; onActivityResult answers
     * whichever is non-null and then clears it, so each page request is answered exactly once.
     */
    ValueCallback<Uri[]> filePathCallbacks;
    /**
     * Written by captureImage just before the camera starts and read back when result 129 arrives,
     * as the fallback when the camera returns no Uri.
     */
    private String cameraImagePath;
    TextView titleView;
    String url;
    String title;
    LoadingDialog loadDialog;
    ImageView placeholderImage;
    LinearLayout titleBar;
    WebView webView;
    LoadingDialog fetchDialog;
    /**
     * True only when the "zulian" extra was 5; it makes the mode-3 branch of initWebView open the
     * page through the Baichuan SDK whatever the URL is.
     */
    private boolean forceNative = false;
    boolean isLoaded = false;
    /**
     * Set to true after a 601 login result reloads the page with its token removed.
     */
    boolean tokenRefreshed = false;
    /**
     * Receives the messages posted by the bridge methods share (what 1) and sharetext (what 2),
     * each carrying the raw JSON string as obj.
     */
    Handler shareHandler = new ShareHandler(this);
    View errorView;
    TextView networkText;
    TextView retryButton;
    NetworkMonitor netMonitor;
    AppInfo appInfo;
    PermissionHelper2 permissionHelper;
    ShareDialogHelper dialogHelper;
    boolean isEnabled = true;
    /**
     * After onCreate this is only ever 1 or 3: value 4 is set briefly and turned back into 3
     * inside initWebView, and every other value is folded into 1.
     */
    int pageMode = 0;
    String baseHost = "";
    /**
     * Handed to NetworkMonitor in onCreate.
     */
    LoginListener loginListener = new BrowserLoginListener(this);
    /**
     * Set true only when a permission request is actually sent, so that reloadIfPending reloads
     * the page only after that request.
     */
    boolean needsReload = false;
    String shareUrl = "";
    /**
     * Written by showQuan and read by onQuanClick: 1 opens couponUrl through ItemRequest, any
     * other value claims shareUrl through CouponClaimRequest.
     */
    int quanType = 0;
    String shopId = "";
    String itemId = "";
    String orderNo = "";
    String pendingTitle = "";
    String draftTitle = "";
    /**
     * Its message 0 is posted 100 ms after each resume in mode 3 and removed on pause, finish and
     * destroy.
     */
    Handler delayHandler = new DelayHandler(this);
    String tempUrl = "";
    String couponUrl = "";
    String altUrl = "";
    String altTitle = "";
    /**
     * Remembers the last address given to loadSupportUrl, so a repeated call with the same address
     * does nothing.
     */
    String lastSupportUrl = "";
    //实例标识
    String instanceKey = "";

    /**
     * Clean-up is done both here and in finish, because the activity can be destroyed without
     * finish being called, and finish can run long before onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // webView stays null when onCreate finishes early because the address is missing or empty,
        // since initWebView is never reached in that case.
        if (webView != null) webView.destroy();
        active = false;
        ActivityTracker.getInstance().remove(instanceKey);
        // Drops a pending delayed message 0, so delayHandler does not act on a screen that is
        // going away.
        delayHandler.removeMessages(0);
    }


    @Override
    public void finish() {
        super.finish();


        active = false;
        ActivityTracker.getInstance().remove(instanceKey);
        delayHandler.removeMessages(0);
    }


    /**
     * Reads the address and mode from the intent, normalizes pageMode, builds the WebView, and
     * loads the page unless the mode is 3.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        instanceKey = "Liulanqi" + ActivityTracker.getInstance().counter;
        ActivityTracker.getInstance().add(instanceKey, this);
        setContentView(R.layout.liulanqi);
        ViewUtils.applyStatusBar(this, new View[]{findViewById(R.id.chenjin)});


        initBaseHost();
        active = true;
        placeholderImage = new ImageView(this);

        loadDialog = new LoadingDialog(this);

        // initViews must run before showQuan, hideQuan or onQuanClick can be used, because it
        // looks up the views those methods change.
        initViews();
        titleView = (TextView) findViewById(R.id.biaoti);
        titleView.setTextColor(0xff000000);
        titleBar = (LinearLayout) findViewById(R.id.toubu);


        ImageView back = (ImageView) findViewById(R.id.houtui);
        back.setColorFilter(0xff000000);


        back.setOnClickListener(new BackClickListener(this));


        ImageView closeBtn = (ImageView) findViewById(R.id.guanbi);
        closeBtn.setVisibility(View.VISIBLE);
        closeBtn.setOnClickListener(new CloseClickListener(this));

        ImageView sx = (ImageView) findViewById(R.id.shauxin);
        sx.setVisibility(View.VISIBLE);
        closeBtn.setColorFilter(0xff000000);
        sx.setColorFilter(0xff000000);

        sx.setOnClickListener(new RefreshClickListener(this));

        // getInt returns 0 for a missing key, and a missing extras Bundle throws and lands in the
        // catch; both leave pageMode at 0, which the normalization below turns into 1.
        try {
            Bundle bundle1 = getIntent().getExtras();
            pageMode = bundle1.getInt("zulian");

        }
        catch (Exception e) {

            e.printStackTrace();
            pageMode = 0;
        }

        // No data Uri means a normal in-app start with "biaoti" and "url" extras; otherwise the
        // address comes from the deep-link Uri and there is no title.
        if (getIntent().getData() == null) {

            try {
                Bundle bundle = getIntent().getExtras();
                title = bundle.getString("biaoti");
                if (title == null) {
                    title = "";
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                title = "";
            }
            titleView.setText(title);


            try {
                Bundle bundle = getIntent().getExtras();
                url = bundle.getString("url");

                // A null or empty address ends the screen at once; the return skips everything
                // after it, so webView, netMonitor and the dialogs are never created.
                if (url == null) {
                    finish();
                    return;
                }
                if (url.length() == 0) {
                    finish();
                    return;
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                finish();
                return;
            }
        }
        else {
            title = "";
            titleView.setText(title);
            try {
                Uri u = getIntent().getData();

                url = u.toString();

                url = StringUtils.replace(url, "myjpllq://", "http://");
                url = StringUtils.replace(url, "myjpllqs://", "https://");

            }
            catch (Exception e) {
                e.printStackTrace();

                finish();
                return;
            }
        }

        // Mode 5 becomes mode 3 with forceNative set, so it follows the Baichuan branch of
        // initWebView.
        if (pageMode == 5) {
            forceNative = true;
            pageMode = 3;
        }

        // Any mode other than 3 is folded into 1, e.g. 0 from a missing extra or 2 both become 1.
        if (pageMode != 3) {
            pageMode = 1;
        }


        // resolveUrl runs before the substring tests, so the tests below see the wrapped address,
        // not the raw one.
        url = resolveUrl(url);


        // The tests run in this order, so the last match wins: an address containing
        // "okkaiqichaquanjd" also contains "okkaiqichaquan", is set to 3 and then to 4.
        if (url.contains("okzulan")) {
            pageMode = 1;
        }


        if (url.contains("okkaiqichaquan")) {
            pageMode = 3;
        }

        if (url.contains("okkaiqichaquanjd")) {
            pageMode = 4;
        }

        netMonitor = new NetworkMonitor(this, loginListener);
        appInfo = new AppInfo(this);
        // initErrorView runs here so that errorView, networkText and retryButton exist before
        // showError or hideError are called.
        initErrorView();

        initWebView();
        fetchDialog = new LoadingDialog(this);
        fetchDialog.setMessage("获取资料中...");

        // In mode 3 the page is not loaded here; initWebView has already sent it to the Baichuan
        // SDK or started a LoginRequest.
        if (pageMode != 3) {
            webView.loadUrl(url);
            loadDialog.show();
        }


        // Addresses starting with the decrypted base address followed by "/myData?" are sent to
        // Banben, and this screen closes.
        String appBaseUrl = CipherUtil.decrypt("LD6t2bdSOTLfLiBwsLsw5cgDwRER6GBPBztHgs5Em88=");
        if (url.startsWith(appBaseUrl+"/myData?")) {

            Intent cc = new Intent(this, Banben.class);
            startActivity(cc);
            finish();
        }
    }

    public void onDataReady() {
    }

    /**
     * Reads url and pageMode, so it must run after onCreate has set both; it configures the
     * WebView, builds the user agent, attaches the clients and the bridge, and in mode 3
     * dispatches the page itself.
     */
    public void initWebView() {


        webView = (WebView) findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);


        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE, so the geolocation database lives in a folder private to
        // the app.
        String dir = getApplicationContext().getDir("database", 0).getPath();
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(dir);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setAppCacheEnabled(true);
        // 1024 * 1024 * 10 = 10,485,760 bytes, i.e. a 10 MB application cache.
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 10);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);


        webView.getSettings().setSupportZoom(true);                  // 支持缩放
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);               // 支持插件

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 允许JS打开窗口
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // Mixed-content settings exist only from API 21, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // setMediaPlaybackRequiresUserGesture exists from API 17; false lets media start without a
        // tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        WebSettings settings = webView.getSettings();

        String m_u;
        if (Build.VERSION.SDK_INT >= 17){
            m_u = WebSettings.getDefaultUserAgent(this);
        } else {
            m_u = settings.getUserAgentString();
        }
        if (m_u.length() == 0) {


            m_u = CipherUtil.decrypt("KyWSrz0i88JhGcof8IiM8Ws/gVjW+24VfjZYYLfctRD06j0LQMp+7HZdabiGPlw1Q7Cszib3r6AcAx/2Y3UC+fFbGi5rjC0FxDwDrmLN5WpB2A/lo7Cy9VW1hfRS3tsfm0WW7CFI4MHBozLZDAwz58g3OFPFN+lk/k2OjnP3mC3eT2/o7O4tDH7+2kLIOkeIx+ks3vX5+U1JVrRtNK7I8j7c2btK6hhk7TwZdgtzBI0fZw6nTlvzuNtezI9Ph25B7X1t5EAcZw/4R4aPZYf1hQ==");
        }

        String fwq4;
        fwq4 = "zsqbrowser";
        fwq4 = m_u + fwq4;
        // The final agent starts from the escaped default agent and appends fixed SDK tokens; m_u
        // and the earlier value of fwq4 are not part of it.
        String uStr = getEncodedUserAgent();
        fwq4 = uStr
                + " tae_sdk_3.1.1.210"
                + " AliApp(BC/3.1.1.210)"
                + " AliBaichuan(2014_0_YOUR_BAICHUAN_APPKEY@baichuan_android_3.1.1.210/1.0.0)"
                + " AliApp(TUnionSDK/0.3.2)";

        // A browser token is inserted in front of "Mobile", e.g. "... Mobile Safari" becomes "...
        // MQQBrowser/8.9 Mobile Safari".
        if (fwq4.contains("Mobile")) {
            fwq4 = StringUtils.replace(fwq4, "Mobile", "MQQBrowser/8.9 Mobile");
        }


        // A mode-3 address on a ".jd.com" host is moved to mode 4 so that it gets the app-style
        // prefix below.
        if (pageMode == 3) {
            if (url.contains(".jd.com"))
            {
                pageMode=4;
            }
        }

        // 京东页面使用京东客户端的UA
        if (pageMode == 4) {
            // The mode goes straight back to 3, so the mode-3 branch at the end of this method
            // still runs; the fixed prefix is put in front of the agent built above.
            pageMode=3;
            fwq4 = "jdapp;android;7.4.4;9;000000000000000-000000000000;network/wifi;model/HMA-AL00;addressid/0000000000;appBuild/65646;psn/000000000000000-000000000000|1086;psq/4;uid/000000000000000-000000000000;adk/;ads/;usc/weixin;ucp/t_1000072672_17053_001;umd/weixin;utr/15c6a12925444bb898a239bc446b7bce;jdv/122270672%7Cweixin%7Ct_1000072672_17053_001%7Cweixin%7C15c6a12925444bb898a239bc446b7bce%7C1552996491201|1552996495;pap/JA2015_311210|7.4.4|ANDROID 9;osp/android;apv/7.4.4;osv/9;pv/453.30;ref/com.jd.lib.jdmiaosha.fragment.MiaoShaListFragment;partner/huawei;apprpd/HandSeckill_Main;"+fwq4;
        }


        // The version suffix is always added last, e.g. a version of "2.1" ends the agent with "
        // BanBen_2.1;"; getbanben returns the same value to pages.
        settings.setUserAgentString(fwq4
                + " BanBen_"
                + VersionHelper.getVersionInfo(this, getPackageName())[0] + ";");


        // Page navigation and browser-level events go to classes built with this activity, so they
        // can reach its fields and methods.
        WebViewClient webViewClient = new BrowserWebViewClient(this);


        WebChromeClient chromeClient = new BrowserChromeClient(this);

        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);

        webView.setDownloadListener(new BrowserDownloadListener(this));

        // Pages reach JavaScriptObject as window.myjp; only its @JavascriptInterface methods are
        // callable from script.
        webView.addJavascriptInterface(new JavaScriptObject(), "myjp");

        if (pageMode == 3) {
            try {
                // 淘宝授权页、指定走百川或强制原生时直接由百川打开
                if (url.startsWith("https://oauth.taobao.com/authorize") || url.contains("zoubaichuan") || forceNative) {

                    AlibcShowParams alibcShowParams = new AlibcShowParams();
                    alibcShowParams.setOpenType(OpenType.Native);
                    alibcShowParams.setClientType("taobao");
                    alibcShowParams.setBackUrl("myjpalisdk://");
                    AlibcTaokeParams taokeParams = new AlibcTaokeParams("", "", "");
                    HashMap<String, String> trackParams = new HashMap<>();
                    AlibcTrade.openByUrl(Liulanqi.this, "", url, webView, new WebViewClient(), new WebChromeClient(), alibcShowParams, taokeParams, trackParams, new AuthCallback());
                    return;
                }
                fetchDialog = new LoadingDialog(this);
                fetchDialog.setMessage("获取资料中...");
                // Any other mode-3 address shows the loading dialog and starts a LoginRequest,
                // whose callback takes over from here.
                loadDialog.show();
                new LoginRequest(Liulanqi.this, new LoginRequestCallback(this)).execute();

            }
            catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Undoes enterFullscreen in reverse: portrait orientation, the fullscreen window flag cleared,
     * the overlay removed and the WebView shown again; nothing happens when no element is
     * fullscreen.
     */
    final void exitFullscreen() {
        if (customView != null) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            setFullscreenFlag(true);
            ((FrameLayout) getWindow().getDecorView()).removeView(customViewContainer);

            customViewContainer = null;
            customView = null;
            // The references are cleared before the callback runs, so a new enterFullscreen
            // triggered by the callback is not rejected.
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rejects a second fullscreen request while one is active by hiding the new view through its
     * callback; otherwise it wraps the view in a black FullscreenContainer on top of the decor
     * view and lets the sensor rotate the screen.
     */
    final void enterFullscreen(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        getWindow().getDecorView();
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullscreenContainer(this);
        customViewContainer.addView(view, fullScreenParams);
        decorView.addView(customViewContainer, fullScreenParams);
        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;
    }

    /**
     * true passes 0 under the FLAG_FULLSCREEN mask and clears the flag; false sets it, so
     * enterFullscreen calls it with false and exitFullscreen with true.
     */
    private void setFullscreenFlag(boolean fullscreen) {
        int v = fullscreen ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(v, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    final void showPicker() {
        new ImagePickerDialog(Liulanqi.this, new ImagePickerCallback(this));
    }

    final void pickImage() {
        // Request code 128 is what onActivityResult matches to treat the result as a gallery pick.
        Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(innerIntent, 128);
    }

    private void captureImage() {
        Intent inExternalIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The file goes under the app's own cache folder "/DCIM/Camera", named "IMG_" + random
        // prefix + "_" + random suffix + ".jpg".
        cameraImagePath = StorageUtils.getOwnCacheDirectory(Liulanqi.this, "/DCIM/Camera") + "/IMG_" + IdGenerator.randomPrefix("") + "_" + IdGenerator.randomSuffix("") + ".jpg";
        // "output" is the MediaStore.EXTRA_OUTPUT key, so the camera writes the full image to
        // cameraImagePath; request code 129 marks the result as a camera shot.
        inExternalIntent.putExtra("output", Uri.fromFile(new File(cameraImagePath)));
        startActivityForResult(inExternalIntent, 129);
    }


    /**
     * Broadcasts a media-scanner request for the file, so the new photo is indexed for the
     * gallery.
     */
    public void scanMediaFile(String path) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse("file://" + path);
        scanIntent.setData(contentUri);
        sendBroadcast(scanIntent);
    }

    /**
     * Results are matched by request code: 12345 goes to the permission helper, 601 and 602 come
     * from bridge-started screens, and 128/129 come from the file pickers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (12345 == requestCode) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (602 == requestCode) {
            webView.reload();

        }
        if (601 == requestCode) {
            loadDialog.show();
            try {
                Uri u = Uri.parse(url);
                String t = u.getQueryParameter("token");
                if (t == null) {
                    t = "";
                }
                if (t.length() > 0) {
                    if (url.contains("&token")) {
                        url = StringUtils.replace(url, "&token=" + t, "");
                    }
                    else {
                        url = StringUtils.replace(url, "token=" + t, "");
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The stripped address goes through resolveUrl again, so it gets the same wrapping as
            // in onCreate.
            url = resolveUrl(url);


            tokenRefreshed = true;
            webView.loadUrl(url);
            // Clearing the history means the back key does not return to pages visited before the
            // login.
            webView.clearHistory();
        }
        if (requestCode == 129 || requestCode == 128) {
            if (filePathCallback != null || filePathCallbacks != null) {
                // A cancelled pick still answers with null, because a file input left unanswered
                // stays waiting and the page cannot open another chooser.
                if (resultCode != Activity.RESULT_OK) {
                    if (filePathCallbacks != null) {
                        filePathCallbacks.onReceiveValue(null);
                        filePathCallbacks = null;
                    }
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                        filePathCallback = null;
                    }
                }
                else if (requestCode == 129) {
                    // The camera may return a content Uri; if it does not, the file written at
                    // cameraImagePath is used and handed to the media scanner.
                    Uri result = null;
                    if (null != data && data.getData() != null) {
                        result = data.getData();
                    }
                    if (result == null && fileExists(cameraImagePath)) {
                        result = Uri.fromFile(new File(cameraImagePath));
                        scanMediaFile(cameraImagePath);
                    }
                    // The array callback takes priority; only when it is null does the single-Uri
                    // callback get the result.
                    if (filePathCallbacks != null) {
                        filePathCallbacks.onReceiveValue(new Uri[]{result});
                        filePathCallbacks = null;
                    }
                    else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
                else if (requestCode == 128) {
                    // For the array callback the whole intent is passed on, so a multi-selection
                    // in ClipData can also be delivered.
                    Uri result = data == null ? null : data.getData();
                    if (filePathCallbacks != null) {
                        handleFileChooserResult(data);
                    }
                    else if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(result);
                        filePathCallback = null;
                    }
                }
            }
        }
    }

    /**
     * Returns false for a missing file and for a null path, because the NullPointerException
     * thrown by new File(null) is caught.
     */
    public static boolean fileExists(String path) {
        boolean result = false;
        try {
            File file = new File(path);
            if (file.exists()) {
                result = true;
            }
        }
        catch (Exception e) {
        }
        return result;
    }

    /**
     * Builds the Uri array for the array callback: every ClipData item goes in, and a non-null
     * data string replaces that with a single Uri; null data or no items deliver null.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(Intent data) {
        Uri[] results = null;
        // Check that the response is a good one
        if (data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is always answered and cleared here, even when results is null.
        filePathCallbacks.onReceiveValue(results);
        filePathCallbacks = null;
    }

    public void showShareDialog(String imageUrl) {
        new ShareDialog(Liulanqi.this).show(imageUrl);
    }

    /**
     * Addresses starting with "zsq", "xsl" or "dftb" are rewritten into the "myjp" form, "myjp"
     * addresses open the in-app Caotao screen, and anything else goes to any app that can view it;
     * NEW_TASK is added in both cases.
     */
    public boolean openExternal(String url) {
        if (url.startsWith("zsq") || url.startsWith("xsl")) {
            url = "myjp" + StringUtils.substringFrom(url, url.length() - 3);
        }

        if (url.startsWith("dftb")) {
            url = "myjp" + StringUtils.substringFrom(url, url.length() - 4);
        }
        Intent intent = null;

        if (url.startsWith("myjp")) {
            Uri uri = Uri.parse(url);
            intent = new Intent(this, Caotao.class);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        else {


            Uri uri = Uri.parse(url);
            intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Returns false instead of throwing when startActivity fails, e.g. when no installed app
        // handles the scheme.
        try {
            startActivity(intent);
            return true;
        }
        catch (Exception e) {


            e.printStackTrace();

            return false;
        }
    }


    /**
     * The back key first leaves fullscreen, then steps back in the WebView history, and only with
     * no history left closes the screen; other keys are not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                exitFullscreen();
            }
            else if (webView.canGoBack()) {

                webView.goBack();
            }
            else {
                finish();
            }
            return true;
        }
        return false;
    }

    /**
     * Wraps one address in a list so it can use the same dialog as the multi-address path.
     */
    public void shareSingle(String url) {


        List<String> shareUrls = new ArrayList<String>();
        shareUrls.add(url);
        shareToApps(shareUrls);


    }

    private void shareToApps(List<String> shareUrls) {
        // A newline-separated list of target activity class names, passed to ShareListDialog as
        // its third argument.
        String path = "com.tencent.mm.ui.tools.ShareImgUI\n"
                + "com.tencent.mm.ui.tools.ShareToTimeLineUI\n"
                + "com.tencent.mobileqq.activity.JumpActivity\n"
                + "com.qzonex.module.operation.ui.QZonePublishMoodActivity";
        ShareListDialog dialog = new ShareListDialog
                (Liulanqi.this);
        // The dialog is shown without its header and with a cancel button, and with an empty
        // second argument.
        dialog.showHeader = false;
        dialog.showCancel = true;
        dialog.show(shareUrls, "", path);


    }


    /**
     * Reuses this screen for a new intent: setIntent makes getIntent return it, then the new mode,
     * title and address replace the old ones and the address is loaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        setIntent(intent);
        try {
            Bundle bundle1 = getIntent().getExtras();
            // Unlike onCreate, the mode read here is not normalized, and the user agent and mode-3
            // dispatch are not redone.
            pageMode = bundle1.getInt("zulian");

        }
        catch (Exception e) {

            e.printStackTrace();
            pageMode = 0;
        }

        try {
            Bundle bundle1 = getIntent().getExtras();
            // The address comes from "biaoji" rather than "url"; a missing key makes get return
            // null, toString throws, and the catch closes the screen.
            String url2 = bundle1.get("biaoji").toString();
            String title2 = bundle1.get("biaoti").toString();
            if (url2.length() == 0) {
                finish();
            }
            else {
                title = title2;
                url = url2;
                titleView.setText(title2);
                webView.loadUrl(url2);
            }

        }
        catch (Exception e) {
            e.printStackTrace();

            finish();
        }
    }


    public void initBaseHost() {
        baseHost = CipherUtil.decrypt("QogkO1p1Zccx4MLeEglPUA==");
    }

    // 淘宝、京东、拼多多、QQ以外的链接交给 UrlWrapper 处理
    public String resolveUrl(String url) {
        if (url.contains(".taobao.com")) {
            return url;
        }
        else if (url.contains(".jd.com")) {
            return url;
        }
        else if (url.contains(".pinduoduo.com")) {
            return url;
        }
        else if (url.contains(".qq.com")) {
            return url;
        }
        return UrlWrapper.wrap(this, url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page end and pause calls pair with the page start and resume calls in onResume under
        // the same page name, "Liulanqi".
        MobclickAgent.onPageEnd("Liulanqi");
        MobclickAgent.onPause(this);
        delayHandler.removeMessages(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing the message before posting it keeps repeated resumes from queueing more than
        // one delayed message 0.
        if (pageMode == 3) {
            delayHandler.removeMessages(0);
            delayHandler.sendEmptyMessageDelayed(0, 100L);
        }
        MobclickAgent.onPageStart("Liulanqi");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public class JavaScriptObject {

        /**
         * Lets the task objects built with this bridge reach the enclosing activity.
         */
        Liulanqi activity() {
            return Liulanqi.this;
        }

        @JavascriptInterface
        public void fxwx(final String title, final String des, final String url, final int leixing) {

            // The four-argument form has no image; the five-argument overload below carries an
            // image address as well.
            runOnUiThread(new FxwxTask(this, title, des, url, leixing));
        }

        @JavascriptInterface
        public void fxwx(final String title, final String des, final String url, final String img, final int leixing) {

            runOnUiThread(new FxwxImageTask(this, title, des, url, img, leixing));
        }

        /**
         * Tries an explicit component intent first; if startActivity throws, it falls back to the
         * tbopen deep link with the page address URL-encoded as h5Url.
         */
        @JavascriptInterface
        public void tbopen(final String url) {


            Intent intent = new Intent();
            intent.setAction("Android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            intent.setClassName("com.taobao.taobao",
                    "com.taobao.browser.BrowserActivity");
            try {
                startActivity(intent);
            }
            catch (Exception e) {
                openExternal("tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=sb&appkey=YOUR_TBOPEN_APPKEY&h5Url=" + UrlEncoder.encode(url, "utf-8") + "&type=2&tkFlag=0");
            }

        }

        @JavascriptInterface
        public void tbopen2(final String url) {


            // Skips the direct intent and always goes through the deep link.
            openExternal("tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=sb&appkey=YOUR_TBOPEN_APPKEY&h5Url=" + UrlEncoder.encode(url, "utf-8") + "&type=2&tkFlag=0");
        }


        @JavascriptInterface
        public void openSeckill(final String url)
        {

        }


        /**
         * Parses the JSON and hands the fields to GroupPurchaseTask on the UI thread; getString
         * and getDouble throw on a missing key, so nothing is posted in that case.
         */
        @JavascriptInterface
        public void openGroupPurchase(final String json)
        {
            try {
                JSONObject jsonObject = new JSONObject(json);
                final String itemId = jsonObject.getString("item_id");
                String clickUrl = jsonObject.getString("click_url");
                if (!clickUrl.startsWith("http")) {
                    clickUrl = "https:" + clickUrl;
                }
                final String clickUrlFull = clickUrl;
                String picUrl = jsonObject.getString("pict_url");
                if (!picUrl.startsWith("http")) {
                    picUrl = "http:" + picUrl;
                }
                final String picUrlFull = picUrl;
                final String itemTitle = jsonObject.getString("title");
                final double orig_price = jsonObject.getDouble("orig_price");
                final double jdd_price = jsonObject.getDouble("jdd_price");
                final String itemDescription = jsonObject.getString("item_description");

                runOnUiThread(new GroupPurchaseTask(this, itemId, clickUrlFull, picUrlFull, itemTitle, orig_price, jdd_price, itemDescription));
            }

            catch (JSONException e) {
                e.printStackTrace();
            }


        }

        @JavascriptInterface
        public void itemijd(final String json) {


            // These bridge methods pass the raw strings on unparsed; the task objects do the work
            // on the UI thread.
            runOnUiThread(new ItemijdTask(this, json));


        }

        @JavascriptInterface
        public void sheninfo(final String json) {
            runOnUiThread(new SheninfoTask(this, json));
        }

        @JavascriptInterface
        public void iteminfo(final String infs) {
            runOnUiThread(new IteminfoTask(this, infs));
        }

        @JavascriptInterface
        public void iteminfo(final String url, final String pids) {
            runOnUiThread(new IteminfoPidTask(this, url, pids));
        }


        @JavascriptInterface
        public void fxqqxx(final String title, final String des, final String url) {


            runOnUiThread(new FxqqxxTask(this, title, des, url));
        }


        /**
         * Returns to the page the same version string that initWebView appends to the user agent.
         */
        @JavascriptInterface
        public String getbanben() {


            return VersionHelper.getVersionInfo(Liulanqi.this, getPackageName())[0];
        }

        @JavascriptInterface
        public void fxqqtpxx(final String title, final String des, final String url, final String img) {
            runOnUiThread(new FxqqtpxxTask(this, title, des, url, img));
        }

        @JavascriptInterface
        public void fxkjxx(final String title, final String des, final String url) {
            runOnUiThread(new FxkjxxTask(this, title, des, url));
        }

        @JavascriptInterface
        public void fxkjtpxx(final String title, final String des, final String url, final String img) {
            runOnUiThread(new FxkjtpxxTask(this, title, des, url, img));
        }

        @JavascriptInterface
        public void share(final String json) {
            // Handled by shareHandler rather than runOnUiThread; what 1 marks a JSON share and
            // what 2 below a text share.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = json;

            shareHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void sharetext(final String json) {
            Message msg = new Message();
            msg.what = 2;
            msg.obj = json;

            shareHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void close() {
            runOnUiThread(new CloseTask(this));
        }

        @JavascriptInterface
        public void login() {
            runOnUiThread(new LoginTask(this));
        }

        @JavascriptInterface
        public void taobaoshouquan() {
            runOnUiThread(new TaobaoshouquanTask(this));
        }

        @JavascriptInterface
        public void denglu() {
            // Request code 601 makes onActivityResult remove the token from the address and reload
            // after the login screen returns.
            Intent cc = new Intent(Liulanqi.this, Denglu.class);
            startActivityForResult(cc, 601);
        }

        @JavascriptInterface
        public void fuzhiwenben(final String text) {
            runOnUiThread(new FuzhiwenbenTask(this, text));
        }

        @JavascriptInterface
        public void toast(final String s) {
            runOnUiThread(new ToastTask(this, s));
        }

        @JavascriptInterface
        public void wode() {
            // Request code 602 makes onActivityResult reload the page when this screen returns;
            // bangding below uses the same code.
            Intent cc = new Intent(Liulanqi.this, Wode.class);
            startActivityForResult(cc, 602);
        }

        @JavascriptInterface
        public void bangding() {
            Intent cc = new Intent(Liulanqi.this, MainActivity.class);
            cc.putExtra("zhuxiao", true);
            startActivityForResult(cc, 602);
        }

        @JavascriptInterface
        public void sousuo(final String text) {


            // The start goes through the application context from AnalyticsContext, which needs
            // FLAG_ACTIVITY_NEW_TASK because it is not an activity.
            Intent y = new Intent(AnalyticsContext.getContext(), Sousuo.class);
            y.putExtra("leixing", 1);


            y.putExtra("sousuo", text);
            y.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DensityUtil.copyText("");
            AnalyticsContext.getContext().startActivity(y);


        }

        @JavascriptInterface
        public void wodetixian() {


            Intent x = new Intent(AnalyticsContext.getContext(), Wodetixian.class);
            x.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AnalyticsContext.getContext().startActivity(x);
        }

        /**
         * These checks return their result straight to the calling script instead of posting to
         * the UI thread.
         */
        @JavascriptInterface
        public boolean istbinstall() {
            return isPackageInstalled("com.taobao.taobao");
        }

        @JavascriptInterface
        public boolean iswxinstall() {
            return isPackageInstalled("com.tencent.mm");
        }

        @JavascriptInterface
        public boolean isqqinstall() {
            return isPackageInstalled("com.tencent.mobileqq");
        }

        @JavascriptInterface
        public boolean iskjinstall() {
            return isPackageInstalled("com.qzone");
        }

        @JavascriptInterface
        public void jiancegengxin() {
            runOnUiThread(new JiancegengxinTask(this));
        }

        @JavascriptInterface
        public void fxwx2(final String title, final String des, final String url, final int leixing) {

            runOnUiThread(new Fxwx2Task(this, title, des, url, leixing));
        }

        @JavascriptInterface
        public void fxwx2(final String title, final String des, final String url, final String img, final int leixing) {

            runOnUiThread(new Fxwx2ImageTask(this, title, des, url, img, leixing));
        }

        @JavascriptInterface
        public void tbopen10(final String url) {
            runOnUiThread(new Tbopen10Task(this, url));
        }

        @JavascriptInterface
        public void tbopen21(final String url) {
            // Same deep link as tbopen2, without trying a direct intent first.
            openExternal("tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=sb&appkey=YOUR_TBOPEN_APPKEY&h5Url=" + UrlEncoder.encode(url, "utf-8") + "&type=2&tkFlag=0");
        }

        @JavascriptInterface
        public void qudaoshouquan() {
            runOnUiThread(new QudaoshouquanTask(this));
        }

        @JavascriptInterface
        public void iteminfo10(final String url, final String pids) {
            runOnUiThread(new Iteminfo10Task(this, url, pids));
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which leaves the
     * result false; the context comes from AnalyticsContext, so no activity is needed.
     */
    public static boolean isPackageInstalled(String packageName) {
        boolean installed = false;
        try {
            AnalyticsContext.getContext().getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {

        }
        return installed;
    }


    public void shareToWechat(String title, String des, String url, int flag) {
        ShareSender sender = new ShareSender();
        sender.attach(this);
        sender.send(title, des, url, flag);
    }

    /**
     * The Md5Helper digest of the image address, not the address itself, is passed to sendImage as
     * its file argument.
     */
    public void shareToWechatWithImage(String title, String des, String url, String urlImage, int flag) {
        ShareSender sender = new ShareSender();
        sender.attach(this);
        String file = Md5Helper.md5(urlImage);
        sender.sendImage(title, des, url, file, flag);
    }

    /**
     * A black backdrop for fullscreen video; returning true from onTouchEvent consumes touches its
     * children leave unhandled, so they never reach the page underneath.
     */
    static class FullscreenContainer extends FrameLayout {

        public FullscreenContainer(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    /**
     * Each share builds a new ShareSender2 and attaches this activity before sending; the sender
     * is not kept.
     */
    public void shareText(String title, String des, String content) {
        ShareSender2 sender = new ShareSender2();
        sender.attach(this);
        sender.sendText(title, des, content);
    }

    public void shareImageUrl(String title, String des, String content, String image) {
        ShareSender2 sender = new ShareSender2();
        sender.attach(this);
        sender.sendImage(title, des, content, image);
    }

    public void shareToQzone(String title, String des, String imageUrl) {
        ShareSender2 sender = new ShareSender2();
        sender.attach(this);
        sender.sendQzone(title, des, imageUrl);

    }

    public void shareLinkToQq(String title, String des, String pageUrl, String imageUrl) {
        ShareSender2 sender = new ShareSender2();
        sender.attach(this);
        sender.sendLink(title, des, pageUrl, imageUrl);
    }

    /**
     * needsReload starts false, so when permissions are already granted or the device is below API
     * 23, reloadIfPending does nothing; only the path that asks for permissions sets it, so a
     * later reloadIfPending reloads the page.
     */
    final void requestPermissionsThenReload() {
        needsReload = false;
        permissionHelper = new PermissionHelper2(this);
        // 定位() is called before the listener is set and before the grant check reads the requested
        // permissions.
        permissionHelper.定位();
        permissionHelper.setOnApplyPermissionListener(new LocationPermissionListener(this));
        if (Build.VERSION.SDK_INT < 23) {
            reloadIfPending();
        }
        else {
            if (permissionHelper.isAllRequestedPermissionGranted()) {
                reloadIfPending();
            }
            else {
                needsReload = true;
                permissionHelper.applyPermissions();


            }
        }
    }

    final void reloadIfPending() {
        if (needsReload) {

            webView.reload();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Below API 23, or when permissions are already granted, the camera opens at once; otherwise
     * the request is sent and CameraPermissionListener is left to continue.
     */
    final void requestCameraPermission() {
        permissionHelper = new PermissionHelper2(this);
        permissionHelper.setOnApplyPermissionListener(new CameraPermissionListener(this));
        if (Build.VERSION.SDK_INT < 23) {
            openCamera();
        }
        else {
            if (permissionHelper.isAllRequestedPermissionGranted()) {
                openCamera();
            }
            else {
                permissionHelper.applyPermissions();
            }

        }
    }

    public void openCamera() {
        captureImage();
    }

    /**
     * Must run before showError or hideError; it also styles the retry button and underlines the
     * network text.
     */
    public void initErrorView() {
        errorView = findViewById(R.id.cuowu_bj);
        networkText = (TextView) errorView.findViewById(R.id.wangluo);
        retryButton = (TextView) errorView.findViewById(R.id.chongzai);
        // Rounded background with a 5 dp radius, the same colour for both colour arguments, and -2
        // as the last argument.
        retryButton.setBackgroundDrawable(RoundDrawableFactory.create(DensityUtil.dp2px(5), Color.parseColor("#56A6F8"), Color.parseColor("#56A6F8"), -2));
        networkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        retryButton.setOnClickListener(new RetryClickListener(this));
        networkText.setOnClickListener(new NetworkTextClickListener(this));
    }

    public void hideError() {
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    public void showError() {
        errorView.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the WebView's layout space while the error view is
        // shown.
        webView.setVisibility(View.INVISIBLE);
    }

    /**
     * Stores the type that onQuanClick will read, shows the quan views with a fixed label and
     * hides the home button row.
     */
    public void showQuan(int type) {
        quanType = type;
        quanDingLayout.setVisibility(View.VISIBLE);
        quanBeijing.setVisibility(View.VISIBLE);
        quanText.setVisibility(View.VISIBLE);
        homeBtnLayout.setVisibility(View.GONE);

        quanText.setText("搜券查收益");

    }


    public void hideQuan() {

        quanDingLayout.setVisibility(View.GONE);


        quanBeijing.setVisibility(View.GONE);
    }


    /**
     * Looks up the quan and detail views and attaches their click listeners, each built with this
     * activity.
     */
    public void initViews() {
        quanDingTitle = findViewById(R.id.souquan_ding_t);
        quanDingLayout = findViewById(R.id.souquan_ding);
        quanText = (TextView) findViewById(R.id.souquan_di);
        quanBeijing = findViewById(R.id.souquan_beijing);
        homeBtnLayout = findViewById(R.id.fragment_home_btnLl);
        shareBg = findViewById(R.id.fragment_detail_shareTv_bj);
        lotteryLayout = findViewById(R.id.fragment_detail_lotteryLayout);


        shareText = (TextView) findViewById(R.id.fragment_detail_shareTv);
        lotteryText = (TextView) findViewById(R.id.fragment_detail_lotteryTv);


        quanDingLayout.setOnClickListener(new QuanDingClickListener(this));
        quanText.setOnClickListener(new QuanTextClickListener(this));
        shareBg.setOnClickListener(new ShareClickListener(this));
        lotteryLayout.setOnClickListener(new LotteryClickListener(this));
    }

    /**
     * The coupon route depends on quanType as set by showQuan: type 1 opens couponUrl, any other
     * claims shareUrl.
     */
    public void onQuanClick() {


        if (quanType == 1) {
            openCouponUrl(couponUrl);
            return;
        }
        else {
            fetchCouponByUrl(shareUrl);
            return;
        }
    }

    public void shareToNote() {
        ItemOpener.open(this, itemId);
    }

    /**
     * Shows fetchDialog and builds an OrderRequest from the stored fields; the result is handled
     * by OrderRequestCallback.
     */
    public void requestCoupon() {
        fetchDialog.show();
        new OrderRequest(itemId, shopId, orderNo, pid, sessionKey, new OrderRequestCallback(
                this));
    }

    /**
     * Claims with an empty second argument; CouponClaimCallback handles the result.
     */
    public void fetchCouponByUrl(String url) {

        fetchDialog.show();
        new CouponClaimRequest
                (new CouponClaimCallback(this)).claim(url, "");
        fetchDialog.show();
    }

    // 可打印 ASCII 以外的字符转成转义形式
    private String getEncodedUserAgent() {
        String userAgentString = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {

                userAgentString = WebSettings.getDefaultUserAgent(this);

            }
            catch (Exception e) {

                userAgentString = System.getProperty("http.agent");
            }
        }
        else {

            userAgentString = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = userAgentString.length(); i < length; i++) {
            char c = userAgentString.charAt(i);
            // Control characters up to 0x1F and everything from 0x7F up are escaped as four-digit
            // hex, so only printable ASCII stays as it is.
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            }
            else {
                sb.append(c);
            }
        }


        return sb.toString();
    }

    /**
     * TaokeRequestCallback gets the result of the request.
     */
    public void fetchItemInfo(String url) {
        new TaokeRequest
                (new TaokeRequestCallback(this)).fetch(url);
        fetchDialog.show();
    }

    public void openCouponUrl(String url) {
        new ItemRequest
                (new ItemRequestCallback(this)).request(url, "");
        fetchDialog.show();
    }

    /**
     * Signed-in users opening a "support.qq.com/products" address get a form POST with their
     * nickname, avatar and an openid built as "tucao_" plus their id; everyone else gets a plain
     * load.
     */
    public void loadSupportUrl(String url) {
        if (lastSupportUrl.equals(url)) {


            return;
        }
        lastSupportUrl = url;
        if (url.contains("support.qq.com/products") && LoginState.isLoggedIn()) {

            String openId = "tucao_" + LoginState.getOpenId();
            String avatar = LoginState.getAvatar();
            String nickname = LoginState.getNickname();
            // 昵称是手机号时隐藏中间四位
            if (nickname.equals(LoginState.getPhone()) && nickname.length() == 11) {
                nickname = StringUtils.prefix(nickname, 3) + "****" + StringUtils.substringFrom(nickname, 4);
            }
            // The form body is the three name=value pairs joined by "&", sent as the bytes of the
            // string.
            String data = "nickname=" + nickname + "&avatar=" + avatar + "&openid=" + openId;

            webView.postUrl(url, data.getBytes());


        }
        else {
            webView.loadUrl(url);
        }
    }

    /**
     * Uses claimUrl instead of claim, and CouponItemCallback instead of CouponClaimCallback.
     */
    public void fetchCouponItem(String url) {
        fetchDialog.show();
        new CouponClaimRequest(new CouponItemCallback(this)).claimUrl(url);
        fetchDialog.show();
    }

    /**
     * The coupon amount, price, prefix and address are not sent with the search; they go to
     * ProductSearchCallback for use when the result arrives.
     */
    public void searchProduct(String prefix, String title, String picture, String content, double roundedCouponAmount, double roundedPrice, String url) {

        fetchDialog.show();
        new ProductSearch(title, content, picture, new ProductSearchCallback(this, prefix, title, roundedCouponAmount, roundedPrice, url));


    }


}
