/*
 * Carries one tab's name to the order list fragments MyOrderActivity builds; it is Serializable.
 */
package com.prinotra.shoppingguide.page.point.bean;

import java.io.Serializable;

public class OrderTabBean implements Serializable {
    private String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
