package com.ralsatra.activity;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsatra.R;
import com.ralsatra.utils.UserUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the main looper (and its clock) until the screens have the server's answers; reads the SMS codes the
 * server stand-in prints.
 */
final class SetTestSupport {

    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (printed) {
                    printed.write(b);
                }
            }
        }, true));
    }

    /** Runs send (a tap that asks for an SMS code) and returns the code the server then sends to phone. */
    static String smsAfter(String phone, Runnable send) throws InterruptedException {
        final Pattern sms = Pattern.compile("SMS to " + phone + ": (\\d+)");
        final int before = codes(sms).size();
        send.run();
        until(() -> codes(sms).size() > before);
        List<String> codes = codes(sms);
        return codes.get(codes.size() - 1);
    }

    private static List<String> codes(Pattern sms) {
        List<String> codes = new ArrayList<>();
        synchronized (printed) {
            Matcher m = sms.matcher(new String(printed.toByteArray(), StandardCharsets.UTF_8));
            while (m.find()) codes.add(m.group(1));
        }
        return codes;
    }

    /** Signs in through LoginActivity with the stand-in's built-in account. */
    static void signIn() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_user_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_pwd_edit)).setText("123456");
        login.findViewById(R.id.login_layout).performClick();
        until(UserUtils::isLogin);
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** Whether a shown TextView under root reads text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private SetTestSupport() {
    }
}
