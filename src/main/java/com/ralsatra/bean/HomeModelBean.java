package com.ralsatra.bean;

import java.util.List;

public class HomeModelBean extends BaseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        private int cid;
        private String name;
        private List<String> img;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
