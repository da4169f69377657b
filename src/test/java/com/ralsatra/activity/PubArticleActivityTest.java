package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.shows;
import static com.ralsatra.activity.SetTestSupport.signIn;
import static com.ralsatra.activity.SetTestSupport.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;
import com.ralsatra.utils.FileUtils;
import com.ralsatra.videocut.TrimmerActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** An article published in PubArticleActivity shows in 好友圈 and under the author's 已通过 articles; its chosen video and pictures can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class PubArticleActivityTest {

    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static View page(MyArticleActivity mine, int state) {
        for (Fragment page : mine.getSupportFragmentManager().getFragments()) {
            if (page.getArguments().getInt("state") == state) return page.getView();
        }
        return null;
    }

    @Test
    public void aPublishedArticleShowsInBothLists() throws Exception {
        signIn();

        final PubArticleActivity pub = Robolectric.buildActivity(PubArticleActivity.class).setup().get();
        type(pub, R.id.et_url, "https://item.example/item.htm?id=600142");
        type(pub, R.id.et_quan_url, "https://coupon.example/600142");
        type(pub, R.id.et_des, "青禾长裤，好穿不贵");
        pub.findViewById(R.id.fl_post).performClick();
        until(pub::isFinishing);

        final FriendsArticleActivity friends = Robolectric.buildActivity(FriendsArticleActivity.class).setup().get();
        until(() -> shows(friends.findViewById(R.id.rv_list), "青禾长裤，好穿不贵")
                && shows(friends.findViewById(R.id.rv_list), "青禾 休闲长裤")
                && shows(friends.findViewById(R.id.rv_list), "剩余：2354")); // the item's coupons left in products.json

        // 已通过 (state 2) lists it; 审核中 (state 1) is empty
        final MyArticleActivity mine = Robolectric.buildActivity(MyArticleActivity.class).setup().get();
        until(() -> shows(page(mine, 2), "青禾 休闲长裤"));
        until(() -> page(mine, 1).findViewById(R.id.rl_no_data).isShown());
    }

    @Test
    public void aChosenVideoCanBeDeleted() throws Exception {
        File video = File.createTempFile("cut", ".mp4");
        PubArticleActivity pub = Robolectric.setupActivity(PubArticleActivity.class);
        // the video's frame, after the photos' list (whose items have frames of the same id)
        ViewGroup form = (ViewGroup) pub.findViewById(R.id.fl_post).getParent();
        View frame = form.getChildAt(form.indexOfChild(pub.findViewById(R.id.recycler_view)) + 1);
        frame.findViewById(R.id.fl_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chosephoto_album).performClick();
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // the trimmer hands back its cut
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), TrimmerActivity.RESULT_TRIMMED, new Intent().putExtra("url", video.getPath()));
        assertFalse(frame.findViewById(R.id.tv_add).isShown());

        View delete = frame.findViewById(R.id.iv_delete);
        assertTrue(delete.isShown());
        delete.performClick();
        assertTrue(frame.findViewById(R.id.tv_add).isShown());
    }

    /** Taps the add tile at position and hands back a picture from the album, cut as the crop screen does. */
    private static void addPicture(PubArticleActivity pub, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chosephoto_album).performClick();
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for all nine
    public void aPictureTakenOutOfNineMakesRoomForAnother() throws Exception {
        try (FileOutputStream cut = new FileOutputStream(new File(FileUtils.getSmzdmCachePath(), "temp.jpg"))) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, cut);
        }
        PubArticleActivity pub = Robolectric.setupActivity(PubArticleActivity.class);
        RecyclerView list = pub.findViewById(R.id.recycler_view);
        for (int i = 0; i < 9; i++) addPicture(pub, list, i);
        assertEquals(9, list.getChildCount());
        assertFalse(list.getChildAt(8).findViewById(R.id.tv_add).isShown());

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getChildAt(8).findViewById(R.id.tv_add).isShown());
        addPicture(pub, list, 8);
        assertFalse(list.getChildAt(8).findViewById(R.id.tv_add).isShown());
    }
}
