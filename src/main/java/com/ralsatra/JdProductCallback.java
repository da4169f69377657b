package com.ralsatra;

/** Caotao's request for a JD product of a myjpspjd:// link: opens its buy link (CaotaoCallback). */
public class JdProductCallback extends CaotaoCallback {
    public JdProductCallback(Caotao caotao) {
        super(caotao);
    }
}
