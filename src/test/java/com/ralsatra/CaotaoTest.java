package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.ralsatra.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A JD item link (myjpspjd://) for an item without a coupon opens the item's buy page in the browser. */
@RunWith(RobolectricTestRunner.class)
public class CaotaoTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void jdLinkOfAnItemWithoutCouponOpensItsBuyPage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("myjpspjd://item?spid=600135"));
        final Caotao screen = Robolectric.buildActivity(Caotao.class, link).setup().get();
        TestServer.await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Liulanqi.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url"), next.getStringExtra("url").endsWith("/web/buy.html?id=600135"));
    }
}
