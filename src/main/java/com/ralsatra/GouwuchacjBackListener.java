package com.ralsatra;

/** Back arrow of Gouwuchacj: closes it. */
public class GouwuchacjBackListener extends BackClickListener {
    public GouwuchacjBackListener(Gouwuchacj host) {
        super(host);
    }
}
