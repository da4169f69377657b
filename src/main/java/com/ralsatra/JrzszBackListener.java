package com.ralsatra;

/** Back arrow of Activityjrzsz: closes it. */
public class JrzszBackListener extends BackClickListener {
    public JrzszBackListener(Activityjrzsz host) {
        super(host);
    }
}
