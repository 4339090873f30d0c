/*
 * Drives a floating button panel from a RecyclerView's scroll events. The panel appears once the
 * first item has scrolled out, shows a position counter while the list moves and swaps to a
 * back-to-top control when scrolling stops. The list must use a LinearLayoutManager, because
 * onScrolled casts to it, and floatBase must contain the counter, total and to-top child views.
 * Listeners are only added, so each attach call on the same list adds another.
 */
package com.prinotra.shoppingguide.util.recycler;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1173644.R;

/**
 * 列表悬浮按钮：首行滑出后显示，滑动时显示条数(最后可见+1/总数)，停下显示回到顶部
 */
public class FloatButtonHelper {

    public static void attach(final RecyclerView recycler, final View floatBase) {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle shows the to-top control and hides the counter; every other state does the
                // reverse, so exactly one of them is visible.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatBase.findViewById(R.id.linear_float_btn_num).setVisibility(idle ? View.GONE : View.VISIBLE);
                floatBase.findViewById(R.id.linear_float_btn_to_top).setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Hidden while item 0 is the first visible item; an empty list gives -1, which
                // also hides it.
                floatBase.setVisibility(layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                // The counter is one-based: last visible index 9 shows 10.
                setCurrent(floatBase, layoutManager.findLastVisibleItemPosition() + 1);
                ((TextView) floatBase.findViewById(R.id.tv_float_btn_num_total))
                        .setText(String.valueOf(recyclerView.getAdapter().getItemCount()));
                // 共用悬浮按钮的列表中，最后滑动的列表回到顶部
                floatBase.findViewById(R.id.linear_float_btn_to_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Jumps without animation and hides the panel at once instead of waiting
                        // for a scroll callback.
                        recycler.scrollToPosition(0);
                        floatBase.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Writes the number into the counter view; callers can use it to set the count outside
     * scrolling.
     */
    public static void setCurrent(View floatBase, int current) {
        ((TextView) floatBase.findViewById(R.id.tv_float_btn_num_current)).setText(String.valueOf(current));
    }
}
