// Stand-in for the Alibaba (Taobao) sign-in SDK, which no registry serves: see
// com.alibaba.baichuan.trade.biz.login.AlibcLogin. Taobao never returns a result here, so an
// activity result has nothing to hand on.
package com.ali.auth.third.ui.context;

import android.content.Intent;

public class CallbackContext {

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
