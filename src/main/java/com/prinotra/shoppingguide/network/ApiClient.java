/*
 * Sends GET requests to the app server and hands each result back on the main thread. get appends
 * the login token if there is one, builds the absolute URL with url and runs the connection on a
 * shared thread pool. It then parses the body with Gson into the caller's type and posts either
 * onSuccess or onFailure through a main-looper Handler. encode escapes query values, and read
 * drains a response stream into one string.
 */
package com.prinotra.shoppingguide.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dataoke.shoppingguide.app1173644.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.prinotra.shoppingguide.util.common.LoginUtil;
import com.prinotra.shoppingguide.util.log.AppLog;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用服务器请求：后台线程发送，结果或失败回到主线程；地址取自 base_url
 */
public class ApiClient {
    /**
     * A cached pool creates threads as requests arrive and reuses idle ones, so concurrent
     * requests do not queue behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Gson GSON = new Gson();

    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(String message);
    }

    public static String url(Context context, String path) {
        // The path is appended with no separator added: "rounds" becomes base_url followed
        // directly by "rounds".
        return context.getString(R.string.base_url) + path;
    }

    public static String encode(String value) {
        try {
            // Spaces become "+" and reserved characters become percent escapes, e.g. "a,b" becomes
            // "a%2Cb"; on an exception the raw value is returned.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * path 为相对 base_url 的路径与参数；已登录时带上 token
     */
    public static <T> void get(Context context, String path, final Type type, final Callback<T> callback) {
        String token = LoginUtil.getToken(context);
        if (token != null) {
            // The token becomes the first query parameter or follows existing ones: "favorites"
            // gives "favorites?token=…" and "goods?round=x" gives "goods?round=x&token=…".
            path += (path.contains("?") ? "&" : "?") + "token=" + encode(token);
        }
        final String url = url(context, path);
        // Created on the calling thread but bound to the main looper, so callbacks run on the UI
        // thread whichever thread called get.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T data = null;
                String error;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(10000);
                    int code = connection.getResponseCode();
                    // Statuses below 400 are read from the normal stream; 4xx and 5xx bodies come
                    // from the error stream.
                    String body = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
                    if (code < 400) {
                        data = GSON.fromJson(body, type);
                        error = null;
                    } else {
                        // The failure message is the "msg" string of the error body; a body that
                        // is not JSON, or that lacks msg, throws and ends in the generic message
                        // below.
                        error = GSON.fromJson(body, JsonObject.class).get("msg").getAsString();
                    }
                } catch (Exception e) {
                    AppLog.error("ApiClient--" + url + "-->" + e);
                    // Every exception, whether from connecting, reading or parsing, becomes the
                    // same fixed message, with the details only in the log.
                    error = "网络错误";
                }
                final T result = data;
                final String message = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null message is the only success signal, and it is set only after a
                        // status below 400 parsed without throwing.
                        if (message == null) {
                            callback.onSuccess(result);
                        } else {
                            callback.onFailure(message);
                        }
                    }
                });
            }
        });
    }

    private static String read(InputStream in) {
        // The \A delimiter matches only the start of input, so the whole stream is one token; an
        // empty stream gives "".
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return body;
    }
}
