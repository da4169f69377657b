package com.push.message.store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralsatra.PushMessage;

/**
 * The push messages that were shown, one row each in the table "message" of push_message.db.
 */
public class MessageStore extends SQLiteOpenHelper {
    private static MessageStore instance;
    private final Context context;

    private MessageStore(Context context) {
        super(context, "push_message.db", null, 1);
        this.context = context;
    }

    public static synchronized MessageStore getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new MessageStore(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE message (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT, content TEXT,"
                + " action_type INTEGER, activity TEXT, update_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void save(PushMessage message) {
        ContentValues values = new ContentValues();
        values.put("msg_id", message.getMsgId());
        values.put("title", message.getTitle());
        values.put("content", message.getContent());
        values.put("action_type", message.getNotificationActionType());
        values.put("activity", message.getActivity());
        values.put("update_time", message.getUpdateTime());
        getWritableDatabase().insert("message", null, values);
    }
}
