package com.ralsatra.bean;

import java.io.Serializable;

/**
 * Every server answer: status 1 is success, msg the text to show.
 */
public class BaseBean implements Serializable {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
