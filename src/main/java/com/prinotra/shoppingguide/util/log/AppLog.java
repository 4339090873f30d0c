/*
 * Writes messages to the Android log at info, debug or error level.
 */
package com.prinotra.shoppingguide.util.log;

import android.util.Log;

/**
 * 日志
 */
public class AppLog {
    /**
     * One tag for every level, so a single logcat filter shows all of them.
     */
    private static final String TAG = "ShoppingGuide";

    public static void print(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
