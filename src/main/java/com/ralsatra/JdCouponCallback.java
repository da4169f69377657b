package com.ralsatra;

/** Caotao's request for a copied JD product: opens its buy link (CaotaoCallback). */
public class JdCouponCallback extends CaotaoCallback {
    public JdCouponCallback(Caotao caotao) {
        super(caotao);
    }
}
