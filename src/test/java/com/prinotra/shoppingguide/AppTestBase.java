package com.prinotra.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.util.common.LoginUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.AppServer;

/**
 * Starts the server stand-in for each test and waits for its answers on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs the main looper, its clock going on so that scrolls and animations end, until the condition
     * holds, as answers arrive from the background thread.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in time");
    }

    /** Logs in through the server, as the login screen does, and keeps the token. */
    protected void login(String name, String password) throws Exception {
        java.net.URL url = new java.net.URL("http://127.0.0.1:" + AppServer.PORT + "/login?name=" + name + "&password=" + password);
        String body = new java.util.Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next();
        LoginUtil.saveToken(RuntimeEnvironment.getApplication(), new com.google.gson.Gson()
                .fromJson(body, com.google.gson.JsonObject.class).get("token").getAsString());
    }

    /** Starts the launcher as a user would. */
    protected static IndexActivity startIndex() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /** Taps bottom tab i of the launcher and returns the view of the fragment it shows. */
    protected static View showTab(IndexActivity activity, int i) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_tab_base)).getChildAt(i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.index_viewpager + ":" + i).getView();
    }

    /** The texts on screen under the view, in order. */
    public static String texts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
