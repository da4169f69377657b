package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import com.common.util.AnalyticsContext;
import com.ralsatra.server.Server;
import com.ralsatra.server.TestServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ranked lists (今日折上折, 实时疯抢榜): the category tabs appear once the server answers, once. */
@RunWith(RobolectricTestRunner.class)
public class RankedListTest {
    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void rankedListShowsItsTabsOnceAndLoadsTheFirstCategory() throws Exception {
        final Activityssfqb screen = Robolectric.buildActivity(Activityssfqb.class).setup().get();
        TestServer.await(() -> screen.tabLayout != null);
        TestServer.await(() -> screen.products.get(0).adapter.dataList.size() > 0);

        assertEquals(1, screen.tabContainer.getChildCount());
        assertEquals(1, screen.rootContainer.getChildCount());
        assertEquals(12, ((LinearLayout) screen.tabLayout.getChildAt(0)).getChildCount());
        assertTrue(!screen.dataLoader.isShowing());
        // 实时疯抢榜: best sellers first.
        int last = Integer.MAX_VALUE;
        for (JSONObject item : screen.products.get(0).adapter.dataList) {
            assertTrue(item.getInt("good_moth_amount") <= last);
            last = item.getInt("good_moth_amount");
        }
    }

    @Test
    public void choosingATabLoadsThatCategoryOnly() throws Exception {
        final Activityjrzsz screen = Robolectric.buildActivity(Activityjrzsz.class).setup().get();
        TestServer.await(() -> screen.tabLayout != null);
        ((LinearLayout) screen.tabLayout.getChildAt(0)).getChildAt(2).performClick();
        TestServer.await(() -> screen.products.get(2).adapter.dataList.size() > 0);

        assertEquals(2, screen.viewPager.getCurrentItem());
        for (JSONObject item : screen.products.get(2).adapter.dataList) {
            assertEquals("2", item.getString("category_id"));
        }
    }
}
