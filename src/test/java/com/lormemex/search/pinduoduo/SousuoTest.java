package com.lormemex.search.pinduoduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.Denglu;
import com.ralsatra.server.TestServer;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDD search screen: a keyword lists the matching items; searching needs a login. */
@RunWith(RobolectricTestRunner.class)
public class SousuoTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() {
        LoginState.clearLogin();
    }

    static Intent search(String keyword) {
        return new Intent(RuntimeEnvironment.getApplication(), Sousuo.class).putExtra("leixing", 1).putExtra("sousuo", keyword);
    }

    @Test
    public void keywordListsTheMatchingItems() throws Exception {
        LoginState.saveLogin("{\"data\":{\"token\":\"t1\",\"user\":{}}}");
        Sousuo screen = Robolectric.buildActivity(Sousuo.class, search("牛仔裤")).setup().get();
        TestServer.await(() -> screen.resultView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.loadingLayout.getVisibility());
        assertTrue(screen.resultView.adapter.dataList.size() > 0);
        for (JSONObject item : screen.resultView.adapter.dataList) {
            assertTrue(item.getString("good_title"), item.getString("good_title").contains("牛仔裤"));
        }
        assertEquals("牛仔裤", ((java.util.Map) Sousuo.historyStore.getAll().get(0)).get("标题"));
    }

    @Test
    public void searchWithoutLoginOpensTheLoginScreen() {
        Sousuo screen = Robolectric.buildActivity(Sousuo.class, search("牛仔裤")).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Denglu.class.getName(), next.getComponent().getClassName());
        assertEquals(View.INVISIBLE, screen.resultView.getVisibility());
    }

    @Test
    public void aChosenPriceIsShownAgainWhereTheDecimalSeparatorIsAComma() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            Leitab bar = new Leitab(Robolectric.buildActivity(Sousuo.class, search("牛仔裤")).setup().get());
            bar.minPrice = 12.5;
            bar.maxPrice = 30;
            bar.showPriceRange();
            assertEquals("12.5", bar.priceDialog.minInput.getText().toString());
            assertEquals("30", bar.priceDialog.maxInput.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
