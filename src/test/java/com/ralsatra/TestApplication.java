package com.ralsatra;

import com.facebook.soloader.SoLoader;

/** The app under Robolectric: Fresco's SoLoader has no native libraries there, so it runs in test mode. */
public class TestApplication extends application {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
