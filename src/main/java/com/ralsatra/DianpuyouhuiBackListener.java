package com.ralsatra;

/** Back arrow of Dianpuyouhui: closes it. */
public class DianpuyouhuiBackListener extends BackClickListener {
    public DianpuyouhuiBackListener(Dianpuyouhui host) {
        super(host);
    }
}
