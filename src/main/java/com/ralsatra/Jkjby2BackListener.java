package com.ralsatra;

/** Back arrow of Activityjkjby2: closes it. */
public class Jkjby2BackListener extends BackClickListener {
    public Jkjby2BackListener(Activityjkjby2 host) {
        super(host);
    }
}
