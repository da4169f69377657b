package com.ralsatra.bean;

import java.util.List;

public class TaokeBean extends BaseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private String title;
        private String createtime;
        private String desc;

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDesc() {
            return desc;
        }
    }
}
