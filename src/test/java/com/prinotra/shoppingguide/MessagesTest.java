/*
 * Checks the message list for a user who has messages and for one who has none. The first two
 * tests log in and open MessageActivity against the test server. The third gives
 * MessageRecListAdapter hand-built items with no server, and checks the time text for today,
 * earlier this year and last year. The home page's unread dot is checked before the list opens and
 * again after it, because the server's /messages answer marks every message of the user as read.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.page.personal.msg.MessageActivity;
import com.prinotra.shoppingguide.page.personal.msg.adapter.MessageRecListAdapter;
import com.prinotra.shoppingguide.page.personal.msg.bean.MessageItemBean;
import com.prinotra.shoppingguide.page.personal.msg.model.MessageListItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MessagesTest extends AppTestBase {

    @Test
    public void listsTheMessagesWithTheFooterAndATapOpensTheLink() throws Exception {
        login("demo", "123456");
        final IndexActivity unread = startIndex();
        // The dot must show before MessageActivity opens. AppServer's /messages/unread counts
        // unread messages, and only the /messages call changes their read flag.
        waitFor(() -> unread.findViewById(R.id.v_index_home_msg_point).isShown());
        final MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("没有更多啦！"));
        // Each message gives three texts, and the footer text closes the list.
        assertEquals("签到提醒|20-01-02|系统消息|9.9包邮上新|21-01-01|活动消息|没有更多啦！|",
                texts(activity.findViewById(R.id.recycler_message)));

        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler_message);
        recycler.getChildAt(0).performClick();
        // A tap on the first row must start nothing. The second row must start a VIEW intent with
        // the URL that AppServer.link builds from jumpPath on port 8765.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        recycler.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8765/goods?tag=nine_free", opened.getDataString());
        // The home page is switched to another tab and back. The dot is then expected to be gone,
        // because the list call has already marked every message read.
        showTab(unread, 1);
        showTab(unread, 0);
        waitFor(() -> unread.findViewById(R.id.v_index_home_msg_point).getVisibility() == View.GONE);
    }

    @Test
    public void noMessagesShowsThePlaceholderRow() throws Exception {
        login("lily", "654321");
        final MessageActivity activity = Robolectric.setupActivity(MessageActivity.class);
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("暂无消息"));
        // With no messages, the list must hold a single placeholder whose texts are the notice and
        // one space.
        assertEquals("暂无消息| |", texts(activity.findViewById(R.id.recycler_message)));
    }

    @Test
    public void timeIsHoursTodayMonthAndDayThisYearAndTheYearBefore() throws Exception {
        // Today is set to 00:01, so its expected text is "00:01". The this-year time moves to day
        // 1 of the year, or to day 2 when today is itself day 1, so it never falls on today. Last
        // year's time is pinned to 5 March.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 1);
        Calendar thisYear = (Calendar) today.clone();
        thisYear.set(Calendar.DAY_OF_YEAR, today.get(Calendar.DAY_OF_YEAR) == 1 ? 2 : 1);
        Calendar lastYear = (Calendar) today.clone();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.MARCH);
        lastYear.set(Calendar.DAY_OF_MONTH, 5);

        List<MessageListItem> items = new ArrayList<MessageListItem>();
        List<MessageItemBean> messages = new ArrayList<MessageItemBean>();
        for (Calendar time : new Calendar[]{today, thisYear, lastYear}) {
            MessageItemBean message = new MessageItemBean();
            message.setTitle("t");
            message.setTypeDescribe("d");
            message.setCreateTimeStamp(time.getTimeInMillis());
            MessageListItem item = new MessageListItem();
            item.setViewType(1);
            item.setItem(message);
            items.add(item);
            messages.add(message);
        }
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(new MessageRecListAdapter(activity, items, messages));
        activity.setContentView(recycler);
        // The adapter gets three items but is expected to lay out four children, so the wait holds
        // until that extra child exists before any text is read.
        waitFor(() -> recycler.getChildCount() == 4);
        // The year is taken as year % 100 and padded to two digits; a year ending in 5 gives the
        // prefix "05", followed by "-03-05".
        String lastYearText = String.format("%02d-03-05", lastYear.get(Calendar.YEAR) % 100);
        // Example: when today is day 1, thisYear is day 2 and the text is "01-02"; on any other
        // day it is day 1 and the text is "01-01".
        String dayText = thisYear.get(Calendar.DAY_OF_YEAR) == 1 ? "01-01" : "01-02";
        // startsWith is used because more texts follow the three message rows. The full text is
        // passed as the failure message so a mismatch shows it.
        assertTrue(texts(recycler), texts(recycler).startsWith(
                "t|00:01|d|t|" + dayText + "|d|t|" + lastYearText + "|d|"));
    }
}
