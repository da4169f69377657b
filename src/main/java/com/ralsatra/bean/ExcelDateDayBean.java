/*
 * Wraps one Data record of four text values in a BaseBean subclass. The data field is public as
 * well as having accessors, so callers can read or replace it directly, and no accessor checks or
 * converts values.
 */
package com.ralsatra.bean;

 public class ExcelDateDayBean extends BaseBean {

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

        public Data data;

        /**
         * Non-static, so it is built as bean.new Data(). Unlike the other beans' Data classes, it
         * does not implement Serializable.
         */
        public class Data {

            private String click;
            private String fukuan;
            private String today;
            private String todays;

            public String getClick() {
                return click;
            }

            public void setClick(String click) {
                this.click = click;
            }

            public String getFukuan() {
                return fukuan;
            }

            public void setFukuan(String fukuan) {
                this.fukuan = fukuan;
            }

            public String getToday() {
                return today;
            }

            public void setToday(String today) {
                this.today = today;
            }

            public String getTodays() {
                return todays;
            }

            public void setTodays(String todays) {
                this.todays = todays;
            }
        }

    }
