package com.lormemex.zsq.duihua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/** Asks where an uploaded picture comes from: camera, album, or nothing (cancel). Shows itself. */
public class ImagePickerDialog {

    public interface Callback {
        void onCamera();

        void onAlbum();

        void onCancel();
    }

    public ImagePickerDialog(Activity activity, final Callback callback) {
        new AlertDialog.Builder(activity).setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    callback.onCamera();
                } else if (which == 1) {
                    callback.onAlbum();
                } else {
                    callback.onCancel();
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callback.onCancel();
            }
        }).show();
    }
}
