/*
 * Holds the jump type and URL carried with push data, set only in the constructor; Serializable,
 * so it can be put in an Intent extra or a Bundle.
 */
package com.prinotra.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * 推送跳转数据
 */
public class IntentDataBean implements Serializable {
    private int type;
    private String url;

    public IntentDataBean(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
