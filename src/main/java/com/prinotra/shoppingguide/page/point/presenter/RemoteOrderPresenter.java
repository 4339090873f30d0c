/*
 * Server-backed order list. load fetches the orders, with the view's loading, error and swipe
 * widgets passed to PageCallback. On success it saves them to the inherited OrderStore, then shows
 * them through the inherited adapter. prepare is inherited and creates the store, so it must run
 * before any load.
 */
package com.prinotra.shoppingguide.page.point.presenter;

import com.google.gson.reflect.TypeToken;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.point.OrderListView;
import com.prinotra.shoppingguide.page.point.bean.OrderBean;

import java.util.List;

/**
 * 服务器上的订单；加载后保存到本机
 */
public class RemoteOrderPresenter extends LocalOrderPresenter {

    public RemoteOrderPresenter(OrderListView view) {
        super(view);
    }

    @Override
    public void load(int loadType) {
        ApiClient.get(view.getHostActivity(), "orders", new TypeToken<List<OrderBean>>() {
        }.getType(), new PageCallback<List<OrderBean>>(loadType, view.getLoadingLayout(), view.getErrorLayout(),
                view.getSwipeLayout()) {
            @Override
            protected void show(List<OrderBean> orders) {
                store.save(orders);
                // Qualified because, inside the callback, an unqualified show would call the
                // callback's own show and recurse.
                RemoteOrderPresenter.this.show(orders);
            }

            @Override
            protected void reload() {
                load(70002);
            }
        });
    }
}
