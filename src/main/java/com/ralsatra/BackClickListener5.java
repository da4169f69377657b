package com.ralsatra;

/** Back arrow of Maixc: closes it. */
public class BackClickListener5 extends BackClickListener {
    public BackClickListener5(Maixc host) {
        super(host);
    }
}
