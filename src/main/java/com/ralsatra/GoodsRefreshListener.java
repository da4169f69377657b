package com.ralsatra;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.shop.keshi.ok买家相册实拍视频;

/**
 * 验货精选: a goods item of the grid was tapped; the video pager opens full screen (over the
 * player container, status bar hidden) at that item and its playback starts.
 */
public class GoodsRefreshListener implements ok买家相册实拍视频.RefreshListener {
    Maixc host;

    public GoodsRefreshListener(Maixc host) {
        this.host = host;
    }

    public void onRefresh(int position) {
        if (host.view_custom == null) {
            if (host.videoPager.getParent() != null) {
                ((ViewGroup) host.videoPager.getParent()).removeView(host.videoPager);
            }
            host.playerContainer.setBackgroundColor(ViewCompat.MEASURED_STATE_MASK);
            host.playerContainer.setVisibility(View.VISIBLE);
            host.playerContainer.addView(host.videoPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            host.view_custom = host.videoPager;
            host.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            host.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        host.previousPosition = host.currentPosition;
        host.currentPosition = position;
        host.videoPager.setCurrentItem(position, false);
        host.messageHandler.removeMessages(1);
        host.messageHandler.sendEmptyMessage(1);
    }
}
