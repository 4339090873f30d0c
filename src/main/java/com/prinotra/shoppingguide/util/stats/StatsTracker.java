/*
 * Each call formats its arguments into one debug log line whose prefix names the kind of call.
 */
package com.prinotra.shoppingguide.util.stats;

import android.content.Context;

import com.prinotra.shoppingguide.util.log.AppLog;

/**
 * 统计：统计服务不在本地，页面与事件写入日志
 */
public class StatsTracker {

    public static void trackPage(Context context, String page) {
        // The page name is appended as is; null shows as the text null.
        AppLog.debug("StatsTracker--page-->" + page);
    }

    public static void trackEvent(Context context, String id, String category, String action, String label) {
        // Fields are joined with commas in the given order; null fields appear as null.
        AppLog.debug("StatsTracker--event-->" + id + "," + category + "," + action + "," + label);
    }

    public static void onPageEnd(Context context, String page) {
        AppLog.debug("StatsTracker--pageEnd-->" + page);
    }
}
