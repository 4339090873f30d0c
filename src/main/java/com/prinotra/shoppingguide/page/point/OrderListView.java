/*
 * View contract shared by the order list presenters: the host activity, the list and its layout
 * manager, the tab data, and the loading, error and pull-to-refresh widgets that
 * LocalOrderPresenter hides and RemoteOrderPresenter hands to PageCallback.
 */
package com.prinotra.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.prinotra.shoppingguide.page.point.bean.OrderTabBean;
import com.prinotra.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface OrderListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    OrderTabBean getTabBean();

    String getTabName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();
}
