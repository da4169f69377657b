package com.lormemex.zsq.db;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Search history kept in the app's preferences, newest first, each keyword once, at most 20.
 * Records are maps whose "标题" entry is the keyword. save/getAll and addRecord/getRecords are the
 * two sets of names its callers use.
 */
public class SearchHistoryStore {
    static final int MAX = 20;
    final SharedPreferences prefs;

    public SearchHistoryStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
    }

    public void save(String title, String value) {
        JSONArray old = read();
        JSONArray now = new JSONArray().put(title);
        for (int i = 0; i < old.length() && now.length() < MAX; i++) {
            if (!title.equals(old.optString(i))) {
                now.put(old.optString(i));
            }
        }
        prefs.edit().putString("titles", now.toString()).apply();
    }

    public List<Map> getAll() {
        JSONArray titles = read();
        List<Map> records = new ArrayList<>();
        for (int i = 0; i < titles.length(); i++) {
            Map<String, String> record = new HashMap<>();
            record.put("标题", titles.optString(i));
            records.add(record);
        }
        return records;
    }

    public void clear() {
        prefs.edit().remove("titles").apply();
    }

    public void addRecord(String title, String value) {
        save(title, value);
    }

    public List<Map> getRecords() {
        return getAll();
    }

    private JSONArray read() {
        try {
            return new JSONArray(prefs.getString("titles", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
