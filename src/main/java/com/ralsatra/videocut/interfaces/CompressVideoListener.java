/*
 * Empty ffmpeg binary response handler whose failure and success callbacks ignore the output
 * string.
 */
package com.ralsatra.videocut.interfaces;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;

public class CompressVideoListener extends ExecuteBinaryResponseHandler{


    @Override
    public void onFailure(String s) {
    }


    @Override
    public void onSuccess(String s) {
    }
}
