package com.lormemex.zsq.Jingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JD search screen: a keyword lists the matching items; the coupon and self-run chips narrow them. */
@RunWith(RobolectricTestRunner.class)
public class SousuoTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void keywordListsTheMatchingItemsAndCouponChipFilters() throws Exception {
        LoginState.saveLogin("{\"data\":{\"token\":\"t1\",\"user\":{}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sousuo.class)
                .putExtra("leixing", 1).putExtra("sousuo", "官方店");
        Sousuo screen = Robolectric.buildActivity(Sousuo.class, intent).setup().get();
        TestServer.await(() -> screen.ss.getVisibility() == View.VISIBLE && !screen.ss.loading);
        assertEquals(View.GONE, screen.jrt_dengdai.getVisibility());
        assertEquals(20, screen.ss.adapter.dataList.size());
        for (JSONObject item : screen.ss.adapter.dataList) {
            assertTrue(item.getString("shop_name").contains("官方店"));
        }

        screen.ss.bar.findViewById(R.id.kaiguan4).performClick();
        TestServer.await(() -> !screen.ss.loading && screen.ss.adapter.dataList.size() > 0);
        for (JSONObject item : screen.ss.adapter.dataList) {
            assertTrue(item.getDouble("coupon_price") > 0);
        }
    }

    @Test
    public void selfRunChipListsOnlySelfRunItems() throws Exception {
        LoginState.saveLogin("{\"data\":{\"token\":\"t1\",\"user\":{}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sousuo.class)
                .putExtra("leixing", 1).putExtra("sousuo", "官方店");
        Sousuo screen = Robolectric.buildActivity(Sousuo.class, intent).setup().get();
        TestServer.await(() -> screen.ss.getVisibility() == View.VISIBLE && !screen.ss.loading);

        // 自营
        screen.ss.bar.findViewById(R.id.kaiguan).performClick();
        TestServer.await(() -> !screen.ss.loading && screen.ss.adapter.dataList.size() > 0);
        assertTrue(screen.ss.adapter.dataList.size() < 20);
        for (JSONObject item : screen.ss.adapter.dataList) {
            assertEquals(1, item.getInt("good_isself"));
        }
    }
}
