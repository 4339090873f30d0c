/*
 * Tests the home tab of the launcher against the test server: the category tabs and first tab's
 * goods, the category pop-up and the back key, push intents, release of static views on destroy,
 * login prompts for sign-in and messages, and recovery after a server failure. Several checks read
 * IndexHomeNewFragment.viewPager, a static field, and its non-null adapter is the sign that the
 * home tabs have loaded.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.aapush.bean.IntentDataBean;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.prinotra.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.AppServer;

public class HomePageTest extends AppTestBase {

    @Test
    public void loadsTheTabsAndTheGoodsOfTheFirstTab() throws Exception {
        final IndexActivity activity = startIndex();
        // The wait ends once a goods title from the first tab is on screen, meaning tabs and goods
        // have both been bound.
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("保温杯"));
        String screen = texts(activity.getWindow().getDecorView());
        // The three category tab titles, in order.
        assertTrue(screen, screen.contains("精选|女装|数码|"));
        assertTrue(screen, screen.contains("数据线三合一|¥9.90|"));
        // This title must be absent: only the first tab's goods may show.
        assertFalse(screen, screen.contains("纯棉T恤"));
        // The search hint and the tips entry must also be visible.
        assertTrue(screen, screen.contains("鼠标|"));
        assertTrue(screen, screen.contains("省钱攻略"));
        // Tapping the search box starts a view intent for the goods search address carrying the
        // URL-encoded search word.
        activity.findViewById(R.id.linear_index_home_search_base).performClick();
        assertEquals("http://127.0.0.1:8765/goods?word=%E9%BC%A0%E6%A0%87",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void categoryPopPicksATabAndClosesOnTheBackKey() throws Exception {
        final IndexActivity activity = startIndex();
        // Waits for the home tabs to load before opening the category pop-up.
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        View pop = activity.findViewById(R.id.index_home_category_pop_base);
        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.index_home_grid_pop_category);
        // Advances the clock a second so the pop-up's opening animation ends before visibility is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pop.isShown());
        // One grid cell per category tab.
        assertEquals(3, grid.getAdapter().getCount());
        // Picking the third category should move the pager to index 2 and close the pop-up.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, IndexHomeNewFragment.viewPager.getCurrentItem());
        assertFalse(pop.isShown());

        activity.findViewById(R.id.linear_index_home_category_pick_open).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With the pop-up open, the back key must be consumed to close it rather than finishing
        // the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(pop.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pushOpensItsLinkOrShowsAndReloadsTheFirstPage() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        final IndexActivity activity = controller.get();
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        // A push with type 6 and a link makes the activity start a view intent for that link.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(6, "http://127.0.0.1:8765/goods?tag=nine_new")));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/goods?tag=nine_new", opened.getDataString());

        // Moves off the first tab so the next push can be seen returning to it.
        IndexHomeNewFragment.viewPager.setCurrentItem(1, false);
        // An always-true condition just runs the main looper once for 20 ms.
        waitFor(() -> true);
        // A push with type 13 and no link selects the first tab and reloads it.
        controller.newIntent(new Intent().putExtra("INTENT_FROM_TYPE", "push")
                .putExtra("intentBean", new IntentDataBean(13, null)));
        assertEquals(0, IndexHomeNewFragment.viewPager.getCurrentItem());
        Fragment first = ((FragmentPagerAdapter) IndexHomeNewFragment.viewPager.getAdapter()).getItem(0);
        // The loading layout shows right after the push and must hide once the reloaded data
        // arrives.
        assertTrue(first.getView().findViewById(R.id.linear_loading).isShown());
        waitFor(() -> !first.getView().findViewById(R.id.linear_loading).isShown());
    }

    @Test
    public void closingTheScreenLetsGoOfItsViews() throws Exception {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> IndexHomeNewFragment.viewPager.getAdapter() != null);
        // After destroy, the static pager and floating-button references must be cleared so they
        // no longer hold this activity's views.
        controller.pause().stop().destroy();
        assertNull(IndexHomeNewFragment.viewPager);
        assertNull(IndexHomeNewFragment.getFloatButtonBase());
    }

    @Test
    public void signInAndMessageTapsAskForLoginWhenLoggedOut() throws Exception {
        IndexActivity activity = startIndex();
        // Sign-in and message taps while logged out each start the login screen, and the
        // not-signed-in layout stays shown.
        activity.findViewById(R.id.relative_index_home_sign_base).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.linear_index_home_msg_base).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.linear_index_home_not_sign_base).isShown());
    }

    @Test
    public void serverFailureShowsTheErrorLayoutAndReloadRecovers() throws Exception {
        // Stopped before startup so the first load fails; a new server is started before the
        // reload tap so the retry succeeds.
        server.stop();
        final IndexActivity activity = startIndex();
        final View error = activity.findViewById(R.id.linear_net_error_reload);
        waitFor(() -> error.isShown());
        server = AppServer.start();
        error.findViewById(R.id.btn_net_error_reload).performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("数据线三合一"));
        assertFalse(error.isShown());
    }
}
