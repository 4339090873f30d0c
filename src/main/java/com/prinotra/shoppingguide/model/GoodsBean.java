/*
 * Goods item filled by Gson from server JSON; it has no setters, and the invalid flag drives the
 * suffix and the selection rules in GoodsListAdapter.
 */
package com.prinotra.shoppingguide.model;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 商品：invalid 为已失效
 */
public class GoodsBean {
    /**
     * Gson needs this full generic type to parse a JSON array into List<GoodsBean>, because
     * List.class alone loses the element type.
     */
    public static final Type LIST = new TypeToken<List<GoodsBean>>() {
    }.getType();
    private String id;
    private String title;
    private String price;
    private boolean invalid;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public boolean isInvalid() {
        return invalid;
    }
}
