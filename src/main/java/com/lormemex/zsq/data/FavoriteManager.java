package com.lormemex.zsq.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's favourite goods and footprints (goods opened from a list), kept on the phone as the
 * items' JSON, newest first. isFavorite and contains are the two names its callers use.
 */
public class FavoriteManager {
    static FavoriteManager instance;
    final SharedPreferences prefs;

    public static synchronized FavoriteManager getInstance(Context context) {
        if (instance == null) {
            instance = new FavoriteManager(context.getApplicationContext());
        }
        return instance;
    }

    FavoriteManager(Context context) {
        prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    public boolean isFavorite(String goodsId) {
        return indexOf(read("favorites"), goodsId) >= 0;
    }

    public boolean contains(String goodsId) {
        return isFavorite(goodsId);
    }

    public void add(JSONObject item) {
        put("favorites", item, 0);
    }

    public void remove(String goodsId) {
        remove("favorites", goodsId);
    }

    public void removeFootprint(String goodsId) {
        remove("footprints", goodsId);
    }

    private void remove(String key, String goodsId) {
        JSONArray list = read(key);
        int i = indexOf(list, goodsId);
        if (i >= 0) {
            list.remove(i);
            prefs.edit().putString(key, list.toString()).apply();
        }
    }

    public List<JSONObject> getFavorites() {
        return items("favorites");
    }

    /** Remembers an opened item, at most 100. */
    public void addFootprint(JSONObject item) {
        put("footprints", item, 100);
    }

    public List<JSONObject> getFootprints() {
        return items("footprints");
    }

    private void put(String key, JSONObject item, int max) {
        JSONArray old = read(key);
        JSONArray now = new JSONArray().put(item);
        String id = item.optString("good_item_id");
        for (int i = 0; i < old.length() && (max == 0 || now.length() < max); i++) {
            if (!id.equals(old.optJSONObject(i).optString("good_item_id"))) {
                now.put(old.optJSONObject(i));
            }
        }
        prefs.edit().putString(key, now.toString()).apply();
    }

    private List<JSONObject> items(String key) {
        JSONArray list = read(key);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            items.add(list.optJSONObject(i));
        }
        return items;
    }

    private static int indexOf(JSONArray list, String goodsId) {
        for (int i = 0; i < list.length(); i++) {
            if (goodsId.equals(list.optJSONObject(i).optString("good_item_id"))) {
                return i;
            }
        }
        return -1;
    }

    private JSONArray read(String key) {
        try {
            return new JSONArray(prefs.getString(key, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
