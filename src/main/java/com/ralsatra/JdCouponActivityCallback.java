package com.ralsatra;

/** Caotao's request for a copied product's coupon claim: opens its buy link (CaotaoCallback). */
public class JdCouponActivityCallback extends CaotaoCallback {
    public JdCouponActivityCallback(Caotao caotao) {
        super(caotao);
    }
}
