package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.shows;
import static com.ralsatra.activity.SetTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void showsTheProductItWasOpenedFor() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("pid", "600142");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        final RecyclerView list = detail.findViewById(R.id.recycler_view);
        // its title heads the page, then the similar items: those of its category
        until(() -> shows(list, "青禾 休闲长裤"));
        until(() -> list.getAdapter().getItemCount() == 4);
        list.scrollToPosition(1);
        until(() -> shows(list, "木森 纯棉T恤"));
        assertFalse(shows(list, "拾光 纯棉连衣裙"));
    }

    @Test
    public void theCouponsShortLinkLeadsToTheItemsBuyPage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("pid", "600142");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        final RecyclerView list = detail.findViewById(R.id.recycler_view);
        until(() -> shows(list, "青禾 休闲长裤"));
        list.findViewById(R.id.ll_coupn).performClick();
        String page = TestServer.page(shadowOf(detail).getNextStartedActivity().getDataString());
        assertTrue(page, page.startsWith("http://127.0.0.1:") && page.contains("/web/buy.html?id=600142\n") && page.contains("<h3>青禾 休闲长裤</h3>"));
    }

    @Test
    public void sharingAsksASignedOutUserToSignIn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("pid", "600142");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_apply).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
