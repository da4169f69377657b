package com.ralsatra;

import android.view.View;

/** 购物卡, "赠送": checks the phone, card and quantity and asks for confirmation (no card is "" before the list loads). */
public class GiftClickListener implements View.OnClickListener {
    Gouwuka host;

    public GiftClickListener(Gouwuka host) {
        this.host = host;
    }

    public void onClick(View v) {
        host.sendGift(host.selectedCardId == null ? "" : host.selectedCardId, host.phoneInput.getText().toString(),
                host.amountInput.getText().toString());
    }
}
