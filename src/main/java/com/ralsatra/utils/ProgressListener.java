/*
 * Callback for reporting progress against a total, plus a completion flag.
 */
package com.ralsatra.utils;

/**
 * 监听器
 */
public interface ProgressListener {
    void onProgress(long progress, long total , boolean done);
}
