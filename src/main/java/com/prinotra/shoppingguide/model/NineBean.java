/*
 * Gson-filled data for the 9块9 page: a list of navigation entries, each a title with a tag, and a
 * list of TabBean pages.
 */
package com.prinotra.shoppingguide.model;

import java.util.List;

/**
 * 9块9：导航入口与标签页
 */
public class NineBean {
    private List<Navigation> navigation;
    private List<TabBean> tabs;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<TabBean> getTabs() {
        return tabs;
    }

    public static class Navigation {
        private String title;
        private String tag;

        public String getTitle() {
            return title;
        }

        public String getTag() {
            return tag;
        }
    }
}
