/*
 * Reports an event by writing its type, name and properties to the debug log.
 */
package com.prinotra.shoppingguide.util.stats.report.data;

import android.content.Context;

import com.prinotra.shoppingguide.util.log.AppLog;

import java.util.Properties;

/**
 * 统计上报：统计服务不在本地，事件写入日志
 */
public class StatsReporter {

    public static void report(Context context, String eventType, String eventName, Properties properties) {
        // Properties follow the name directly in their toString form with no separator; null shows
        // as null.
        AppLog.debug("StatsReporter--" + eventType + "-->" + eventName + properties);
    }
}
