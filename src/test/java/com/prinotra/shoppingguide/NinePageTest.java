/*
 * Exercises the third home tab and the gathered-goods list it opens, against the test server's
 * /nine and /goods answers. The first test also hands the running home activity a push intent and
 * expects the pushed link to open. The second test follows a navigation entry into the list and
 * back out. The third stops the server so a pull-to-refresh fails, then starts the server again
 * for the reload button.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.aapush.bean.IntentDataBean;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.page.index.nine.NineGatherGoodsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

public class NinePageTest extends AppTestBase {

    @Test
    public void loadsEntriesAndTabsAndOpensAPushedLink() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final View page = showTab(controller.get(), 2);
        waitFor(() -> texts(page).contains("9.9包邮|超值好物|无线鼠标|"));
        assertTrue(texts(page).contains("今日上新|9.9包邮|"));
        // The tab strip's first child holds one view per tab, so two tabs are expected from the
        // tab list that /nine returns.
        assertEquals(2, ((ViewGroup) ((ViewGroup) page.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildCount());

        // The push intent reaches the already running activity through newIntent. The
        // IntentDataBean holding 6 and a URL must lead to a VIEW intent for that same URL.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "http://127.0.0.1:8765/goods?tag=nine_value")));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/goods?tag=nine_value", opened.getDataString());
    }

    @Test
    public void entryOpensTheGatheredGoodsOfItsTag() throws Exception {
        IndexActivity index = startIndex();
        final View page = showTab(index, 2);
        final RecyclerView navigation = (RecyclerView) page.findViewById(R.id.recycler_nine_new_top_navigation);
        // Two entries are expected, matching the navigation list from /nine. A click on the first
        // must pass its tag as intent_tag.
        waitFor(() -> navigation.getChildCount() == 2);
        navigation.getChildAt(0).performClick();
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals("nine_new", intent.getStringExtra("intent_tag"));

        // The captured intent is replayed into the list activity, so the list receives the same
        // extras that the entry set.
        final NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent)
                .setup().get();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("¥"));
        // The list asks /goods with its tag, and /goods keeps only goods carrying that tag. The
        // back button's text is removed so that only the title and the goods are compared.
        assertEquals("今日上新|数据线三合一|¥9.90|蓝牙耳机|¥39.00|鼠标垫（已失效）|¥5.90|",
                texts(list.findViewById(android.R.id.content)).replace("返回|", ""));
        list.findViewById(R.id.linear_left_back).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void pullToRefreshFailureShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        // The list is opened directly with the extras it reads, without any click on the index
        // page.
        Intent intent = new Intent().putExtra("intent_title", "9.9包邮").putExtra("intent_tag", "nine_free");
        final NineGatherGoodsListActivity list = Robolectric.buildActivity(NineGatherGoodsListActivity.class, intent)
                .setup().get();
        waitFor(() -> texts(list.getWindow().getDecorView()).contains("手机支架"));
        server.stop();
        View swipe = list.findViewById(R.id.swipeToLoadLayout);
        // A press at y=10 followed by a move to y=200 is a 190-pixel drag, which is past the touch
        // slop. The stub layout therefore starts a refresh while the list sits at its top, and the
        // request fails because the server is down.
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        // A refresh must not bring up the full-page loading view; only the error layout is
        // awaited.
        assertFalse(list.findViewById(R.id.linear_loading).isShown());
        final View error = list.findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.isShown());
        // The new server binds the same fixed port 8765, so the reload request can succeed and the
        // goods come back.
        server = AppServer.start();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> !error.isShown() && texts(list.getWindow().getDecorView()).contains("手机支架"));
    }
}
