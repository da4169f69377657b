package com.shop.keshi;

/** The panel's Tmall switch: tells the host the filter changed. */
public class SimpleTmallSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    Gaojishaixuan4 panel;

    public SimpleTmallSwitchListener(Gaojishaixuan4 panel) {
        this.panel = panel;
    }

    public void onSwitchStateChange(boolean isOn) {
        panel.listener.onConfirm();
    }
}
