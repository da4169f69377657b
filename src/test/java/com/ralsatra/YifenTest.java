package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.util.AnalyticsContext;
import com.ralsatra.server.TestServer;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 一分购 lists the stand-in's items that cost 1 yuan or less after their coupon, cheapest first. */
@RunWith(RobolectricTestRunner.class)
public class YifenTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void listsTheOneYuanItems() throws Exception {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        final Yifen screen = Robolectric.buildActivity(Yifen.class).setup().get();
        TestServer.await(() -> screen.buyPanel.adapter.dataList.size() > 0);
        assertEquals(3, screen.buyPanel.adapter.dataList.size());
        double last = 0;
        for (JSONObject item : screen.buyPanel.adapter.dataList) {
            assertTrue(item.getDouble("price_last_coupon") <= 1 && item.getDouble("price_last_coupon") >= last);
            last = item.getDouble("price_last_coupon");
        }
    }
}
