package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.server.TestServer;
import com.shop.keshi.Gaojishaixuan;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The search screen against the server stand-in: keyword search, sorting, super search's tabs, empty keyword, logged out. */
@RunWith(RobolectricTestRunner.class)
public class SousuoTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
    }

    private static Sousuo open(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sousuo.class);
        intent.putExtra("leixing", 1);
        intent.putExtra("sousuo", keyword);
        ActivityController<Sousuo> controller = Robolectric.buildActivity(Sousuo.class, intent);
        return controller.setup().get();
    }

    private static List<String> titles(Sousuo screen) {
        List<String> titles = new ArrayList<>();
        for (JSONObject item : screen.adapter.dataList) {
            titles.add(item.optString("good_title"));
        }
        return titles;
    }

    /** How many items of the stand-in's data file have the brand in their title, brand or shop. */
    private static int itemsOf(String brand) throws Exception {
        JSONArray items = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data/products.json")), StandardCharsets.UTF_8))
                .getJSONArray("items");
        int count = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if ((item.getString("good_title") + item.getString("brand") + item.getString("shop_name")).contains(brand)) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void keywordSearchListsMatchesAndSortingReordersThem() throws Exception {
        ShoppingTestSupport.login();
        final Sousuo screen = open("拾光");
        TestServer.await(() -> screen.adapter.dataList.size() > 0);

        List<String> found = titles(screen);
        assertEquals(itemsOf("拾光"), found.size());
        for (String title : found) {
            assertTrue(title, title.contains("拾光"));
        }
        assertEquals(View.GONE, screen.baoqian.getVisibility());

        // "价格从高到低" in the 综合 drop-down.
        screen.por.performClick();
        TestServer.await(() -> screen.adapter.dataList.size() == found.size() && !titles(screen).equals(found));
        double last = Double.MAX_VALUE;
        for (JSONObject item : screen.adapter.dataList) {
            assertTrue(item.getDouble("good_price") <= last);
            last = item.getDouble("good_price");
        }
    }

    @Test
    public void superSearchTabsSortByTheirOwnKey() throws Exception {
        ShoppingTestSupport.login();
        final Sousuo screen = open("拾光");
        TestServer.await(() -> screen.adapter.dataList.size() > 0);
        final int count = itemsOf("拾光");

        // 超级搜索, then its 券后价 tab: cheapest after coupon first.
        screen.findViewById(R.id.sousuolei2).performClick();
        TestServer.await(() -> screen.adapter.dataList.size() == count);
        final List<String> before = titles(screen);
        screen.findViewById(R.id.leibie_tab2_tab2).performClick();
        TestServer.await(() -> screen.adapter.dataList.size() == count && !titles(screen).equals(before));
        double last = 0;
        for (JSONObject item : screen.adapter.dataList) {
            assertTrue(item.getDouble("good_price_last_coupon") >= last);
            last = item.getDouble("good_price_last_coupon");
        }
    }

    @Test
    public void emptyKeywordSendsNoSearchAndKeepsTheHistoryOpen() throws Exception {
        ShoppingTestSupport.login();
        Sousuo screen = open("");
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(0, screen.adapter.dataList.size());
        assertNotEquals(View.VISIBLE, screen.jrt_dengdai.getVisibility());
        assertEquals(View.VISIBLE, screen.daixuan.getVisibility());
        assertTrue(screen.search_edittext.isEnabled());
    }

    @Test
    public void searchWhileLoggedOutOpensLogin() {
        Sousuo screen = open("拾光");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Denglu.class.getName(), next.getComponent().getClassName());
        assertEquals(0, screen.adapter.dataList.size());
    }

    @Test
    public void aLoneDecimalPointInAPriceBoxCountsAsNoPrice() {
        Sousuo screen = open("拾光");
        Gaojishaixuan filter = (Gaojishaixuan) screen.shaixuanneirong.getChildAt(1);
        ((EditText) filter.findViewById(R.id.zuidi)).setText(".");
        ((EditText) filter.findViewById(R.id.zuigao)).setText("30");
        assertEquals("&price_last_coupon_start=0.00&price_last_coupon_end=30.00", filter.get价格());
        assertEquals("&start_price=0&end_price=30", filter.get价格2());
    }
}
