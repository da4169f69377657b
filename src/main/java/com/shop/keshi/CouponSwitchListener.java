package com.shop.keshi;

/** The filter bar's coupon switch: the host searches again with the new query. */
public class CouponSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    Gaojishaixuan2 panel;

    public CouponSwitchListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onSwitchStateChange(boolean isOn) {
        panel.listener.onReset();
    }
}
