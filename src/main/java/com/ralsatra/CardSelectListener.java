package com.ralsatra;

import com.lormemex.zsq.duihua.SelectDialog;

/** 购物卡, card type picker: the picked card becomes the one to give. */
public class CardSelectListener implements SelectDialog.SelectCallback {
    Gouwuka host;

    public CardSelectListener(Gouwuka host) {
        this.host = host;
    }

    public void onOk(String id, String name) {
        host.selectedCardId = id;
        host.selectedCardName = name;
        host.cardNameView.setText(name);
    }

    public void onBack() {
    }

    public void onCancel() {
    }

    public void onBack2() {
    }
}
