package com.ralsatra;

/** Back arrow of Activityssfqb: closes it. */
public class SsfqbBackListener extends BackClickListener {
    public SsfqbBackListener(Activityssfqb host) {
        super(host);
    }
}
