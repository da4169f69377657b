package com.ralsatra;

/** Back arrow of Jinrihongbao: closes it. */
public class JinrihongbaoBackListener extends BackClickListener {
    public JinrihongbaoBackListener(Jinrihongbao host) {
        super(host);
    }
}
