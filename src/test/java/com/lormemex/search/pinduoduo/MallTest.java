package com.lormemex.search.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The PDD mall page: category tabs, each listing what the server stand-in finds in its category; its sort bar. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    public static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public static List<String> ids(SearchResultView page) throws Exception {
        TestServer.await(() -> !page.loading && page.loaded && page.adapter.dataList.size() > 0);
        List<String> ids = new ArrayList<>();
        for (JSONObject item : page.adapter.dataList) {
            ids.add(item.getString("category_id") + ":" + item.getString("good_item_id"));
        }
        return ids;
    }

    @Test
    public void pddPageShowsTabsAndEachTabListsItsCategory() throws Exception {
        Pinduoduoyh page = Robolectric.buildActivity(Pinduoduoyh.class).setup().get();
        TestServer.await(() -> page.searchViews != null);
        assertFalse(page.loadingDialog.isShowing());
        List<String> tabs = texts(page.findViewById(R.id.shouye_bj1_tab), new ArrayList<>());
        assertEquals(12, tabs.size());
        assertEquals("全部", tabs.get(0));
        assertEquals("女装", tabs.get(1));
        assertEquals(20, ids(page.searchViews.get(0)).size());

        ViewGroup strip = (ViewGroup) ((ViewGroup) page.tabLayout).getChildAt(0);
        strip.getChildAt(2).performClick();
        assertEquals(2, page.viewPager.getCurrentItem());
        List<String> men = ids(page.searchViews.get(2));
        assertEquals(4, men.size());
        for (String id : men) {
            assertTrue(id, id.startsWith("2:"));
        }
    }

    @Test
    public void theDropDownsCouponOptionOrdersByTheCouponAmount() throws Exception {
        Pinduoduoyh page = Robolectric.buildActivity(Pinduoduoyh.class).setup().get();
        TestServer.await(() -> page.searchViews != null);
        SearchResultView all = page.searchViews.get(0);
        ids(all);
        all.sortBar.findViewById(R.id.leibie_tab_tab1).performClick();
        TextView option = all.sortBar.findViewById(R.id.leibie_tab_zongge2);
        assertEquals("优惠券从高到低", option.getText().toString());
        assertEquals("优惠券从低到高", ((TextView) all.sortBar.findViewById(R.id.leibie_tab_zongge3)).getText().toString());
        option.performClick();
        TestServer.await(() -> !all.loading && all.adapter.dataList.size() == 20);
        double last = Double.MAX_VALUE;
        for (JSONObject item : all.adapter.dataList) {
            assertTrue(item.getDouble("coupon_price") <= last);
            last = item.getDouble("coupon_price");
        }
    }

    @Test
    public void scrollingToTheEndOfAFullPageLoadsTheNext() throws Exception {
        Pinduoduoyh page = Robolectric.buildActivity(Pinduoduoyh.class).setup().get();
        TestServer.await(() -> page.searchViews != null);
        SearchResultView all = page.searchViews.get(0);
        assertEquals(20, ids(all).size());
        all.list.scrollToPosition(19);
        TestServer.await(() -> !all.loading && all.adapter.dataList.size() > 20);
        List<String> more = ids(all);
        assertEquals(more.size(), new HashSet<>(more).size());
    }

    @Test
    public void sortBarOrdersThePageAgain() throws Exception {
        Pinduoduoyh page = Robolectric.buildActivity(Pinduoduoyh.class).setup().get();
        TestServer.await(() -> page.searchViews != null);
        SearchResultView women = page.searchViews.get(1);
        women.load();
        ids(women);
        women.sortBar.findViewById(R.id.leibie_tab_tab3).performClick();
        TestServer.await(() -> !women.loading && women.adapter.dataList.size() == 4);
        int last = Integer.MAX_VALUE;
        for (JSONObject item : women.adapter.dataList) {
            assertTrue(item.getInt("good_moth_amount") <= last);
            last = item.getInt("good_moth_amount");
        }
    }
}
