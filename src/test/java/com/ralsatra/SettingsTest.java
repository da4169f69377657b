package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.common.ServerUrls;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ralsatra.server.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The settings screen: rows found by their action id (canshu) and what each does; the about screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
        LoginState.clearProfile();
    }

    static int position(MainActivity settings, int id) {
        for (int i = 0; i < settings.menuAdapter.items.size(); i++) {
            if (settings.menuAdapter.items.get(i).get("canshu").equals(String.valueOf(id))) {
                return i;
            }
        }
        return -1;
    }

    static HashMap<String, String> row(MainActivity settings, int id) {
        return settings.menuAdapter.items.get(position(settings, id));
    }

    static void click(MainActivity settings, int id) {
        ListView list = settings.listView;
        int at = position(settings, id);
        list.performItemClick(settings.menuAdapter.getView(at, null, list), at, at);
    }

    @Test
    public void clearCacheRowEmptiesTheCacheAndSaysSo() throws Exception {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        java.io.File junk = new java.io.File(settings.getCacheDir(), "page.tmp");
        assertTrue(junk.createNewFile());
        click(settings, 0);
        assertFalse(junk.exists());
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenTheirScreensAndTheScopeChoiceIsKept() {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(-1, position(settings, 8));
        click(settings, 4);
        assertEquals(Banben.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, 7);
        assertEquals(Xiugaimima.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.onOptionSelected(0, 2);
        assertEquals(2, PrefsUtil.getInt("peizhi", "zidjcjtbnr", 0));
        assertEquals("禁止检测", row(settings, 2).get("xinxi"));
    }

    @Test
    public void anOfflineUpdateTouchesItsOwnRowOnly() {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        String cacheSize = row(settings, 0).get("xinxi");
        assertEquals(1, position(settings, 0));
        settings.onCacheUpdated();
        assertEquals(cacheSize, row(settings, 0).get("xinxi"));
    }

    @Test
    public void noticeRowTurnsItsSwitchAtTheServer() throws Exception {
        SettingsScreensTest.login();
        final MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(settings.defaultAvatarUrl, row(settings, 15).get("touxiang"));
        click(settings, 15);
        TestServer.await(() -> !LoginState.isUpgradeNoticeEnabled());
        TestServer.await(() -> row(settings, 15).get("touxiang").equals(settings.fallbackIconUrl));
        assertEquals(settings.defaultAvatarUrl, row(settings, 16).get("touxiang"));
    }

    @Test
    public void logoutRowForgetsTheLoginAndCloses() throws Exception {
        SettingsScreensTest.login();
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("已绑定", row(settings, 22).get("xinxi"));
        click(settings, 8);
        assertFalse(LoginState.isLoggedIn());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void bindingWechatWithoutWechatSaysToInstallIt() throws Exception {
        SettingsScreensTest.login();
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        settings.onOptionSelected(2, 0);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        settings.onOptionSelected(23, 0);
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutRowsOpenTheirPages() {
        Banben about = Robolectric.buildActivity(Banben.class).setup().get();
        about.findViewById(R.id.view2).performClick();
        Intent faq = shadowOf(about).getNextStartedActivity();
        assertEquals(Guanyuwomen.class.getName(), faq.getComponent().getClassName());
        assertEquals(ServerUrls.getFaqUrl(), faq.getStringExtra("url"));
        about.findViewById(R.id.view4).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(Liulanqi.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/web/rank.html"));
    }
}
