package com.ralsatra;

/** Back arrow of Activitypinpai: closes it. */
public class PinpaiBackListener extends BackClickListener {
    public PinpaiBackListener(Activitypinpai host) {
        super(host);
    }
}
