package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.RegisterRequest;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.lormemex.zsq.net.lei.SmsCodeRequest;
import com.lormemex.zsqdlb.util.PrefsUtil;
import com.ralsatra.server.Server;
import com.ralsatra.server.TestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Login, registration, password reset, cancelling the account and the wallet through the screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private static Server server;
    private static PrintStream stdout;
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        stdout = System.out;
        // The stand-in prints the SMS codes it makes; keep a copy to read them back.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public synchronized void write(int b) {
                stdout.write(b);
                printed.write(b);
            }
        }, true));
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.setOut(stdout);
    }

    /** The last SMS code the stand-in printed for phone. */
    private static String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS to " + phone + ": (\\d+)").matcher(printed.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static void logIn(String phone, String password) throws Exception {
        Denglu denglu = Robolectric.setupActivity(Denglu.class);
        denglu.shouji.setText(phone);
        denglu.mima.setText(password);
        denglu.queren.performClick();
        TestServer.await(denglu::isFinishing);
    }

    /** Registers phone, invited by the seeded user, through the requests that Dengluzuihou sends; it is then logged in. */
    private static void register(String phone, String password) throws Exception {
        final Boolean[] answered = {null};
        ServerCallback answer = new ServerCallback() {
            @Override
            public void onSuccess(String response) {
                answered[0] = true;
            }

            @Override
            public void onFailed(Throwable error) {
                answered[0] = false;
            }
        };
        new SmsCodeRequest(1, phone, answer);
        TestServer.await(() -> answered[0] != null);
        answered[0] = null;
        new RegisterRequest(phone, "RS0001", password, smsCode(phone), answer);
        TestServer.await(() -> answered[0] != null);
        assertTrue(answered[0]);
    }

    @Test
    public void passwordResetFromLoginLeavesItOpenAndLoggedOutForTheNewLogin() throws Exception {
        String phone = "13900000013";
        register(phone, "mima123");
        Denglu denglu = Robolectric.setupActivity(Denglu.class);
        denglu.shouji.setText(phone);
        denglu.findViewById(R.id.denglu_wangji).performClick();
        TestServer.await(() -> shadowOf(denglu).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toReset = shadowOf(denglu).getNextStartedActivityForResult();
        Dengluzuihou reset = Robolectric.buildActivity(Dengluzuihou.class, toReset.intent).setup().get();
        reset.yanzeing.setText(smsCode(phone));
        reset.memgtwx1.setText("mima456");
        reset.memgtwx2.setText("mima456");
        reset.quren.performClick();
        TestServer.await(reset::isFinishing);
        shadowOf(denglu).receiveResult(toReset.intent, shadowOf(reset).getResultCode(), null);
        assertFalse(denglu.isFinishing());
        assertFalse(LoginState.isLoggedIn());
        denglu.mima.setText("mima456");
        denglu.queren.performClick();
        TestServer.await(denglu::isFinishing);
        assertEquals(phone, LoginState.getPhone());
    }

    @Test
    public void settingsShowTheLoggedOutRowsOnceTheAccountIsCancelled() throws Exception {
        String phone = "13900000014";
        register(phone, "mima123");
        ActivityController<MainActivity> settings = Robolectric.buildActivity(MainActivity.class).setup();
        SettingsTest.click(settings.get(), 25);
        ShadowActivity.IntentForResult toCancel = shadowOf(settings.get()).getNextStartedActivityForResult();
        Zhuxiao cancel = Robolectric.buildActivity(Zhuxiao.class, toCancel.intent).setup().get();
        cancel.findViewById(R.id.fayanzheng).performClick();
        TestServer.await(() -> "60秒".equals(cancel.fayanzheng_txt.getText().toString()));
        cancel.yanzhengE.setText(smsCode(phone));
        cancel.findViewById(R.id.yaoqing_quren).performClick();
        TestServer.await(cancel::isFinishing);
        shadowOf(settings.get()).receiveResult(toCancel.intent, shadowOf(cancel).getResultCode(), null);
        TestServer.await(() -> SettingsTest.position(settings.get(), 25) == -1);
        assertEquals(-1, SettingsTest.position(settings.get(), 8));
        assertEquals(-1, SettingsTest.position(settings.get(), 22));
    }

    @Test
    public void registerThenLogOutAndLogIn() throws Exception {
        String phone = "13900000011";
        Denglu denglu = Robolectric.setupActivity(Denglu.class);
        denglu.shouji.setText(phone);
        denglu.findViewById(R.id.denglu_zhuce).performClick();
        ShadowActivity.IntentForResult toInvite = shadowOf(denglu).getNextStartedActivityForResult();
        assertEquals(Dengluyaoqing.class.getName(), toInvite.intent.getComponent().getClassName());
        assertEquals(602, toInvite.requestCode);

        // No invite code on the clipboard or from the install: the form shows; the inviter's code is typed.
        Dengluyaoqing invite = Robolectric.buildActivity(Dengluyaoqing.class, toInvite.intent).setup().get();
        TestServer.await(() -> invite.dbj.getVisibility() == View.VISIBLE);
        invite.shuru.setText("RS0001");
        TestServer.await(() -> invite.tyueqwxs);
        assertEquals(server.accounts.byPhone("13800000001").user.get("nickname").getAsString(), invite.mingcheng.getText().toString());
        invite.quren.performClick();
        TestServer.await(() -> shadowOf(invite).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toLast = shadowOf(invite).getNextStartedActivityForResult();
        assertEquals(Dengluzuihou.class.getName(), toLast.intent.getComponent().getClassName());

        Dengluzuihou last = Robolectric.buildActivity(Dengluzuihou.class, toLast.intent).setup().get();
        assertEquals("验证码已发送至" + phone, last.shoujihao.getText().toString());
        last.yanzeing.setText(smsCode(phone));
        last.memgtwx1.setText("mima123");
        last.memgtwx2.setText("mima123");
        last.quren.performClick();
        TestServer.await(last::isFinishing);
        assertEquals(2, shadowOf(last).getResultCode());
        assertTrue(LoginState.isLoggedIn());
        assertEquals(phone, LoginState.getPhone());

        shadowOf(invite).receiveResult(toLast.intent, 2, null);
        assertTrue(invite.isFinishing());
        shadowOf(denglu).receiveResult(toInvite.intent, 2, null);
        assertTrue(denglu.isFinishing());

        // Log out as the settings screen does, then log in with the new password.
        LoginState.clearLogin();
        LoginState.clearProfile();
        assertFalse(LoginState.isLoggedIn());
        Denglu again = Robolectric.setupActivity(Denglu.class);
        assertEquals(phone, again.shouji.getText().toString());
        again.mima.setText("wrong12");
        again.queren.performClick();
        TestServer.await(() -> !again.mDialog.isShowing());
        assertFalse(again.isFinishing());
        assertFalse(LoginState.isLoggedIn());
        again.mima.setText("mima123");
        again.queren.performClick();
        TestServer.await(again::isFinishing);
        assertEquals(phone, LoginState.getPhone());
    }

    @Test
    public void aRegisteredPhoneIsRefusedWhenTheRegistrationCodeIsAsked() throws Exception {
        Denglu denglu = Robolectric.setupActivity(Denglu.class);
        denglu.shouji.setText("13800000001");
        denglu.findViewById(R.id.denglu_zhuce).performClick();
        Dengluyaoqing invite = Robolectric.buildActivity(Dengluyaoqing.class, shadowOf(denglu).getNextStartedActivityForResult().intent).setup().get();
        TestServer.await(() -> invite.dbj.getVisibility() == View.VISIBLE);
        invite.shuru.setText("RS0001");
        TestServer.await(() -> invite.tyueqwxs);
        invite.quren.performClick();
        TestServer.await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(invite).getNextStartedActivityForResult());
    }

    @Test
    public void emptyPhoneAndWrongSmsCodeAreRefused() throws Exception {
        Denglu denglu = Robolectric.setupActivity(Denglu.class);
        denglu.findViewById(R.id.denglu_zhuce).performClick();
        denglu.findViewById(R.id.denglu_wangji).performClick();
        assertNull(shadowOf(denglu).getNextStartedActivity());
        denglu.queren.performClick();
        assertFalse(denglu.mDialog.isShowing());

        // The step before Dengluzuihou has stored the phone and invite code and sent the SMS.
        String phone = "13900000012";
        PrefsUtil.putString("zhucepeizhi", "shouji", phone);
        PrefsUtil.putString("zhucepeizhi", "yaoping", "RS0001");
        final boolean[] sent = {false};
        new SmsCodeRequest(1, phone, new ServerCallback() {
            @Override
            public void onSuccess(String response) {
                sent[0] = true;
            }

            @Override
            public void onFailed(Throwable error) {
            }
        });
        TestServer.await(() -> sent[0]);
        String code = smsCode(phone);
        Dengluzuihou last = Robolectric.setupActivity(Dengluzuihou.class);
        last.memgtwx1.setText("mima123");
        last.memgtwx2.setText("mima123");
        last.yanzeing.setText("123");
        last.quren.performClick();
        assertFalse(last.mDialog.isShowing());

        last.yanzeing.setText(code.equals("999999") ? "999998" : "999999");
        last.quren.performClick();
        TestServer.await(() -> !last.mDialog.isShowing());
        assertFalse(last.isFinishing());
        assertFalse(LoginState.isLoggedIn());

        last.yanzeing.setText(code);
        last.quren.performClick();
        TestServer.await(last::isFinishing);
        assertEquals(phone, LoginState.getPhone());
    }

    @Test
    public void withdrawalIsRecordedAndListed() throws Exception {
        server.accounts.byPhone("13800000001").user.addProperty("settle_day", "1");
        logIn("13800000001", "123456");
        Wodetixian wallet = Robolectric.setupActivity(Wodetixian.class);
        TestServer.await(() -> wallet.balanceView.getText().toString().equals("可提现金额12.50元"));
        wallet.amountInput.setText("20");
        wallet.submitView.performClick();
        assertFalse(wallet.loadingDialog.isShowing());

        wallet.amountInput.setText("2.5");
        wallet.submitView.performClick();
        TestServer.await(() -> wallet.balanceView.getText().toString().equals("可提现金额10.00元"));

        wallet.withdrawAllView.performClick();
        Intent toRecords = shadowOf(wallet).getNextStartedActivity();
        Wodetixianjilu records = Robolectric.buildActivity(Wodetixianjilu.class, toRecords).setup().get();
        TestServer.await(() -> texts(records.pages.get(0)).contains("提现 2.50元  未审核"));
        assertTrue(texts(records.pages.get(0)).contains("支付宝 13800000001"));
        records.pages.get(2).load();
        TestServer.await(() -> texts(records.pages.get(2)).contains("暂无记录"));
    }

    @Test
    public void profileIsSaved() throws Exception {
        logIn("13800000001", "123456");
        Wode profile = Robolectric.setupActivity(Wode.class);
        assertEquals("RS0001", profile.inviteCodeText.getText().toString());
        profile.nicknameEdit.setText("禾苗");
        profile.submitButton.performClick();
        TestServer.await(profile::isFinishing);
        assertEquals("禾苗", LoginState.getNickname());
        assertEquals("禾苗", server.accounts.byPhone("13800000001").user.get("nickname").getAsString());
    }
}
