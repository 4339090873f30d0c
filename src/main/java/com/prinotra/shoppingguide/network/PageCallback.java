/*
 * Ties a page's loading, error and pull-to-refresh views to one request. The constructor resets
 * the views, wires the reload button and stamps itself as the error layout's tag. Both result
 * methods go through finish, which lets only the callback still holding that tag stop the loading
 * views before show runs or the error layout appears. A newer request overwrites the tag and
 * detaching the error layout clears it, so stale or late results are dropped.
 */
package com.prinotra.shoppingguide.network;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;

/**
 * 页面加载：首次加载(70002/70004)显示加载中，下拉刷新(70001)结束时停止刷新，失败显示错误页与重新加载。
 * 只显示页面最新一次请求的结果；页面视图销毁后不再显示
 */
public abstract class PageCallback<T> implements ApiClient.Callback<T>, View.OnAttachStateChangeListener {
    public static final int LOAD_REFRESH = 70001;
    private final View loadingLayout;
    private final View errorLayout;
    private final SwipeToLoadLayout swipeLayout;

    public PageCallback(int loadType, View loadingLayout, View errorLayout, SwipeToLoadLayout swipeLayout) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.swipeLayout = swipeLayout;
        errorLayout.setVisibility(View.GONE);
        // Any load type other than LOAD_REFRESH shows the loading layout; a refresh relies on the
        // swipe layout's own spinner.
        if (loadingLayout != null && loadType != LOAD_REFRESH) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        // Each new callback replaces the button's listener, so reload always belongs to the latest
        // request.
        errorLayout.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        errorLayout.setTag(this);
        errorLayout.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // With the tag cleared, every pending callback fails the check in finish.
        errorLayout.setTag(null);
    }

    @Override
    public void onSuccess(T data) {
        if (finish()) {
            show(data);
        }
    }

    @Override
    public void onFailure(String message) {
        if (finish()) {
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结束加载状态；返回是否仍是页面最新的请求
     */
    private boolean finish() {
        // The listener is removed before the tag check, so a finished callback, stale or not, is
        // no longer held by the view.
        errorLayout.removeOnAttachStateChangeListener(this);
        if (errorLayout.getTag() != this) {
            return false;
        }
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
        return true;
    }

    protected abstract void show(T data);

    protected abstract void reload();
}
