/*
 * One page of goods for a tab. newInstance stores a query string in the arguments, and inflateView
 * reads it back. initView wires the list, pull to refresh and the floating button, then loads at
 * once. load appends the query to the goods path and lets PageCallback handle the loading, error
 * and swipe views, while show passes the result to the adapter. A pull to refresh and onNewIntent
 * both load again.
 */
package com.prinotra.shoppingguide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.adapter.GoodsListAdapter;
import com.prinotra.shoppingguide.model.GoodsBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.prinotra.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.prinotra.shoppingguide.ui.fragment.base.BaseFragment;
import com.prinotra.shoppingguide.util.recycler.FloatButtonHelper;

import java.util.List;

/**
 * 商品列表页：首页与9块9的每个标签一页，下拉刷新
 */
public class GoodsListFragment extends BaseFragment implements OnRefreshListener {
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerGoodsList;
    private GoodsListAdapter adapter = new GoodsListAdapter();
    /* 查询该页商品的参数 */
    private String query;

    public static GoodsListFragment newInstance(String query) {
        Bundle args = new Bundle();
        // Kept in the arguments, so the query comes back when the system recreates the fragment.
        args.putString("query", query);
        GoodsListFragment fragment = new GoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_goods_list, container, false);
        // Read here, before initView and the first load use it.
        query = getArguments().getString("query");
    }

    @Override
    protected void initView() {
        swipeLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        recyclerGoodsList.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // Picks the floating button container by parent: under IndexHomeNewFragment it takes that
        // fragment's base, and any other parent, or none, gets the nine page's container.
        FloatButtonHelper.attach(recyclerGoodsList, getParentFragment() instanceof IndexHomeNewFragment
                ? IndexHomeNewFragment.getFloatButtonBase() : IndexNineNewFragment.getFloatBtnContainer());
        // Loads here rather than through the lazy visibility hooks, so each page requests data as
        // soon as its view exists.
        load(70002);
    }

    private void load(int loadType) {
        // The query is appended as is, so it must already be in key=value form; for example a
        // query of cat=1 gives the path goods?cat=1.
        ApiClient.get(activity, "goods?" + query, GoodsBean.LIST, new PageCallback<List<GoodsBean>>(loadType,
                rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_net_error_reload), swipeLayout) {
            @Override
            protected void show(List<GoodsBean> goods) {
                adapter.setGoods(goods);
            }

            @Override
            protected void reload() {
                load(70002);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull passes LOAD_REFRESH instead of the 70002 used by the other calls here.
        load(PageCallback.LOAD_REFRESH);
    }

    @Override
    public void onNewIntent(Intent intent) {
        load(70002);
    }
}
