package com.ralsatra.bean;

public class QQKeyBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String android;

        public String getAndroid() {
            return android;
        }
    }
}
