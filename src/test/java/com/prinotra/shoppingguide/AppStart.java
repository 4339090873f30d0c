package com.prinotra.shoppingguide;

import com.prinotra.shoppingguide.page.index.IndexActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (see README): runs the launcher activity under Robolectric, the host, with the
 * server stand-in, and prints the texts on the first screen.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("¥"));
        System.out.println("IndexActivity shows: " + texts(activity.getWindow().getDecorView()));
    }
}
