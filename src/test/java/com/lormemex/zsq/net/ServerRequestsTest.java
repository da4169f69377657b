package com.lormemex.zsq.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.lormemex.zsq.net.lei.CategoryLoader;
import com.lormemex.zsq.net.lei.CouponClaimRequest;
import com.lormemex.zsq.net.lei.LoginRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.ralsatra.server.TestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The request layer against the server stand-in: signed URLs, search, login, coupon claims. */
@RunWith(RobolectricTestRunner.class)
public class ServerRequestsTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() {
        LoginState.clearLogin();
    }

    /** Sends a GET as the screens do and returns the reply body. */
    private static String get(String url) throws Exception {
        final String[] reply = new String[1];
        new HttpRequestTask(7, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "utf-8", 5000,
                new NetCallback() {
                    @Override
                    public void onResult(String response, String tag, int type) {
                        assertEquals(7, type);
                        reply[0] = response;
                    }
                }, "GET", true);
        TestServer.await(() -> reply[0] != null);
        return reply[0];
    }

    private static String signed(String path, String query) {
        String url = CipherUtil.getApiHost(path) + "?" + query + "&timestamp=" + IdGenerator.generate(2);
        return url + CipherUtil.sign(url);
    }

    @Test
    public void signedUrlIsServedAndTamperedOneRefused() throws Exception {
        String url = signed("/v1//app/classify/getTbcGoods", "limit=20&offset=0&keyword=");
        assertTrue(url.startsWith("http://127.0.0.1:"));
        assertTrue(url.matches(".*&timestamp=\\d+&sign=[0-9a-f]{64}"));
        assertTrue(new JSONObject(get(url)).getJSONObject("info").getBoolean("ok"));

        JSONObject refused = new JSONObject(get(url.replace("offset=0", "offset=20")));
        assertFalse(refused.getJSONObject("info").getBoolean("ok"));
        assertEquals("签名错误", refused.getJSONObject("info").getString("message"));
    }

    @Test
    public void keywordSearchReturnsTheMatchingItemsSorted() throws Exception {
        JSONArray items = new JSONObject(get(signed("/v1//app/classify/getTbcGoods",
                "limit=20&offset=0&keyword=" + java.net.URLEncoder.encode("杯", "utf-8") + "&orderby=good_price&desc=asc")))
                .getJSONArray("data");
        assertEquals(3, items.length());
        for (int i = 0; i < items.length(); i++) {
            assertTrue(items.getJSONObject(i).getString("good_title").contains("杯"));
            assertTrue(i == 0 || items.getJSONObject(i - 1).getDouble("good_price") <= items.getJSONObject(i).getDouble("good_price"));
        }
    }

    @Test
    public void superSearchSortsAndPagesByTwenty() throws Exception {
        JSONArray first = new JSONObject(get(signed("/v1/app/good/superSearchGood", "offset=1&keyword=&sort=1")))
                .getJSONObject("data").getJSONArray("data");
        JSONArray last = new JSONObject(get(signed("/v1/app/good/superSearchGood", "offset=3&keyword=&sort=1")))
                .getJSONObject("data").getJSONArray("data");
        assertEquals(20, first.length());
        assertEquals(7, last.length());
        assertTrue(first.getJSONObject(19).getDouble("price_last_coupon") <= last.getJSONObject(0).getDouble("price_last_coupon"));
    }

    @Test
    public void hotWordsAreTheMostSearchedKeywordsThatFoundItems() throws Exception {
        for (String keyword : new String[]{"xyz", "xyz", "xyz", "%E8%80%B3%E6%9C%BA", "%E8%80%B3%E6%9C%BA"}) {
            get(signed("/v1//app/classify/getTbcGoods", "limit=20&offset=0&keyword=" + keyword));
        }
        Outcome words = new Outcome();
        new CategoryLoader(words).load();
        JSONArray data = new JSONObject(words.await().response).getJSONArray("data");
        assertEquals("耳机", data.getString(0));
        assertFalse(data.toString().contains("xyz"));
    }

    /** Collects a ServerCallback's outcome. */
    static class Outcome implements ServerCallback {
        String response;
        Throwable error;

        @Override
        public void onSuccess(String response) {
            this.response = response;
        }

        @Override
        public void onFailed(Throwable error) {
            this.error = error;
        }

        Outcome await() throws InterruptedException {
            TestServer.await(() -> response != null || error != null);
            return this;
        }
    }

    private static Outcome login(String phone, String password) throws Exception {
        Outcome outcome = new Outcome();
        new LoginRequest(Robolectric.buildActivity(Activity.class).get(), outcome).login(phone, password);
        return outcome.await();
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Outcome outcome = login("13800000001", "654321");
        assertEquals("账号或密码错误", outcome.error.getMessage());
        assertFalse(LoginState.isLoggedIn());
    }

    @Test
    public void loginFillsLoginStateAndTheTokenIsAccepted() throws Exception {
        assertEquals(null, login("13800000001", "123456").error);
        assertTrue(LoginState.isLoggedIn());
        assertEquals("13800000001", LoginState.getPhone());
        assertEquals("RS0001", LoginState.getInviteCode());

        Outcome refresh = new Outcome();
        new LoginRequest(null, refresh).execute();
        assertEquals("12.50", new JSONObject(refresh.await().response).getJSONObject("data").getJSONObject("user").getString("balance"));

        LoginState.clearLogin();
        Outcome refused = new Outcome();
        new LoginRequest(null, refused).execute();
        assertEquals("请先登录", refused.await().error.getMessage());
    }

    @Test
    public void couponClaimFindsTheItemInALinkAndRefusesAStaleCoupon() throws Exception {
        Outcome claim = new Outcome();
        new CouponClaimRequest(claim).claimUrl("https://item.example/item.htm?id=600114&spm=1");
        JSONObject data = new JSONObject(claim.await().response).getJSONObject("data");
        assertEquals("600114", data.getString("good_item_id"));
        assertTrue(data.getString("buy_url").length() > 0);

        Outcome stale = new Outcome();
        new CouponClaimRequest(stale).claim("600114", "A999");
        assertEquals("优惠券已失效", stale.await().error.getMessage());
    }
}
