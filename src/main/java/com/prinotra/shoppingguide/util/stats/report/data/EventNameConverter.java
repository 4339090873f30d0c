/*
 * Returns the event name unchanged, null included.
 */
package com.prinotra.shoppingguide.util.stats.report.data;

public class EventNameConverter {

    public static String convert(String eventName) {
        return eventName;
    }
}
