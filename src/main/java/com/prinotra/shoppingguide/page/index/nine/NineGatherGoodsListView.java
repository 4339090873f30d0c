/*
 * View contract for the tagged goods list: it supplies the host activity, the list and its
 * floating buttons, and the loading, error and pull-to-refresh widgets that
 * NineGatherGoodsListPresenterImpl fills or hands to PageCallback.
 */
package com.prinotra.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NineGatherGoodsListView {

    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getGoodsListRecycler();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    /**
     * prepare writes the loading text into this view before any request.
     */
    TextView getLoadingMessage();
}
