package com.shop.keshi;

/** The panel's coupon switch: tells the host the filter changed. */
public class SimpleCouponSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    Gaojishaixuan4 panel;

    public SimpleCouponSwitchListener(Gaojishaixuan4 panel) {
        this.panel = panel;
    }

    public void onSwitchStateChange(boolean isOn) {
        panel.listener.onConfirm();
    }
}
