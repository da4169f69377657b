package com.ralsatra;

/** Caotao's request for a Pinduoduo product of a myjpsppdd:// link: opens its buy link (CaotaoCallback). */
public class PddGoodsCallback extends CaotaoCallback {
    public PddGoodsCallback(Caotao caotao) {
        super(caotao);
    }
}
