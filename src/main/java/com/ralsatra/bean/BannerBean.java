package com.ralsatra.bean;

import java.util.List;

public class BannerBean extends BaseBean {
    private List<Rows> data;

    public List<Rows> getData() {
        return data;
    }

    public class Rows {
        private String id, type, name, value, sort, desc, url, detailtype, createtime;

        public String getValue() {
            return value;
        }
    }
}
