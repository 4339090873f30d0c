/*
 * Contract a round list page gives its presenter: getters for the recycler and its layout manager,
 * the pull-to-refresh container, the loading, empty and error states, the floating buttons, the
 * coordinator and app bar, the round data and the host activity. IndexDdqNewListFragment passes
 * itself as this view to IndexDdqListPresenterImpl.
 */
package com.prinotra.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prinotra.shoppingguide.model.RushBuyRoundBean;
import com.prinotra.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.prinotra.shoppingguide.util.stats.report.data.StatsParams;

public interface IndexDdqListView {

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    /**
     * In IndexDdqNewListFragment this and getStatsInfo return null, so callers must cope with a
     * null result.
     */
    String getRoundShowText();

    StatsParams getStatsInfo();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    /**
     * An implementation need not own these views; IndexDdqNewListFragment returns the container
     * fragment's static fields, which are null while that container has no view.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorLayout();

    LinearLayout getLoadingLayout();

    Button getErrorButton();

    Activity getHostActivity();

}
