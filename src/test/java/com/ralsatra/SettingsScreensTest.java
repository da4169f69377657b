package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.net.lei.LoginRequest;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsq.net.lei.ServerCallback;
import com.ralsatra.server.Server;
import com.ralsatra.server.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens that settings opens: change password, cancel account, agent upgrade. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void login() throws Exception {
        assertTrue(login("123456"));
    }

    /** Logs the test account in with password; whether the server accepted it. */
    static boolean login(String password) throws Exception {
        final Boolean[] accepted = {null};
        new LoginRequest(null, new ServerCallback() {
            @Override
            public void onSuccess(String response) {
                accepted[0] = true;
            }

            @Override
            public void onFailed(Throwable error) {
                accepted[0] = false;
            }
        }).login("13800000001", password);
        TestServer.await(() -> accepted[0] != null);
        return accepted[0];
    }

    @Test
    public void passwordChangesAtTheServerOnlyFromAValidForm() throws Exception {
        login();
        Xiugaimima change = Robolectric.buildActivity(Xiugaimima.class).setup().get();
        change.oldPasswordInput.setText("123456");
        change.newPasswordInput.setText("abcdef");
        change.repeatPasswordInput.setText("abcdeg");
        change.confirmView.performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(change.loadingDialog.isShowing());
        change.repeatPasswordInput.setText("abcdef");
        change.confirmView.performClick();
        TestServer.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(login("123456"));
        assertTrue(login("abcdef"));
    }

    @Test
    public void cancelAccountNeedsACodeTheServerKnows() throws Exception {
        login();
        Zhuxiao cancel = Robolectric.buildActivity(Zhuxiao.class).setup().get();
        cancel.yanzhengE.setText("12");
        cancel.findViewById(R.id.yaoqing_quren).performClick();
        assertFalse(cancel.dialog1.isShowing());
        cancel.yanzhengE.setText("000000");
        cancel.findViewById(R.id.yaoqing_quren).performClick();
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(LoginState.isLoggedIn());
        cancel.findViewById(R.id.fayanzheng).performClick();
        TestServer.await(() -> "60秒".equals(cancel.fayanzheng_txt.getText().toString()));
        assertFalse(cancel.canSend);
    }

    @Test
    public void upgradeScreenListsTheGradesAndPicksTheFirstThatCanBeGiven() throws Exception {
        login();
        Zaixianshengji upgrade = Robolectric.buildActivity(Zaixianshengji.class).setup().get();
        TestServer.await(() -> upgrade.agentNames.length > 0);
        assertEquals(2, upgrade.agentNames.length);
        assertEquals("初级代理", upgrade.agentNameView.getText().toString());
        assertEquals("升级类型", ((TextView) upgrade.findViewById(R.id.xuanze_biaoti)).getText().toString());
        assertEquals("升级", upgrade.upgradeButton.getText().toString());
        assertEquals(5, upgrade.agentListLayout.getChildCount());
        upgrade.phoneEdit.setText("1380000");
        upgrade.upgradeButton.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(upgrade.confirmDialog);
    }
}
