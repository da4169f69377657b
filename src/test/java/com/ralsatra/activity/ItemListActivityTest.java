package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The item lists of the home tiles: the video list plays an item's video from the server. */
@RunWith(RobolectricTestRunner.class)
public class ItemListActivityTest {

    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Test
    public void theVideoListPlaysTheItemsVideo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemListActivity.class).putExtra("modelId", 4).putExtra("title", "视频购物");
        ItemListActivity videos = Robolectric.buildActivity(ItemListActivity.class, intent).setup().get();
        final RecyclerView list = videos.findViewById(R.id.recycler_view);
        until(() -> list.findViewById(R.id.image) != null);
        list.findViewById(R.id.image).performClick();
        VideoView player = ShadowDialog.getLatestDialog().findViewById(R.id.video_view);
        String video = TestServer.page(shadowOf(player).getVideoURIString());
        assertTrue(video.contains("ftypisom"));
    }
}
