package com.lormemex.zsq.Jingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.lormemex.search.pinduoduo.MallTest;
import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The JD mall page: its tabs, a tab listing its category. */
@RunWith(RobolectricTestRunner.class)
public class JingdongyhTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void tabListsItsCategory() throws Exception {
        Jingdongyh page = Robolectric.buildActivity(Jingdongyh.class).setup().get();
        TestServer.await(() -> page.tabItems != null);
        List<String> tabs = MallTest.texts(page.findViewById(R.id.shouye_bj1_tab), new ArrayList<>());
        assertEquals("数码家电", tabs.get(11));
        TabItemView digital = page.tabItems.get(11);
        digital.load();
        List<String> ids = MallTest.ids(digital);
        assertEquals(4, ids.size());
        for (String id : ids) {
            assertTrue(id, id.startsWith("11:"));
        }
        assertEquals(page.tabViews.get(11), digital.getParent());
    }
}
