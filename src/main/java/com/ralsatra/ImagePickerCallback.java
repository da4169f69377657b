package com.ralsatra;

import com.lormemex.zsq.duihua.ImagePickerDialog;

/** The upload's picture source: camera (after its permission), album, or none (the page is told). */
public class ImagePickerCallback implements ImagePickerDialog.Callback {
    Liulanqi liulanqi;

    public ImagePickerCallback(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onCamera() {
        liulanqi.requestCameraPermission();
    }

    @Override
    public void onAlbum() {
        liulanqi.pickImage();
    }

    @Override
    public void onCancel() {
        if (liulanqi.filePathCallbacks != null) {
            liulanqi.filePathCallbacks.onReceiveValue(null);
            liulanqi.filePathCallbacks = null;
        }
        if (liulanqi.filePathCallback != null) {
            liulanqi.filePathCallback.onReceiveValue(null);
            liulanqi.filePathCallback = null;
        }
    }
}
