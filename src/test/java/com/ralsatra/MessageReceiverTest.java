package com.ralsatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Delivers a push event the way the push SDK's broadcast does. */
    private void push(Intent event) {
        app.sendBroadcast(event.setAction(XGPushBaseReceiver.ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clicked(int actionType, String customContent) {
        return new Intent().putExtra("type", "clicked").putExtra("actionType", actionType).putExtra("customContent", customContent);
    }

    @Test
    public void aShownNotificationIsKeptAndItsClickOpensTheBrowserOnTheUrl() {
        push(new Intent().putExtra("type", "showed").putExtra("msgId", 42L).putExtra("title", "上新").putExtra("content", "今日好物"));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("push_message.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT msg_id, title, content FROM message", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals(42L, row.getLong(0));
            assertEquals("上新", row.getString(1));
            assertEquals("今日好物", row.getString(2));
        }
        db.close();

        push(clicked(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE,
                "{\"leixing\":\"url\",\"biaoti\":\"上新\",\"dizhi\":\"http://127.0.0.1:8080/item.html\"}"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Liulanqi.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/item.html", started.getStringExtra("url"));
        assertEquals("上新", started.getStringExtra("biaoti"));
        assertEquals(1, started.getIntExtra("zulian", 0));
        Liulanqi browser = Robolectric.buildActivity(Liulanqi.class, started).setup().get();
        assertEquals("http://127.0.0.1:8080/item.html", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void onlyAClickedUrlMessageOpensTheBrowser() {
        String url = "{\"leixing\":\"url\",\"biaoti\":\"上新\",\"dizhi\":\"http://127.0.0.1:8080/item.html\"}";
        push(clicked(XGPushClickedResult.NOTIFACTION_DELETED_TYPE, url));
        push(clicked(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, "{\"leixing\":\"text\",\"biaoti\":\"上新\"}"));
        push(clicked(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, "{\"leixing\":\"url\",\"biaoti\":\"上新\"}"));
        push(clicked(XGPushClickedResult.NOTIFACTION_CLICKED_TYPE, null));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
