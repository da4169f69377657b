package com.ralsatra.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntityBean implements CustomTabEntity {
    private String title;

    public TabEntityBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
