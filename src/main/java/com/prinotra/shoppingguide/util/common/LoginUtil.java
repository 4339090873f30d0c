/*
 * Keeps the server-issued login token in private shared preferences; having a stored token is what
 * counts as logged in.
 */
package com.prinotra.shoppingguide.util.common;

import android.content.Context;

/**
 * 登录状态：登录后服务器给的token
 */
public class LoginUtil {
    private static final String PREFS = "user";
    private static final String KEY_TOKEN = "token";

    public static boolean isLoggedIn(Context context) {
        // Only checks that some token is stored; it is not checked against the server.
        return getToken(context) != null;
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, null);
    }

    public static void saveToken(Context context, String token) {
        // apply writes to disk in the background, but getToken calls in this process see the new
        // value at once.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply();
    }
}
