/*
 * Carries version information as a response bean: a public nested Data with a numeric
 * version_number, a url and version_imprint text, reachable through getData().
 */
package com.ralsatra.bean;

public class VersionBean extends BaseBean {
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data data;

    public class Data {
        /**
         * Held as a double, so it compares numerically: 1.10 equals 1.1 and sorts below 1.9.
         */
        private double version_number;
        private String url;
        private String version_imprint;

        public double getVersion_number() {
            return version_number;
        }

        public void setVersion_number(double version_number) {
            this.version_number = version_number;
        }

        public String getVersion_imprint() {
            return version_imprint;
        }

        public void setVersion_imprint(String version_imprint) {
            this.version_imprint = version_imprint;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
