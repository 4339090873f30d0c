/*
 * Scrollable row of text tabs built from a ViewPager's adapter titles, one per page, whose styling
 * follows the pager. setViewPager rebuilds the tabs and registers a page listener; taps and page
 * changes both end in updateTabs, which colours and sizes each tab by whether it is the current
 * page and scrolls the row toward it. Text sizes and the scroll offset are read at update time, so
 * setting them before setViewPager applies them from the first update.
 */
package com.prinotra.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;

/**
 * 标签栏：每页一个标签，与 ViewPager 同步
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * The single child of this scroll view; tabs are added in page order, so child index equals
     * page index.
     */
    private LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Sizes in sp, applied by updateTabs: 16 for the selected tab and 14 for the others unless
     * changed.
     */
    private float selectedTextSize = 16f;
    private float normalTextSize = 14f;
    /**
     * Added to the selected tab's left edge when scrolling; a negative value leaves room before
     * the tab.
     */
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabStrip = new LinearLayout(context);
        addView(tabStrip);
    }

    public void setTabTextSize(float selectedSize, float normalSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        // Tabs are built from the adapter's count at this moment; pages added later get no tab
        // until this is called again.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setPadding(24, 12, 24, 12);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Animated page switch; the tab styling changes through the page listener, not
                    // here.
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        // Styles the tabs for the pager's current page at setup, since onPageSelected fires only
        // on later changes.
        updateTabs();
    }

    private void updateTabs() {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            tab.setSelected(i == current);
            tab.setTextColor(getResources().getColor(i == current ? R.color.color_white : R.color.color_white_70));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedTextSize : normalTextSize);
        }
        // getChildAt gives null when the current index has no tab, for example with an empty
        // adapter, and the scroll is then skipped.
        View tab = tabStrip.getChildAt(current);
        if (tab != null) {
            // Example: selected tab at left 300 px with offset -100 scrolls to x 200, putting the
            // tab 100 px from the edge; the scroll view clamps targets past its ends.
            smoothScrollTo(tab.getLeft() + scrollOffset, 0);
        }
    }
}
