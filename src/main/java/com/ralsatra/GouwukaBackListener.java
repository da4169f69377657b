package com.ralsatra;

/** Back arrow of Gouwuka: closes it. */
public class GouwukaBackListener extends BackClickListener {
    public GouwukaBackListener(Gouwuka host) {
        super(host);
    }
}
