package com.shop.keshi;

/** The filter bar's Tmall switch: the host searches again with the new query. */
public class TmallSwitchListener implements ShSwitchView.OnSwitchStateChangeListener {
    Gaojishaixuan2 panel;

    public TmallSwitchListener(Gaojishaixuan2 panel) {
        this.panel = panel;
    }

    public void onSwitchStateChange(boolean isOn) {
        panel.listener.onReset();
    }
}
