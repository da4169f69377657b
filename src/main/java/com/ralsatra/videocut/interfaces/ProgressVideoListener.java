/*
 * Callback that receives video progress as a time, its maximum and a float scale.
 */
package com.ralsatra.videocut.interfaces;

public interface ProgressVideoListener {
    void updateProgress(int time, int max, float scale);
}
