/*
 * Tests the flash-sale tab, index 1. Today's rounds must load into the indicator with the running
 * round selected, and each round's goods must show once it is picked; when the server is down the
 * error layout shows until reload succeeds with the server back.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;

import org.junit.Test;

import java.time.LocalTime;

import server.AppServer;

public class FlashSaleTest extends AppTestBase {
    /**
     * Round start times expected from the test server, in order; the last round has no goods.
     */
    private static final String[] ROUNDS = {"00:00", "08:00", "12:00", "16:00", "20:00", "23:59"};

    @Test
    public void loadsTodaysRoundsWithTheRunningOneSelectedAndEachRoundsGoods() throws Exception {
        IndexActivity activity = startIndex();
        final View page = showTab(activity, 1);
        final RecyclerView indicator = (RecyclerView) page.findViewById(R.id.recycler_indicator);
        waitFor(() -> indicator.getAdapter() != null);
        assertEquals(ROUNDS.length, indicator.getAdapter().getItemCount());
        int running = 0;
        for (int i = 0; i < ROUNDS.length; i++) {
            // The running round is the last whose start is not after now: at 13:30 that is index
            // 2, the 12:00 round.
            running = LocalTime.now().isBefore(LocalTime.parse(ROUNDS[i])) ? running : i;
        }
        ViewPager pager = (ViewPager) page.findViewById(R.id.viewpager);
        assertEquals(running, pager.getCurrentItem());

        // Tapping item 0 pages to the first round, whose goods include the two expected titles.
        indicator.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> texts(page).contains("无线鼠标|¥9.90|纯棉T恤|"));
        // Each indicator item reads the round time, a line break, then its status.
        assertTrue(texts(indicator).startsWith("00:00\n"));

        // Jumps to the last round, which has no goods, so the empty-round text must appear.
        pager.setCurrentItem(ROUNDS.length - 1, false);
        waitFor(() -> texts(page).contains("本场暂无商品"));
    }

    @Test
    public void failureShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        // Stopped before the launcher starts, so the first load fails.
        server.stop();
        IndexActivity activity = startIndex();
        final View page = showTab(activity, 1);
        final View error = page.findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.isShown());
        // A new server is started before tapping reload, so the retry can succeed.
        server = AppServer.start();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.recycler_indicator)).getAdapter() != null);
        assertFalse(error.isShown());
    }
}
