package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.AnalyticsContext;
import com.lormemex.zsq.duihua.ConfirmDialog;
import com.lormemex.zsq.net.lei.LoginState;
import com.ralsatra.server.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The shopping-card screen: the user's cards from the server, and a gift confirmed in its dialog. */
@RunWith(RobolectricTestRunner.class)
public class GouwukaTest {
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();

    @Before
    public void setUp() throws Exception {
        AnalyticsContext.init(RuntimeEnvironment.getApplication());
        LoginState.clearLogin();
        ShoppingTestSupport.login();
    }

    @Test
    public void giftIsConfirmedInTheDialogAndAnsweredByTheServer() throws Exception {
        final Gouwuka screen = Robolectric.buildActivity(Gouwuka.class).setup().get();
        TestServer.await(() -> screen.cardIds.length > 0);
        assertEquals("50元购物卡", screen.cardNameView.getText().toString());

        screen.phoneInput.setText("13900000009");
        screen.amountInput.setText("1");
        screen.giftButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog && dialog.isShowing());

        findText(dialog.getWindow().getDecorView(), "赠送").performClick();
        TestServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该手机号还没有注册", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.loadingDialog.isShowing());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
