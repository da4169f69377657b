package com.ralsatra;

/** Caotao's request for a product of a myjpsp:// link (coupon claim): opens its buy link (CaotaoCallback). */
public class SpidCallback extends CaotaoCallback {
    public SpidCallback(Caotao caotao) {
        super(caotao);
    }
}
