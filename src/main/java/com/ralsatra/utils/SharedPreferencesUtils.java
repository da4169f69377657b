/*
 * Reads and writes single values in one shared preferences file. Each method picks the typed
 * getter or putter from the runtime class of the value or the default. Every call opens the file
 * anew through a package context for PACK_NAME. Each method catches its exceptions, logs them, and
 * returns false or the default instead of throwing.
 */
package com.ralsatra.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.ralsatra.base.BaseApplication;

public class SharedPreferencesUtils {

    /**
     * The package and file name together locate the stored data. Changing either points every call
     * at a different file, and earlier values are no longer found.
     */
    private final static String PACK_NAME = "com.ralsatra";
    private final static String FILE_NAME = "ralsatra";

    /**
     * <p>存储简单类型的数据</p>
     */
    public static boolean set(String key, Object value) {
        boolean flag = false;
        try {
            if (null == key) return flag;
            Context mContext = BaseApplication.getContext();
            SharedPreferences settings = mContext.createPackageContext(PACK_NAME, Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = settings.edit();
            // A null value deletes the key. It reports true without checking the result of commit.
            if (null == value) {
                editor.remove(key);
                editor.commit();
                flag = true;
            } else {
                // Dispatch goes by simple class name, so only String, Integer, Boolean, Float and
                // Long are stored. Any other type puts nothing, yet still returns the result of
                // the empty commit.
                String type = value.getClass().getSimpleName();
                if ("String".equals(type)) {
                    editor.putString(key, (String) value);
                } else if ("Integer".equals(type)) {
                    editor.putInt(key, (Integer) value);
                } else if ("Boolean".equals(type)) {
                    editor.putBoolean(key, (Boolean) value);
                } else if ("Float".equals(type)) {
                    editor.putFloat(key, (Float) value);
                } else if ("Long".equals(type)) {
                    editor.putLong(key, (Long) value);
                }
                // commit writes synchronously and returns whether the change reached persistent
                // storage.
                flag = editor.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * <p>根据key删除数据</p>
     */
    public static boolean remove(String key) {
        boolean flag = false;
        try {
            Context mContext = BaseApplication.getContext();
            SharedPreferences settings = mContext.createPackageContext(PACK_NAME, Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = settings.edit();
            editor.remove(key);
            flag = editor.commit();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return flag;
    }
    /**
     * <p>读取简单类型数据，失败时返回默认值</p>
     */
    public static Object get(String key, Object defValue) {
        try {
            // The default's class picks the getter, so callers must pass a default of the stored
            // type. A null default throws here and is caught, returning null. A key stored as
            // another type makes the getter throw ClassCastException, which also yields the
            // default.
            String type = defValue.getClass().getSimpleName();
            Context mContext = BaseApplication.getContext();
            SharedPreferences settings = mContext.createPackageContext(PACK_NAME, Context.CONTEXT_IGNORE_SECURITY).getSharedPreferences(FILE_NAME, Context.MODE_MULTI_PROCESS);
            if ("String".equals(type)) {
                return settings.getString(key, (String) defValue);
            } else if ("Integer".equals(type)) {
                return settings.getInt(key, (Integer) defValue);
            } else if ("Boolean".equals(type)) {
                return settings.getBoolean(key, (Boolean) defValue);
            } else if ("Float".equals(type)) {
                return settings.getFloat(key, (Float) defValue);
            } else if ("Long".equals(type)) {
                return settings.getLong(key, (Long) defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when the default is of a type none of the branches handle.
        return defValue;
    }
}
