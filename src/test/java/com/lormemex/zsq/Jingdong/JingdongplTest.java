package com.lormemex.zsq.Jingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ralsatra.server.TestServer;

import org.json.JSONObject;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The comments screen: an item's comments page by page, its tags, a tag choosing its comments. */
@RunWith(RobolectricTestRunner.class)
public class JingdongplTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void commentsPageOnAndTagChoosesItsComments() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Jingdongpl.class)
                .putExtra("good_id", "600107").putExtra("biaotiw", "拾光 纯棉连衣裙");
        Jingdongpl page = Robolectric.buildActivity(Jingdongpl.class, intent).setup().get();
        TestServer.await(() -> page.hasLoaded && !page.loading);
        assertEquals(10, page.adapter.items.size());
        assertTrue(page.canLoadMore);
        assertTrue(page.tagFlowLayout.getChildCount() > 1);

        page.requestLoad();
        TestServer.await(() -> !page.loading);
        assertEquals(12, page.adapter.items.size());
        assertTrue(!page.canLoadMore);

        TextView tag = (TextView) page.tagFlowLayout.getChildAt(0);
        tag.performClick();
        TestServer.await(() -> !page.loading);
        assertTrue(page.adapter.items.size() > 0 && page.adapter.items.size() < 12);
        for (JSONObject c : page.adapter.items) {
            assertEquals(tag.getText().toString(), c.getString("tag"));
        }
    }

    @Test
    public void missingItemClosesTheScreen() {
        Jingdongpl page = Robolectric.buildActivity(Jingdongpl.class).setup().get();
        assertTrue(page.isFinishing());
    }
}
