/*
 * Immutable order record; OrderStore saves its four fields as columns, with id as the key, and
 * rebuilds it in constructor order.
 */
package com.prinotra.shoppingguide.page.point.bean;

public class OrderBean {
    private String id;
    private String title;
    private int points;
    private String state;

    public OrderBean(String id, String title, int points, String state) {
        this.id = id;
        this.title = title;
        this.points = points;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getPoints() {
        return points;
    }

    public String getState() {
        return state;
    }
}
