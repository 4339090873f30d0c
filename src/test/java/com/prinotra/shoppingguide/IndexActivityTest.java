/*
 * Tests the launcher's four bottom tabs: it starts on page 0, and tapping tab i must show that
 * page's layout, move the pager to i and mark the tab selected.
 */
package com.prinotra.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.IndexActivity;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;

import org.junit.Test;

public class IndexActivityTest extends AppTestBase {

    @Test
    public void startsOnHomeAndSwitchesThroughTheFourTabs() throws Exception {
        IndexActivity activity = startIndex();
        HackyViewPager pager = (HackyViewPager) activity.findViewById(R.id.index_viewpager);
        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.linear_index_tab_base);
        assertEquals(0, pager.getCurrentItem());
        // One layout id per bottom tab, in tab order; each must be shown after its tab is tapped.
        int[] layoutIds = {R.id.index_home_new_top_base, R.id.recycler_indicator, R.id.index_nine_top_base,
                R.id.index_collect_top_base};
        for (int i = 0; i < layoutIds.length; i++) {
            assertTrue(showTab(activity, i).findViewById(layoutIds[i]).isShown());
            assertEquals(i, pager.getCurrentItem());
            // The tapped tab must be marked selected.
            assertTrue(tabs.getChildAt(i).isSelected());
        }
    }
}
