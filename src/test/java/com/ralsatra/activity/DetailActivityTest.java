package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.shows;
import static com.ralsatra.activity.SetTestSupport.signIn;
import static com.ralsatra.activity.SetTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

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

    @Test
    public void theQrPosterIsSharedOnceItIsSaved() throws Exception {
        signIn();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("pid", "600142");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        detail.findViewById(R.id.tv_apply).performClick();
        final ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        until(() -> ((EditText) share.findViewById(R.id.et_content)).getText().length() > 0);
        share.findViewById(R.id.tv_qr).performClick();
        final QrShareActivity qr = Robolectric.buildActivity(QrShareActivity.class, shadowOf(share).getNextStartedActivity()).setup().get();

        shadowOf(qr).clickMenuItem(R.id.action_save);
        // a tap while the picture is still being saved shares nothing yet
        qr.findViewById(R.id.share_layout).performClick();
        assertEquals(null, shadowOf(qr).getNextStartedActivity());
        until(() -> {
            qr.findViewById(R.id.share_layout).performClick();
            return shadowOf(qr).peekNextStartedActivity() != null;
        });
        Intent send = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> pictures = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        File picture = new File(Environment.getExternalStorageDirectory(), "Test/" + pictures.get(0).getLastPathSegment());
        assertEquals((byte) 0xFF, Files.readAllBytes(picture.toPath())[0]); // a JPEG
    }
}
