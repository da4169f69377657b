package com.ralsatra.bean;

public class PidStatusBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private int statu;

        public int getStatu() {
            return statu;
        }
    }
}
