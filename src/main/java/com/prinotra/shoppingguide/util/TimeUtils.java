/*
 * Current wall-clock time as whole Unix seconds, truncated down from milliseconds.
 */
package com.prinotra.shoppingguide.util;

public class TimeUtils {

    /**
     * 当前时间，单位秒
     */
    public static long getCurrentSeconds() {
        return System.currentTimeMillis() / 1000;
    }
}
