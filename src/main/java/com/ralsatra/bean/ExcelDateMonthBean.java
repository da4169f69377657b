package com.ralsatra.bean;

public class ExcelDateMonthBean extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private String forecast_amount;
        private String forecast_amounts;

        public String getForecast_amount() {
            return forecast_amount;
        }

        public String getForecast_amounts() {
            return forecast_amounts;
        }
    }
}
