package com.ralsatra.activity;

import static com.ralsatra.activity.SetTestSupport.signIn;
import static com.ralsatra.activity.SetTestSupport.smsAfter;
import static com.ralsatra.activity.SetTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.server.TestServer;
import com.ralsatra.utils.UserUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Registers phone/password through the registration screen opened from the login screen; returns the login screen. */
    private LoginActivity register(String phone, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).clickMenuItem(R.id.action_reg);
        ShadowActivity.IntentForResult toReg = shadowOf(login).getNextStartedActivityForResult();
        final RegActivity reg = Robolectric.buildActivity(RegActivity.class, toReg.intent).setup().get();
        type(reg, R.id.register_user_edit, phone);
        type(reg, R.id.register_code_edit, smsAfter(phone, () -> reg.findViewById(R.id.verification_code).performClick()));
        type(reg, R.id.register_pwd_edit, password);
        type(reg, R.id.register_repwd_edit, password);
        reg.findViewById(R.id.register_layout).performClick();
        until(reg::isFinishing);
        assertEquals(1, shadowOf(reg).getResultCode());
        shadowOf(login).receiveResult(toReg.intent, 1, shadowOf(reg).getResultIntent());
        return login;
    }

    @Test
    public void registeringSignsTheNewUserIn() throws Exception {
        final LoginActivity login = register("13900000001", "secret1");
        until(UserUtils::isLogin);
        assertEquals("13900000001", UserUtils.getUserInfo().getMobile());
        assertFalse(UserUtils.getUserKey().isEmpty());
        assertTrue(login.isFinishing());
    }

    @Test
    public void signsInWithPhoneAndPasswordAndRefusesAWrongOne() throws Exception {
        register("13900000002", "secret2");
        until(UserUtils::isLogin);
        UserUtils.cleanUser();
        assertFalse(UserUtils.isLogin());

        final LoginActivity wrong = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(wrong, R.id.login_user_edit, "13900000002");
        type(wrong, R.id.login_pwd_edit, "nope");
        wrong.findViewById(R.id.login_layout).performClick();
        until(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtils.isLogin());

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_user_edit, "13900000002");
        type(login, R.id.login_pwd_edit, "secret2");
        login.findViewById(R.id.login_layout).performClick();
        until(login::isFinishing);
        assertTrue(UserUtils.isLogin());
        assertEquals("13900000002", UserUtils.getUserInfo().getMobile());
    }

    @Test
    public void registrationIsRefusedWithAWrongCodeOrAnUsedPhone() throws Exception {
        final RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(reg, R.id.register_user_edit, "13900000003");
        String code = smsAfter("13900000003", () -> reg.findViewById(R.id.verification_code).performClick());
        type(reg, R.id.register_code_edit, "000000".equals(code) ? "111111" : "000000");
        type(reg, R.id.register_pwd_edit, "secret3");
        type(reg, R.id.register_repwd_edit, "secret3");
        reg.findViewById(R.id.register_layout).performClick();
        until(() -> ShadowToast.showedToast("验证码错误"));
        assertFalse(reg.isFinishing());

        register("13900000004", "secret4");
        final RegActivity again = Robolectric.buildActivity(RegActivity.class).setup().get();
        type(again, R.id.register_user_edit, "13900000004");
        again.findViewById(R.id.verification_code).performClick();
        until(() -> ShadowToast.showedToast("该手机号已注册")); // the sign-in after register() may toast later
    }

    @Test
    public void aForgottenPasswordIsResetThroughAnSmsCode() throws Exception {
        register("13900000005", "old5");
        until(UserUtils::isLogin);
        UserUtils.cleanUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_get_psw).performClick();
        final GetPswActivity getPsw = Robolectric.buildActivity(GetPswActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(getPsw, R.id.register_user_edit, "13900000005");
        type(getPsw, R.id.register_code_edit, smsAfter("13900000005", () -> getPsw.findViewById(R.id.verification_code).performClick()));
        getPsw.findViewById(R.id.next_layout).performClick();
        until(getPsw::isFinishing);
        final SetPswActivity setPsw = Robolectric.buildActivity(SetPswActivity.class, shadowOf(getPsw).getNextStartedActivity()).setup().get();
        type(setPsw, R.id.register_psw_a, "new5");
        type(setPsw, R.id.register_psw_b, "new5");
        setPsw.findViewById(R.id.set_layout).performClick();
        until(setPsw::isFinishing);

        final LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(again, R.id.login_user_edit, "13900000005");
        type(again, R.id.login_pwd_edit, "new5");
        again.findViewById(R.id.login_layout).performClick();
        until(again::isFinishing);
        assertTrue(UserUtils.isLogin());
    }

    @Test
    public void showsTheBoundAlipayAccountAndUnbindsIt() throws Exception {
        signIn();

        UserAccountActivity account = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        final TextView status = account.findViewById(R.id.tv_zfb_status);
        until(() -> "解除绑定".contentEquals(status.getText()));
        assertEquals(" (1**1)", ((TextView) account.findViewById(R.id.tv_zfb)).getText().toString());

        account.findViewById(R.id.zfb_layout).performClick();
        until(() -> "绑定支付宝".contentEquals(status.getText()));
        assertFalse(server.get().accounts.byPhone("13800000001").user.has("alipay_account"));
    }
}
