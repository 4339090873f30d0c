/*
 * Drives the favorites page through CollectView and a GoodsListAdapter. init binds the list and
 * the manage, check box and delete controls, then starts outside manage mode. loadData checks
 * login and requests the favorites list, while delete sends the checked ids and treats the reply
 * as the new list. Both requests go through request, whose PageCallback refills the adapter,
 * counts invalid goods and resets both select-all boxes.
 */
package com.prinotra.shoppingguide.page.favorite.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.prinotra.shoppingguide.adapter.GoodsListAdapter;
import com.prinotra.shoppingguide.model.GoodsBean;
import com.prinotra.shoppingguide.network.ApiClient;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.favorite.CollectView;
import com.prinotra.shoppingguide.util.common.LoginUtil;

import java.util.List;

/**
 * 我的收藏：全部与失效数量；管理模式下可全选、选失效、删除
 */
public class CollectPresenterImpl implements CollectPresenter {
    private CollectView view;
    private GoodsListAdapter adapter = new GoodsListAdapter();
    /**
     * Mirrors the adapter's manage flag so the toggle knows which way to flip.
     */
    private boolean manage;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerView().setAdapter(adapter);
        view.getManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setManage(!manage);
            }
        });
        view.getAllCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check(isChecked, false);
            }
        });
        view.getInvalidCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check(isChecked, true);
            }
        });
        view.getDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        // Called here so the delete bar, check box rows and adapter all start hidden with the text
        // "管理".
        setManage(false);
    }

    private void setManage(boolean manage) {
        this.manage = manage;
        int visibility = manage ? View.VISIBLE : View.GONE;
        view.getDeleteLayout().setVisibility(visibility);
        view.getAllCheckBoxLayout().setVisibility(visibility);
        view.getInvalidCheckBoxLayout().setVisibility(visibility);
        view.getManageText().setText(manage ? "完成" : "管理");
        adapter.setManage(manage);
    }

    private void check(boolean isChecked, boolean invalidOnly) {
        // Checking either box replaces the whole selection through checkAll, so checking the
        // invalid box after the all box leaves only invalid ids checked.
        if (isChecked) {
            adapter.checkAll(invalidOnly);
        } else {
            // Unchecking either box clears every check, not only those that box added; the adapter
            // is redrawn by hand because the set was changed directly.
            adapter.getCheckedIds().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void delete() {
        // With nothing checked, no request is sent.
        if (adapter.getCheckedIds().isEmpty()) {
            return;
        }
        // Ids are joined in set iteration order: {"a","b"} becomes "a,b" and is sent encoded as
        // "a%2Cb".
        String ids = TextUtils.join(",", adapter.getCheckedIds());
        request("favorites/delete?ids=" + ApiClient.encode(ids), 70002);
    }

    @Override
    public void loadData(int loadType) {
        if (!LoginUtil.isLoggedIn(view.getHostActivity())) {
            view.getNotLoginLayout().setVisibility(View.VISIBLE);
            // Stops any refresh spinner the user started, since no request will end it.
            view.getSwipeToLoadLayout().setRefreshing(false);
            return;
        }
        view.getNotLoginLayout().setVisibility(View.GONE);
        request("favorites", loadType);
    }

    private void request(String path, int loadType) {
        ApiClient.get(view.getHostActivity(), path, GoodsBean.LIST, new PageCallback<List<GoodsBean>>(loadType,
                view.getLoadingLayout(), view.getErrorReloadLayout(), view.getSwipeToLoadLayout()) {
            @Override
            protected void show(List<GoodsBean> goods) {
                // Counts invalid goods: five goods with two invalid give the texts "5" and "2".
                int invalid = 0;
                for (GoodsBean item : goods) {
                    invalid += item.isInvalid() ? 1 : 0;
                }
                adapter.setGoods(goods);
                // These run after setGoods has already cleared the checks; if a box was checked,
                // unchecking it fires check(false, …), which clears the set again.
                view.getAllCheckBox().setChecked(false);
                view.getInvalidCheckBox().setChecked(false);
                view.getAllNumText().setText(String.valueOf(goods.size()));
                view.getInvalidNumText().setText(String.valueOf(invalid));
            }

            @Override
            protected void reload() {
                // Retrying uses 70002, which is not a refresh, so the loading layout shows.
                loadData(70002);
            }
        });
    }
}
