package com.ralsatra.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.ralsatra.server.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    @ClassRule
    public static final TestServer.Running server = new TestServer.Running();
    private UpdateService service;


    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders of the first application it served; each test has new ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        service = Robolectric.buildService(UpdateService.class).create().get();
    }

    /** As the settings screen's update dialog starts it. */
    private void update(String path) {
        service.onHandleIntent(new Intent(app, UpdateService.class).setData(Uri.parse(Api.HOST + path)));
    }

    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void theUpdateIsDownloadedAndItsInstallOpens() throws Exception {
        update("/app/update.apk");

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update.apk");
        assertEquals(FileProvider.getUriForFile(app, "com.ralsatra.fileprovider", apk), install.getData());
        assertArrayEquals(Files.readAllBytes(new File(server.get().dataDir, "app/update.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertEquals("完成点击安装", notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
    }

    @Test
    public void aFailedUpdateOffersToDownloadAgain() {
        update("/app/missing.apk");

        assertNull(shadowOf(app).getNextStartedActivity());
        Notification failed = notification();
        assertEquals("失败", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent again = shadowOf(failed.contentIntent).getSavedIntent();
        assertTrue(shadowOf(failed.contentIntent).isServiceIntent());
        assertEquals(UpdateService.class.getName(), again.getComponent().getClassName());
        assertEquals(Api.HOST + "/app/missing.apk", again.getDataString());
    }
}
