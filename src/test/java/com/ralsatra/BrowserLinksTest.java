package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebViewClient;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.net.lei.LoginState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The in-app browser's links to the app itself and its bottom bar. */
@RunWith(RobolectricTestRunner.class)
public class BrowserLinksTest {

    @Before
    public void setUp() {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
    }

    @Test
    public void appLinksOfThePageOpenCaotaoWithTheirSchemeRewritten() {
        Liulanqi liulanqi = LiulanqiTest.open(LiulanqiTest.PAGE).get();
        WebViewClient client = shadowOf(liulanqi.webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(liulanqi.webView, "zsqllq://host/web/rank.html"));
        Intent opened = shadowOf(liulanqi).getNextStartedActivity();
        assertEquals(Caotao.class.getName(), opened.getComponent().getClassName());
        assertEquals("myjpllq://host/web/rank.html", opened.getDataString());
        client.shouldOverrideUrlLoading(liulanqi.webView, "dftbsp://?spid=600107");
        assertEquals("myjpsp://?spid=600107", shadowOf(liulanqi).getNextStartedActivity().getDataString());
    }

    @Test
    public void theShareAndBuyBarShowsUntilTheCouponBarTakesItsPlace() {
        Liulanqi liulanqi = LiulanqiTest.open(LiulanqiTest.PAGE).get();
        assertTrue(liulanqi.findViewById(R.id.fragment_detail_lotteryTv).isShown());
        liulanqi.showQuan(0);
        assertFalse(liulanqi.findViewById(R.id.fragment_detail_lotteryTv).isShown());
    }
}
