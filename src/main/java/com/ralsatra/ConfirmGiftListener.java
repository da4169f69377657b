package com.ralsatra;

import com.lormemex.zsq.duihua.ConfirmDialog;
import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.lei.LoginState;
import com.lormemex.zsqdlb.util.IdGenerator;

/** 购物卡, confirm dialog "赠送": sends the gift (type 2); the reply is shown and the card list reloads. */
public class ConfirmGiftListener implements ConfirmDialog.Button2Callback {
    Gouwuka host;
    String cardId, phone, quantity;

    public ConfirmGiftListener(Gouwuka host, String cardId, String phone, String quantity) {
        this.host = host;
        this.cardId = cardId;
        this.phone = phone;
        this.quantity = quantity;
    }

    public void backString(Object dialog) {
        host.loadingDialog.show();
        String url = CipherUtil.getApiHost("") + "/v1/user/giveCard?card_id=" + cardId + "&phone=" + phone + "&num=" + quantity
                + "&timestamp=" + IdGenerator.generate(2);
        url += CipherUtil.sign(url);
        host.sendRequest(2, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "utf-8", 10000, "GET", true, "");
    }
}
