package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.shows;
import static com.ralsatra.activity.SetTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.Menu;

import com.ralsatra.R;
import com.ralsatra.server.Server;
import com.ralsatra.server.TestServer;
import com.ralsatra.fragment.HomeFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheTabsAndTheNewestProductsFromTheServer() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu();
        assertEquals(5, tabs.size());
        assertEquals("首页", tabs.getItem(0).getTitle());
        assertEquals("我的", tabs.getItem(4).getTitle());
        assertEquals(5, ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter().getCount());

        // the newest item of products.json heads the "实时上新" list
        final RecyclerView list = main.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 2);
        // scrolled again while waiting: the recommended rows may arrive after the list and push it down
        until(() -> {
            list.scrollToPosition(2);
            return shows(list, "木森 绿茶 250g");
        });
    }

    @Test
    public void pullToRefreshKeepsOneCopyOfTheList() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = main.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 2);
        final int count = list.getAdapter().getItemCount();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().get();
        home.onRefresh();
        until(() -> !((SwipeRefreshLayout) main.findViewById(R.id.sr_layout)).isRefreshing());
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void theSecondSeckillCardOpensItsOwnProduct() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> main.findViewById(R.id.ll_second_kill) != null && main.findViewById(R.id.ll_second_kill).isShown());
        ViewPager seckill = main.findViewById(R.id.item_view_pager);
        until(() -> seckill.getChildCount() > 0);
        // the seckill items (set.json) are 600107, 600114, 600121, 600128: the first page pairs the first two
        seckill.getChildAt(0).findViewById(R.id.ll_layout1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("600114", next.getStringExtra("pid"));
    }

    @Test
    public void withoutTheServerTheHomeTabOffersARetry() throws Exception {
        server.stop();
        final MainActivity main;
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            until(() -> main.findViewById(R.id.rl_no_data).isShown());
        } finally {
            server = TestServer.start();
        }
        main.findViewById(R.id.rl_no_data).performClick();
        final RecyclerView list = main.findViewById(R.id.rv_list);
        until(() -> list.getAdapter().getItemCount() > 2);
        assertFalse(main.findViewById(R.id.rl_no_data).isShown());
    }
}
