package com.ralsatra;

/** Back arrow of Pintuan: closes it. */
public class PintuanBackListener extends BackClickListener {
    public PintuanBackListener(Pintuan host) {
        super(host);
    }
}
