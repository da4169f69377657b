package com.ralsatra;

import android.view.View;

import com.brineto.okvitamiomg.ok可视播放器;

/** 验货精选 player events: once the video is ready its page's cover goes; at its end the cover comes back. */
public class PlayerCallback implements ok可视播放器.Listener {
    Maixc host;

    public PlayerCallback(Maixc host) {
        this.host = host;
    }

    public void onPrepared() {
        host.messageHandler.sendEmptyMessage(2);
    }

    public void onCompletion() {
        View page = host.itemViews.get(host.currentPosition);
        if (page != null) {
            page.findViewById(R.id.thumb).setVisibility(View.VISIBLE);
        }
    }
}
