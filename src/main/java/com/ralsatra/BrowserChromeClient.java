package com.ralsatra;

import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Liulanqi's chrome client: fullscreen video, file upload, location and the title. */
public class BrowserChromeClient extends WebChromeClient {
    Liulanqi liulanqi;

    public BrowserChromeClient(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        liulanqi.enterFullscreen(view, callback);
    }

    @Override
    public void onHideCustomView() {
        liulanqi.exitFullscreen();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
        liulanqi.filePathCallbacks = callback;
        liulanqi.showPicker();
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
        liulanqi.requestPermissionsThenReload();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            liulanqi.loadDialog.dismiss();
        }
    }
}
