package com.ralsatra;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Liulanqi's page client: web links stay in the WebView (the feedback site gets the user posted),
 * other schemes go to the app that handles them; an item page of Taobao shows the coupon bar;
 * a failed load shows the error panel.
 */
public class BrowserWebViewClient extends WebViewClient {
    Liulanqi liulanqi;

    public BrowserWebViewClient(Liulanqi liulanqi) {
        this.liulanqi = liulanqi;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith("http")) {
            liulanqi.openExternal(url);
            return true;
        }
        if (url.contains("support.qq.com/products")) {
            liulanqi.loadSupportUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        liulanqi.hideError();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        liulanqi.loadDialog.dismiss();
        if (liulanqi.title == null || liulanqi.title.length() == 0) {
            liulanqi.titleView.setText(view.getTitle());
        }
        String id = url.contains(".taobao.com") || url.contains(".tmall.com") ? Uri.parse(url).getQueryParameter("id") : null;
        if (id != null && id.length() > 0) {
            liulanqi.itemId = id;
            liulanqi.shareUrl = url;
            liulanqi.showQuan(0);
        } else {
            liulanqi.hideQuan();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        liulanqi.loadDialog.dismiss();
        liulanqi.showError();
    }
}
