package com.lormemex.search.pinduoduo;

import com.shop.keshi.ShSwitchView;

/** The coupon switch: the host searches again with the new with_coupon value. */
public class CouponSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    Leitab tab;

    public CouponSwitchListener(Leitab tab) {
        this.tab = tab;
    }

    public void onSwitchStateChange(boolean isOn) {
        tab.listener.onSortChanged();
    }
}
