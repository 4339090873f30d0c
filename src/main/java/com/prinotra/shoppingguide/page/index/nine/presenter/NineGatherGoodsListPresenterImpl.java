/*
 * Shows the goods for one navigation tag. prepare gives the list a vertical layout and the
 * adapter, sets the loading text and attaches the floating button helper to the list.
 * loadGoodsList reads the tag from the host activity's intent, requests the goods for it, and
 * passes the result to the same adapter. The adapter is created with the presenter, so prepare and
 * every later callback share one instance.
 */
package com.prinotra.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.LinearLayoutManager;

import com.prinotra.shoppingguide.adapter.GoodsListAdapter;
import com.prinotra.shoppingguide.model.GoodsBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.nine.NineGatherGoodsListView;
import com.prinotra.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

/**
 * 9块9聚合商品列表：入口标签下的商品
 */
public class NineGatherGoodsListPresenterImpl implements NineGatherGoodsListPresenter {
    private NineGatherGoodsListView view;
    private GoodsListAdapter adapter = new GoodsListAdapter();

    public NineGatherGoodsListPresenterImpl(NineGatherGoodsListView view) {
        this.view = view;
    }

    @Override
    public void prepare() {
        view.getGoodsListRecycler().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getGoodsListRecycler().setAdapter(adapter);
        view.getLoadingMessage().setText("正在加载...");
        FloatButtonHelper.attach(view.getGoodsListRecycler(), view.getFloatBtnLayout());
    }

    @Override
    public void loadGoodsList(int loadType) {
        // The tag is read again on every call, so a reload requests the same tag the activity was
        // opened with.
        String tag = view.getHostActivity().getIntent().getStringExtra("intent_tag");
        ApiClient.get(view.getHostActivity(), "goods?tag=" + ApiClient.encode(tag), GoodsBean.LIST,
                new PageCallback<List<GoodsBean>>(loadType, view.getLoadingLayout(), view.getErrorReloadLayout(),
                        view.getSwipeToLoadLayout()) {
                    @Override
                    protected void show(List<GoodsBean> goods) {
                        adapter.setGoods(goods);
                    }

                    @Override
                    protected void reload() {
                        // Reload repeats the request with 70002 and the tag from the same intent.
                        loadGoodsList(70002);
                    }
                });
    }
}
