package com.ralsatra;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormemex.zsq.net.CipherUtil;
import com.ralsatra.server.Server;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.net.BindException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the program: the launcher Qidong, run in Robolectric (the app's host here), goes on as a
 * user would (permissions allowed, the guide tapped through on a version's first launch) until
 * the main screen Zhuye shows, with the server stand-in (stubs/server) answering on this machine;
 * then prints the texts it shows, what each tab of its bottom bar shows or opens, and writes
 * target/zhuye.png.
 * Not a test. Run from the project's root:
 * mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.ralsatra.StartApp
 */
public class StartApp {

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The app's server: its stand-in (stubs/server) on this machine, where the settings point.
        Server server = null;
        try {
            server = Server.start(Integer.parseInt(CipherUtil.settings().getProperty("server.port")));
        } catch (BindException e) {
            System.out.println("the server's port is taken: using the server stand-in already running there");
        }
        Result result = new JUnitCore().run(Run.class);
        if (server != null) {
            server.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            // The user allows the splash's permission prompt.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity screen = Robolectric.buildActivity(Qidong.class, launcher).setup().get();
            System.out.println("started: " + screen.getClass().getSimpleName());
            for (int second = 0; second < 30 && !(screen instanceof Zhuye); second++) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    continue;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("started: " + type.getSimpleName());
                if (screen instanceof Yindaotu) {
                    // The user taps the guide's last page.
                    Yindaotu guide = (Yindaotu) screen;
                    guide.pager.setCurrentItem(guide.pages.size() - 1);
                    guide.pages.get(guide.pages.size() - 1).performClick();
                }
            }
            if (!(screen instanceof Zhuye)) {
                throw new AssertionError("Zhuye did not show; the last screen was " + screen.getClass().getName());
            }
            // The pages load their data from the server.
            for (int i = 0; i < 50; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            View root = screen.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            System.out.println("Zhuye shows:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            // Each tab of the bottom bar in turn, then back to the home tab.
            Zhuye zhuye = (Zhuye) screen;
            for (int tab = 1; tab <= zhuye.底部TAB栏.getChildCount(); tab++) {
                int index = tab % zhuye.底部TAB栏.getChildCount();
                String label = ((com.lormemex.zsqdlb.keshi.Qieliekeshi) zhuye.底部TAB栏.getChildAt(index)).title;
                zhuye.底部TAB栏.getChildAt(index).performClick();
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Intent next = shadowOf(app).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    System.out.println("tab " + index + " \"" + label + "\" opens " + next.getComponent().getShortClassName());
                } else {
                    List<String> shown = new ArrayList<>();
                    collect(zhuye.根, shown);
                    System.out.println("tab " + index + " \"" + label + "\" shows: " + String.join(" | ", shown));
                }
            }
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth() > 0 ? root.getWidth() : 480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight() > 0 ? root.getHeight() : 800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
            Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), root.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/zhuye.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: target/zhuye.png");
        }

        static void collect(View view, List<String> texts) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}
