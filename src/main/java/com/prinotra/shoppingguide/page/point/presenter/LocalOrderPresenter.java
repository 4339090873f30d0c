/*
 * Lists the orders kept on the device. prepare opens the OrderStore and attaches the adapter. load
 * reads every stored row on the calling thread, hides the loading view, stops any refresh and
 * passes the rows to show. loadType is not used here; RemoteOrderPresenter reuses prepare, show
 * and the store.
 */
package com.prinotra.shoppingguide.page.point.presenter;

import android.view.View;

import com.prinotra.shoppingguide.adapter.OrderListAdapter;
import com.prinotra.shoppingguide.page.point.OrderListView;
import com.prinotra.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 本机保存的订单
 */
public class LocalOrderPresenter implements OrderPresenter {
    protected OrderListView view;
    protected OrderStore store;
    private OrderListAdapter adapter = new OrderListAdapter();

    public LocalOrderPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        store = new OrderStore(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void load(int loadType) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
        show(store.load());
    }

    protected void show(List<OrderBean> orders) {
        adapter.setOrders(orders);
    }
}
