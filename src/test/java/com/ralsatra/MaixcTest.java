package com.ralsatra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.cymetor.DownloadService;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.server.TestServer;
import com.shop.keshi.GoodsListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The item detail screen (验货精选): claiming an item's coupon at the server stand-in, its buyer comment and video; its favourites in Wodeshouchang. */
@RunWith(RobolectricTestRunner.class)
public class MaixcTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
    }

    /** Opens the screen, waits for its goods and opens the full-screen page of the first one. */
    private static Maixc openFirstVideoPage() throws Exception {
        final Maixc screen = Robolectric.buildActivity(Maixc.class).setup().get();
        TestServer.await(() -> screen.liveVideoGoodsLoader.goodsData.items.size() > 0);
        new GoodsRefreshListener(screen).onRefresh(0);
        TestServer.await(() -> screen.itemViews.get(0) != null);
        return screen;
    }

    @Test
    public void buyClaimsTheCouponAtTheServerAndOpensTheBuyPage() throws Exception {
        ShoppingTestSupport.login();
        Maixc screen = openFirstVideoPage();
        JSONObject item = screen.liveVideoGoodsLoader.goodsData.items.get(0);

        screen.itemViews.get(0).findViewById(R.id.goumai).performClick();
        TestServer.await(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.ralsatra.Liulanqi", opened.getComponent().getClassName());
        String url = opened.getStringExtra("url");
        assertNotNull(url);
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.contains("buy.html?id=" + item.getString("good_item_id")));
        assertTrue(!screen.loadingDialog.isShowing());
    }

    @Test
    public void anItemsBuyerCommentShowsAndItsVideoDownloads() throws Exception {
        Robolectric.buildService(DownloadService.class).create(); // as Zhuye starts it
        final Maixc screen = Robolectric.buildActivity(Maixc.class).setup().get();
        TestServer.await(() -> screen.liveVideoGoodsLoader.goodsData.items.size() > 0);
        int at = 0;
        while (!screen.liveVideoGoodsLoader.goodsData.items.get(at).getString("good_item_id").equals("600107")) {
            at++;
        }
        final int position = at;
        new GoodsRefreshListener(screen).onRefresh(position);
        TestServer.await(() -> screen.itemViews.get(position) != null);
        View page = screen.itemViews.get(position);
        // the item's newest comment in comments.json
        assertEquals("用券后很划算，值这个价。", ((TextView) page.findViewById(R.id.songNameMTextView)).getText().toString());
        assertEquals("@ 小鱼", ((TextView) page.findViewById(R.id.authorNameTextView)).getText().toString());

        page.findViewById(R.id.xiazai).performClick();
        TestServer.await(() -> !DownloadManager.getInstance().getFinished().isEmpty());
        Progress video = DownloadManager.getInstance().getFinished().get(0);
        assertArrayEquals(Files.readAllBytes(new File(server.get().dataDir, "web/buyer_1.mp4").toPath()), Files.readAllBytes(new File(video.filePath).toPath()));
    }

    @Test
    public void aFavouriteShowsInWodeshouchangUntilItIsDeleted() throws Exception {
        Maixc screen = openFirstVideoPage();
        JSONObject item = screen.liveVideoGoodsLoader.goodsData.items.get(0);
        screen.itemViews.get(0).findViewById(R.id.shouchang).performClick();
        assertEquals("已收藏", ((TextView) screen.itemViews.get(0).findViewById(R.id.shouchang_text)).getText().toString());

        Wodeshouchang favourites = Robolectric.buildActivity(Wodeshouchang.class).setup().get();
        ViewGroup rows = (ViewGroup) favourites.favoritesPage.getChildAt(0);
        assertEquals(2, rows.getChildCount());
        String shown = ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString();
        assertTrue(shown, shown.startsWith(item.getString("good_title")));
        favourites.findViewById(R.id.gengduo).performClick();
        rows.getChildAt(0).findViewWithTag("delete").performClick();
        assertEquals(1, rows.getChildCount());
        Wodeshouchang again = Robolectric.buildActivity(Wodeshouchang.class).setup().get();
        assertEquals(1, ((ViewGroup) again.favoritesPage.getChildAt(0)).getChildCount());
    }

    @Test
    public void aGridItemPastTheFirstPageOpensItsOwnVideoPage() throws Exception {
        final Maixc screen = Robolectric.buildActivity(Maixc.class).setup().get();
        final GoodsListView grid = screen.goodsListView;
        TestServer.await(() -> grid.adapter.dataList.size() == 20 && screen.liveVideoGoodsLoader.goodsData.items.size() == 20);
        grid.list.scrollToPosition(19);
        TestServer.await(() -> grid.adapter.dataList.size() == 40);
        int at = 0;
        while (!grid.adapter.dataList.get(at).getString("good_item_id").equals("600114")) {
            at++;
        }
        final int position = at;
        assertTrue(position >= 20);
        grid.list.scrollToPosition(position);
        TestServer.await(() -> grid.list.findViewHolderForAdapterPosition(position) != null);
        grid.list.findViewHolderForAdapterPosition(position).itemView.performClick();

        TestServer.await(() -> screen.itemViews.get(position) != null);
        assertEquals(position, screen.videoPager.getCurrentItem());
        assertEquals("北辰 针织开衫", ((TextView) screen.itemViews.get(position).findViewById(R.id.xbiaoti)).getText().toString());
    }

    @Test
    public void buyWhileLoggedOutOpensLoginInstead() throws Exception {
        Maixc screen = openFirstVideoPage();
        screen.itemViews.get(0).findViewById(R.id.goumai).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Denglu.class.getName(), next.getComponent().getClassName());
        assertEquals(View.VISIBLE, screen.playerContainer.getVisibility());
    }
}
