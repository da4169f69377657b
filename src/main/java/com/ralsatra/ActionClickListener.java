package com.ralsatra;

import android.view.View;

/**
 * Caotao's main button. For a copied text (kind 2) it searches it as the Taobao button does; for
 * a copied product (kind 1) it fetches the product's coupon link on the product's platform, told
 * by its coupon_url (JD, Pinduoduo, else Taobao's coupon claim).
 */
public class ActionClickListener implements View.OnClickListener {
    Caotao caotao;

    public ActionClickListener(Caotao caotao) {
        this.caotao = caotao;
    }

    @Override
    public void onClick(View v) {
        if (caotao.kind == 2) {
            new TaobaoClickListener(caotao).onClick(v);
        } else if (caotao.kind == 1) {
            String couponUrl = caotao.goodJson.optString("coupon_url");
            if (couponUrl.contains("jd.com")) {
                caotao.openJdCoupon();
            } else if (couponUrl.contains("yangkeduo.com") || couponUrl.contains("pinduoduo.com")) {
                caotao.openPddCoupon();
            } else {
                caotao.openJdCouponActivity();
            }
        }
    }
}
