package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.common.ServerUrls;
import com.lormemex.zsq.net.lei.LoginState;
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

/** The screens that settings opens: about, change password, cancel account, agent upgrade. */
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

    @Test
    public void aboutRowsOpenTheirPages() {
        Banben about = Robolectric.buildActivity(Banben.class).setup().get();
        about.findViewById(R.id.view2).performClick();
        Intent faq = shadowOf(about).getNextStartedActivity();
        assertEquals(Guanyuwomen.class.getName(), faq.getComponent().getClassName());
        assertEquals(ServerUrls.getFaqUrl(), faq.getStringExtra("url"));
        about.findViewById(R.id.view4).performClick();
        Intent agreement = shadowOf(about).getNextStartedActivity();
        assertEquals(Liulanqi.class.getName(), agreement.getComponent().getClassName());
        assertTrue(agreement.getStringExtra("url").endsWith("/web/rank.html"));
    }

    @Test
    public void passwordChangesAtTheServerOnlyFromAValidForm() throws Exception {
        SettingsTest.login();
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
        assertFalse(SettingsTest.login("123456"));
        assertTrue(SettingsTest.login("abcdef"));
    }

    @Test
    public void cancelAccountNeedsACodeTheServerKnows() throws Exception {
        SettingsTest.login();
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
        SettingsTest.login();
        Zaixianshengji upgrade = Robolectric.buildActivity(Zaixianshengji.class).setup().get();
        TestServer.await(() -> upgrade.agentNames.length > 0);
        assertEquals(2, upgrade.agentNames.length);
        assertEquals("初级代理", upgrade.agentNameView.getText().toString());
        assertEquals(5, upgrade.agentListLayout.getChildCount());
        upgrade.phoneEdit.setText("1380000");
        upgrade.upgradeButton.performClick();
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        assertNull(upgrade.confirmDialog);
    }
}
