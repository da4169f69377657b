package com.ralsatra;

/** Caotao's request for a copied Pinduoduo product: opens its buy link (CaotaoCallback). */
public class PinduoduoCallback extends CaotaoCallback {
    public PinduoduoCallback(Caotao caotao) {
        super(caotao);
    }
}
