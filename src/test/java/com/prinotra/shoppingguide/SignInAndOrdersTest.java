/*
 * Covers daily sign-in and the points-order pages for the user demo. Signing goes through
 * AppServer's /sign/today, which adds 10 points once per calendar day and answers a second try
 * with a 409 carrying 今天已签到. The orders test first loads orders from the server. It then stops the
 * server and expects a new MyOrderActivity to show the same orders on its local tab.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.page.point.MyOrderActivity;
import com.prinotra.shoppingguide.page.point.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SignInAndOrdersTest extends AppTestBase {

    @Test
    public void signsOnceADayAndTheHomePageFollows() throws Exception {
        login("demo", "123456");
        final SignInActivity activity = Robolectric.setupActivity(SignInActivity.class);
        final TextView state = (TextView) activity.findViewById(R.id.tv_sign_state);
        final TextView points = (TextView) activity.findViewById(R.id.tv_sign_points);
        // The points read 100 before signing; the first sign of the day adds 10, giving 110.
        waitFor(() -> "100".equals(points.getText().toString()));
        assertEquals("今天未签到", state.getText().toString());

        activity.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> "110".equals(points.getText().toString()));
        assertEquals("今天已签到", state.getText().toString());

        // A second sign on the same day must leave the points unchanged and show the server's
        // refusal text as a toast.
        activity.findViewById(R.id.btn_sign).performClick();
        waitFor(() -> "今天已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("110", points.getText().toString());

        final IndexActivity index = startIndex();
        // Once the user has signed, the home page's sign block is expected to show.
        waitFor(() -> index.findViewById(R.id.linear_index_home_sign_base).isShown());

        activity.findViewById(R.id.tv_sign_orders).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), orders.getComponent().getClassName());
    }

    @Test
    public void remoteOrdersAreKeptAndShownOnTheLocalPageWithoutTheServer() throws Exception {
        login("demo", "123456");
        final MyOrderActivity remote = Robolectric.setupActivity(MyOrderActivity.class);
        waitFor(() -> texts(remote.getWindow().getDecorView()).contains("无线鼠标|500积分 · 已发货|"));
        assertTrue(texts(remote.getWindow().getDecorView()).contains("积分订单|本机订单|"));

        server.stop();
        server = null;
        final MyOrderActivity local = Robolectric.setupActivity(MyOrderActivity.class);
        ((ViewPager) local.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        final View page = local.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        // Both orders must appear while the server is gone, so they can only come from the device.
        waitFor(() -> texts(page).contains("无线鼠标|500积分 · 已发货|保温杯|800积分 · 待发货|"));
    }
}
