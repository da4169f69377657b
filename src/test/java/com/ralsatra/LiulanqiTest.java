package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.common.util.DensityUtil;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.LoginState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The in-app browser: the page it is given, its JavaScript bridge myjp, history and new intents. */
@RunWith(RobolectricTestRunner.class)
public class LiulanqiTest {
    static final String PAGE = "http://127.0.0.1:28080/web/faq.html";

    @Before
    public void setUp() {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
    }

    static ActivityController<Liulanqi> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Liulanqi.class);
        intent.putExtra("url", url);
        intent.putExtra("biaoti", "常见问题");
        return Robolectric.buildActivity(Liulanqi.class, intent).setup();
    }

    static ShadowWebView web(Liulanqi liulanqi) {
        return shadowOf(liulanqi.webView);
    }

    @Test
    public void loadsThePageAndTheBridgeRunsItsTask() {
        Liulanqi liulanqi = open(PAGE).get();
        assertEquals(PAGE, web(liulanqi).getLastLoadedUrl());
        assertEquals("常见问题", ((TextView) liulanqi.findViewById(R.id.biaoti)).getText().toString());

        Liulanqi.JavaScriptObject myjp = (Liulanqi.JavaScriptObject) web(liulanqi).getJavascriptInterface("myjp");
        myjp.fuzhiwenben("￥AbC123￥");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥AbC123￥", DensityUtil.getClipboardText());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        myjp.close();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(liulanqi.isFinishing());
    }

    @Test
    public void ownPagesGetTheTokenOnceLoggedInShopPagesDoNot() throws Exception {
        LoginState.saveLogin("{\"data\":{\"token\":\"tk42\",\"user\":{}}}");
        assertEquals(PAGE + "?token=tk42", web(open(PAGE).get()).getLastLoadedUrl());
        assertEquals(PAGE + "?a=1&token=tk42", web(open(PAGE + "?a=1").get()).getLastLoadedUrl());
        String shop = "https://item.taobao.com/item.htm?id=600107";
        assertEquals(shop, web(open(shop).get()).getLastLoadedUrl());
    }

    @Test
    public void withoutAUrlItClosesAndIsDestroyedCleanly() {
        ActivityController<Liulanqi> controller = Robolectric.buildActivity(Liulanqi.class,
                new Intent(RuntimeEnvironment.getApplication(), Liulanqi.class)).setup();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }

    @Test
    public void aNewIntentLoadsItsOwnUrl() {
        ActivityController<Liulanqi> controller = open(PAGE);
        Intent push = new Intent(RuntimeEnvironment.getApplication(), Liulanqi.class);
        push.putExtra("biaoji", "http://127.0.0.1:28080/web/guide.html");
        push.putExtra("biaoti", "使用说明");
        push.putExtra("zulian", 1);
        controller.newIntent(push);
        assertEquals("http://127.0.0.1:28080/web/guide.html", web(controller.get()).getLastLoadedUrl());
        assertEquals("使用说明", controller.get().titleView.getText().toString());
    }

    @Test
    public void backArrowGoesBackInHistoryThenCloses() {
        Liulanqi liulanqi = open(PAGE).get();
        web(liulanqi).setCanGoBack(true);
        liulanqi.findViewById(R.id.houtui).performClick();
        assertEquals(1, web(liulanqi).getGoBackInvocations());
        assertFalse(liulanqi.isFinishing());
        web(liulanqi).setCanGoBack(false);
        liulanqi.findViewById(R.id.houtui).performClick();
        assertTrue(liulanqi.isFinishing());
    }

    @Test
    public void sharingTextFromThePageThreadRunsOnTheMainThread() throws Exception {
        final Liulanqi liulanqi = open(PAGE).get();
        final Liulanqi.JavaScriptObject myjp = (Liulanqi.JavaScriptObject) web(liulanqi).getJavascriptInterface("myjp");
        Thread bridge = new Thread(new Runnable() {
            @Override
            public void run() {
                myjp.sharetext("{\"text\":\"好物推荐\"}");
            }
        });
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(liulanqi).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("好物推荐", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theAccountDataPageOpensTheAboutScreenInstead() {
        // the app's web base, as the settings give it
        Liulanqi liulanqi = open(CipherUtil.decrypt("LD6t2bdSOTLfLiBwsLsw5cgDwRER6GBPBztHgs5Em88=") + "/myData?uid=1").get();
        assertEquals(Banben.class.getName(), shadowOf(liulanqi).getNextStartedActivity().getComponent().getClassName());
        assertTrue(liulanqi.isFinishing());
    }
}
