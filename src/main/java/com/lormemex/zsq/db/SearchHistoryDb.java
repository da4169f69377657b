package com.lormemex.zsq.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The coupon-query chat of Chaquan: one row per pasted query (类型 0) or server reply (类型 1).
 * Rows come back as maps with "id", "内容", "时间" (epoch ms) and "类型", in pages of 12.
 */
public class SearchHistoryDb extends SQLiteOpenHelper {
    public static final int PAGE = 12;
    static SearchHistoryDb instance;

    public static synchronized SearchHistoryDb getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryDb(context.getApplicationContext());
        }
        return instance;
    }

    SearchHistoryDb(Context context) {
        super(context, "chaquan.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT, token TEXT, 内容 TEXT, 时间 INTEGER, 类型 INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The latest page of rows with an id below maxId, oldest first. */
    public List<Map<String, String>> queryInitial(int maxId) {
        List<Map<String, String>> rows = query("id < ?", maxId, "id DESC", PAGE);
        java.util.Collections.reverse(rows);
        return rows;
    }

    /** Every row after lastId, oldest first. */
    public List<Map<String, String>> queryAfter(int lastId) {
        return query("id > ?", lastId, "id ASC", -1);
    }

    /** The page of rows just before firstId, newest first. */
    public List<Map<String, String>> queryBefore(int firstId) {
        return query("id < ?", firstId, "id DESC", PAGE);
    }

    public void insert(String userId, String token, String content) {
        insert(userId, token, content, 0);
    }

    /** Stores the server's answer to a query. */
    public void insertReply(String content) {
        insert("", "", content, 1);
    }

    void insert(String userId, String token, String content, int type) {
        ContentValues values = new ContentValues();
        values.put("user_id", userId);
        values.put("token", token);
        values.put("内容", content);
        values.put("时间", System.currentTimeMillis());
        values.put("类型", type);
        getWritableDatabase().insert("history", null, values);
    }

    public void delete(String id) {
        getWritableDatabase().delete("history", "id = ?", new String[]{id});
    }

    public void clear() {
        getWritableDatabase().delete("history", null, null);
    }

    private List<Map<String, String>> query(String where, int id, String order, int limit) {
        List<Map<String, String>> rows = new ArrayList<>();
        Cursor c = getReadableDatabase().query("history", new String[]{"id", "内容", "时间", "类型"}, where,
                new String[]{String.valueOf(id)}, null, null, order, limit > 0 ? String.valueOf(limit) : null);
        while (c.moveToNext()) {
            Map<String, String> row = new HashMap<>();
            row.put("id", c.getString(0));
            row.put("内容", c.getString(1));
            row.put("时间", c.getString(2));
            row.put("类型", c.getString(3));
            rows.add(row);
        }
        c.close();
        return rows;
    }
}
