package com.ralsatra;

/** Back arrow of Shenjiage: closes it. */
public class BackClickListener6 extends BackClickListener {
    public BackClickListener6(Shenjiage host) {
        super(host);
    }
}
