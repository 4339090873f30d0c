/*
 * Fills one rush-buy round's list. prepareList attaches the goods adapter and the float button
 * helper, and loadData requests the round's goods and swaps them into the adapter.
 * updateCurrentPosition passes the scroll position on to the float button.
 */
package com.prinotra.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.prinotra.shoppingguide.adapter.GoodsListAdapter;
import com.prinotra.shoppingguide.model.GoodsBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.ddq.IndexDdqListView;
import com.prinotra.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

/**
 * 抢购场次的商品列表；没有商品时显示空白页
 */
public class IndexDdqListPresenterImpl implements IndexDdqListPresenter {
    private IndexDdqListView view;
    private GoodsListAdapter adapter = new GoodsListAdapter();

    public IndexDdqListPresenterImpl(IndexDdqListView view) {
        this.view = view;
    }

    @Override
    public void prepareList() {
        view.getRecyclerView().setAdapter(adapter);
        FloatButtonHelper.attach(view.getRecyclerView(), view.getFloatBtnLayout());
    }

    @Override
    public void loadData(int loadType) {
        // round_show is sent URL-encoded, e.g. "10:00" becomes "10%3A00".
        String round = ApiClient.encode(view.getRoundBean().getRound_show());
        ApiClient.get(view.getHostActivity(), "goods?round=" + round, GoodsBean.LIST, new PageCallback<List<GoodsBean>>(
                loadType, view.getLoadingLayout(), view.getErrorLayout(), view.getSwipeLayout()) {
            @Override
            protected void show(List<GoodsBean> goods) {
                adapter.setGoods(goods);
                // The empty layout is hidden again as soon as a later load returns goods.
                view.getEmptyLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void reload() {
                // A retry uses the non-refresh type, so the loading layout shows.
                loadData(70002);
            }
        });
    }

    @Override
    public void updateCurrentPosition(int position) {
        FloatButtonHelper.setCurrent(view.getFloatBtnLayout(), position);
    }
}
