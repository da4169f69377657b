package com.ralsatra;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Open screens by key; clear() closes them all (used on exit). */
public class ActivityTracker {
    private static final ActivityTracker instance = new ActivityTracker();

    /** Grows on every add; screens use it to build unique keys. */
    public int counter = 0;
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void add(String key, Activity activity) {
        activities.put(key, activity);
        counter++;
    }

    public void remove(String key) {
        activities.remove(key);
    }

    /** Empties the map before finishing, so a screen that calls clear() or remove() from finish() is safe. */
    public void clear() {
        List<Activity> list = new ArrayList<>(activities.values());
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
