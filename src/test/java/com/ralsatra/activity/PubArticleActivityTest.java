package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.shows;
import static com.ralsatra.activity.SetTestSupport.until;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.facebook.soloader.SoLoader;
import com.ralsatra.R;
import com.ralsatra.server.Server;
import com.ralsatra.server.TestServer;
import com.ralsatra.utils.UserUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** An article published in PubArticleActivity shows in 好友圈 and under the author's 已通过 articles. */
@RunWith(RobolectricTestRunner.class)
public class PubArticleActivityTest {

    private static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        SoLoader.setInTestMode();
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_edit, "13800000001");
        type(login, R.id.login_pwd_edit, "123456");
        login.findViewById(R.id.login_layout).performClick();
        until(UserUtils::isLogin);

        final PubArticleActivity pub = Robolectric.buildActivity(PubArticleActivity.class).setup().get();
        type(pub, R.id.et_url, "https://item.example/item.htm?id=600142");
        type(pub, R.id.et_quan_url, "https://coupon.example/600142");
        type(pub, R.id.et_des, "青禾长裤，好穿不贵");
        pub.findViewById(R.id.fl_post).performClick();
        until(pub::isFinishing);

        final FriendsArticleActivity friends = Robolectric.buildActivity(FriendsArticleActivity.class).setup().get();
        until(() -> shows(friends.findViewById(R.id.rv_list), "青禾长裤，好穿不贵")
                && shows(friends.findViewById(R.id.rv_list), "青禾 休闲长裤"));

        // 已通过 (state 2) lists it; 审核中 (state 1) is empty
        final MyArticleActivity mine = Robolectric.buildActivity(MyArticleActivity.class).setup().get();
        until(() -> shows(page(mine, 2), "青禾 休闲长裤"));
        until(() -> page(mine, 1).findViewById(R.id.rl_no_data).isShown());
    }
}
