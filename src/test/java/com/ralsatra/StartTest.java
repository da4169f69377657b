package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.lormemex.zsqdlb.keshi.Qieliekeshi;
import com.lormemex.zsqdlb.util.PrefsUtil;

import com.ralsatra.server.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The program's start: splash → guide or main screen, and the main screen's tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();
    Application app;


    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Zhuye.mainAlive = true;
    }

    @After
    public void tearDown() {
        Zhuye.mainAlive = true;
    }

    /** Runs the splash until its 2 s are over and returns the screen it opened. */
    private Intent runSplash() {
        ActivityController<Qidong> qidong = Robolectric.buildActivity(Qidong.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(qidong.get().isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsZhuyeWhoseTabsSwitchPages() {
        runSplash(); // the version's first launch opens the guide
        PrefsUtil.putInt("peizhi", "shouciyindao", 1); // which the user has seen
        Intent next = runSplash();
        assertEquals(Zhuye.class.getName(), next.getComponent().getClassName());

        Zhuye zhuye = Robolectric.buildActivity(Zhuye.class, next).setup().get();
        assertFalse(Zhuye.mainAlive);
        assertEquals(5, zhuye.底部TAB栏.getChildCount());
        String[] labels = {"首页", "发现", "", "打卡", "我的"};
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], ((Qieliekeshi) zhuye.底部TAB栏.getChildAt(i)).title);
        }
        assertTrue(zhuye.主页.isShown());
        assertFalse(zhuye.发现页面.isShown());

        zhuye.底部TAB栏.getChildAt(1).performClick();
        assertTrue(zhuye.发现页面.isShown());
        assertFalse(zhuye.主页.isShown());

        zhuye.底部TAB栏.getChildAt(0).performClick();
        assertTrue(zhuye.主页.isShown());
        assertFalse(zhuye.发现页面.isShown());

        // Signed out, the mine tab opens the login screen and the page stays.
        zhuye.底部TAB栏.getChildAt(4).performClick();
        assertEquals(Denglu.class.getName(), shadowOf(zhuye).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(zhuye.主页.isShown());
        assertFalse(zhuye.我的页面.isShown());
    }

    @Test
    public void firstLaunchOfAVersionOpensTheGuideWhoseLastPageOpensZhuye() {
        PrefsUtil.putInt("peizhi", "shouciyindao", 1);
        Intent next = runSplash();
        assertEquals(Yindaotu.class.getName(), next.getComponent().getClassName());

        Yindaotu guide = Robolectric.buildActivity(Yindaotu.class, next).setup().get();
        assertEquals(1, PrefsUtil.getInt("peizhi", "shouciyindao", 0));
        guide.pages.get(guide.pages.size() - 1).performClick();
        assertEquals(Zhuye.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void splashJustFinishesWhileTheMainScreenIsAlive() {
        Zhuye.mainAlive = false;
        Qidong qidong = Robolectric.buildActivity(Qidong.class).setup().get();
        assertTrue(qidong.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
