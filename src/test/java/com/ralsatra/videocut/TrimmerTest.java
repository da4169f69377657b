package com.ralsatra.videocut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralsatra.R;
import com.ralsatra.activity.PubArticleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrimmerTest {

    @Test
    public void theRangeOnTheBarIsTheCutAndAnFfmpegThatCantRunIsSaid() throws Exception {
        File video = File.createTempFile("picked", ".mp4");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        PubArticleActivity pub = Robolectric.setupActivity(PubArticleActivity.class);
        // the video's frame, after the photos' list (whose items have frames of the same id)
        ViewGroup form = (ViewGroup) pub.findViewById(R.id.fl_post).getParent();
        form.getChildAt(form.indexOfChild(pub.findViewById(R.id.recycler_view)) + 1).findViewById(R.id.fl_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chosephoto_album).performClick();
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        Intent trim = shadowOf(pub).getNextStartedActivity();
        TrimmerActivity trimmer = Robolectric.buildActivity(TrimmerActivity.class, trim).setup().get();
        View bar = trimmer.findViewById(R.id.range_seek_bar);
        drag(bar, 0, 0.2f);   // the start thumb to 2 s of the 10 s video
        drag(bar, 1, 0.7f);   // the end thumb to 7 s
        trimmer.findViewById(R.id.bt_confirm).performClick();

        assertArrayEquals(new String[]{"-ss", "2.000", "-t", "5.000", "-i", video.getPath()}, Arrays.copyOfRange(trimmer.command, 1, 7));
        assertEquals("无法运行 ffmpeg，视频未剪辑", ShadowToast.getTextOfLatestToast());
        assertNotEquals(TrimmerActivity.RESULT_TRIMMED, shadowOf(trimmer).getResultCode());
    }

    private static void drag(View bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] places = {from, to, to};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], places[i] * bar.getWidth(), bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
