/*
 * Keeps the home tab index as text in a static field, so it lasts only as long as the process.
 */
package com.prinotra.shoppingguide.cache.local;

/**
 * 首页状态：离开时选中的标签，"-1" 为无
 */
public class HomeStateCache {
    private static String selectedTab = "-1";

    public static void save(String tab) {
        // Written by IndexHomePresenter.onPageInvisible and read back when the home tabs load.
        selectedTab = tab;
    }

    public static String get() {
        return selectedTab;
    }
}
