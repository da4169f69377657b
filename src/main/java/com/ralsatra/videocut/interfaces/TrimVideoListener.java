/*
 * Callbacks around a trim: its start, its finish with a url, and its cancellation.
 */
package com.ralsatra.videocut.interfaces;

public interface TrimVideoListener {
    void onStartTrim();
    void onFinishTrim(String url);
    void onCancel();
}
