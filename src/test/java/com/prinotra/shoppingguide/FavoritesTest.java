/*
 * Tests the favourites tab, index 3 of the launcher. Logged out, it must ask for login once and
 * offer a login button; logged in as the demo user, it must list the favourites with their counts
 * and delete the invalid ones through manage mode.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.page.personal.login.UserLoginActivity;

import org.junit.Test;

public class FavoritesTest extends AppTestBase {

    @Test
    public void loggedOutAsksForLoginOnceAndShowsTheLoginButton() throws Exception {
        IndexActivity activity = startIndex();
        View page = showTab(activity, 3);
        // Opening the tab while logged out starts the login screen straight away.
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.findViewById(R.id.linear_not_login).isShown());
        showTab(activity, 0);
        showTab(activity, 3);
        // getNextStartedActivity consumes each started intent, so null here means returning to the
        // tab started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The login button still starts the login screen after the automatic prompt has been used
        // up.
        page.findViewById(R.id.btn_to_login).performClick();
        assertEquals(UserLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheFavouritesAndDeletesTheInvalidOnes() throws Exception {
        // The token is stored before the launcher starts, so the tab loads as logged in.
        login("demo", "123456");
        final View page = showTab(startIndex(), 3);
        final TextView all = (TextView) page.findViewById(R.id.tv_collect_all_num);
        final TextView invalid = (TextView) page.findViewById(R.id.tv_collect_invalid_num);
        // Waits for the list to load: 4 favourites in all, 2 of them invalid.
        waitFor(() -> "4".equals(all.getText().toString()));
        assertEquals("2", invalid.getText().toString());
        // The valid goods must come before the invalid one.
        assertTrue(texts(page).contains("无线鼠标|¥9.90|数据线三合一|¥9.90|旧款充电宝（已失效）|"));

        page.findViewById(R.id.linear_collect_manage).performClick();
        assertTrue(page.findViewById(R.id.linear_collect_delete).isShown());
        // Manage mode shows the delete bar; ticking the invalid box and deleting should drop the
        // counts from 4 and 2 to 2 and 0.
        page.findViewById(R.id.checkbox_collect_invalid).performClick();
        page.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> "2".equals(all.getText().toString()));
        assertEquals("0", invalid.getText().toString());
        // The expected texts include the empty entry and the delete label that manage mode still
        // shows.
        assertTrue(texts(page).contains("无线鼠标|¥9.90||数据线三合一|¥9.90|删除|"));
    }
}
