/*
 * Home config parsed by Gson from home/config; IndexHomePresenter treats a null strategyUrl or
 * floatAdUrl as having no strategy entry or no float ad.
 */
package com.prinotra.shoppingguide.model;

/**
 * 首页配置：搜索提示词、攻略链接、悬浮广告链接
 */
public class HomeConfigBean {
    private String searchHint;
    private String strategyUrl;
    private String floatAdUrl;

    public String getSearchHint() {
        return searchHint;
    }

    public String getStrategyUrl() {
        return strategyUrl;
    }

    public String getFloatAdUrl() {
        return floatAdUrl;
    }
}
