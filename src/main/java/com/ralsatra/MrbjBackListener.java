package com.ralsatra;

/** Back arrow of Activitymrbj: closes it. */
public class MrbjBackListener extends BackClickListener {
    public MrbjBackListener(Activitymrbj host) {
        super(host);
    }
}
