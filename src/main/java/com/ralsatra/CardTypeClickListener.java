package com.ralsatra;

import android.view.View;

/** 购物卡, card type row: opens the picker of the cards the user can give. */
public class CardTypeClickListener implements View.OnClickListener {
    Gouwuka host;

    public CardTypeClickListener(Gouwuka host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.cardPicker.show(host.cardNames, host.cardIds, host.selectedCardName);
    }
}
