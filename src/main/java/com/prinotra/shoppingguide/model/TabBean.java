/*
 * Home tab: its name titles the pager page and the grid cell, and query is handed to
 * GoodsListFragment.newInstance.
 */
package com.prinotra.shoppingguide.model;

/**
 * 商品标签页：名称与查询该页商品的参数
 */
public class TabBean {
    private String name;
    private String query;

    public String getName() {
        return name;
    }

    public String getQuery() {
        return query;
    }
}
