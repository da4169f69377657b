package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.common.util.AnalyticsContext;
import com.ralsatra.server.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account pages the browser opens: the VIP tab's upgrade page and the links that call the bridge. */
@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() throws Exception {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        ShoppingTestSupport.login();
    }

    /** The page that the browser opened by intent loads. */
    private static String browse(Intent intent) throws Exception {
        Liulanqi browser = Robolectric.buildActivity(Liulanqi.class, intent).setup().get();
        return TestServer.page(shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void vipTabOpensTheUpgradePageOfTheAccountsGrade() throws Exception {
        Zhuye zhuye = Robolectric.buildActivity(Zhuye.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        zhuye.底部TAB栏.getChildAt(2).performClick();
        String page = browse(shadowOf(zhuye).getNextStartedActivity());
        assertTrue(page, page.contains("当前等级：初级代理") && page.contains("<li>中级代理</li><li>高级代理</li>"));
    }

    @Test
    public void theProfilePagesLinksOpenProfileAndWithdrawalThroughTheBridge() throws Exception {
        MainActivity settings = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsTest.click(settings, 21);
        Intent toPage = shadowOf(settings).getNextStartedActivity();
        Liulanqi browser = Robolectric.buildActivity(Liulanqi.class, toPage).setup().get();
        Object myjp = shadowOf(browser.webView).getJavascriptInterface("myjp");
        Matcher link = Pattern.compile("javascript:myjp\\.(\\w+)\\(\\)").matcher(TestServer.page(shadowOf(browser.webView).getLastLoadedUrl()));
        List<String> opened = new ArrayList<>();
        while (link.find()) {
            myjp.getClass().getMethod(link.group(1)).invoke(myjp);
            opened.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Arrays.asList(Wode.class.getName(), Wodetixian.class.getName()), opened);
    }
}
