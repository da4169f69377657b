// Stand-in for the Alibaba Baichuan (Taobao) login SDK, which no registry serves: see AlibcLogin.
package com.alibaba.baichuan.trade.biz.login;

public interface AlibcLoginCallback {
    void onSuccess(int code);

    void onFailure(int code, String msg);
}
