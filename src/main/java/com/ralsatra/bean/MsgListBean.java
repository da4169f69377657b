package com.ralsatra.bean;

import java.io.Serializable;
import java.util.List;

public class MsgListBean extends BaseBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data implements Serializable {
        private String messagetitle;
        private String addtime;
        private String message;

        public String getMessagetitle() {
            return messagetitle;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getMessage() {
            return message;
        }
    }
}
