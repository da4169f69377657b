package com.lormemex.zsq.net.lei;

import com.lormemex.zsq.net.CipherUtil;
import com.lormemex.zsq.net.HttpRequestTask;
import com.lormemex.zsq.net.NetCallback;
import com.lormemex.zsqdlb.util.IdGenerator;
import com.lormemex.zsqdlb.util.UrlEncoder;

/**
 * Coupon query for a pasted text (a product title, link or share text): a signed super search for
 * it, sent at once; the callback gets the reply ({data:{data:[item...]}}) with type 1001.
 */
public class CouponQueryRequest {

    public CouponQueryRequest(String keyword, NetCallback callback) {
        String url = CipherUtil.getApiHost("") + "/v1/app/good/superSearchGood?offset=1&keyword=" + UrlEncoder.encode(keyword, "utf-8")
                + "&timestamp=" + IdGenerator.generate(2);
        url = url + CipherUtil.sign(url);
        new HttpRequestTask(1001, url, null, new String[]{"token"}, new String[]{LoginState.getToken()}, "UTF-8", 10000, callback, "GET", true);
    }
}
