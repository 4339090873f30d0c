package com.prinotra.shoppingguide.network;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;

/**
 * 页面加载：首次加载(70002/70004)显示加载中，下拉刷新(70001)结束时停止刷新，失败显示错误页与重新加载
 */
public abstract class PageCallback<T> implements ApiClient.Callback<T> {
    public static final int LOAD_REFRESH = 70001;
    private final View loadingLayout;
    private final View errorLayout;
    private final SwipeToLoadLayout swipeLayout;
    /* 页面视图已销毁，不再显示结果 */
    private boolean detached;

    public PageCallback(int loadType, View loadingLayout, View errorLayout, SwipeToLoadLayout swipeLayout) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.swipeLayout = swipeLayout;
        errorLayout.setVisibility(View.GONE);
        if (loadingLayout != null && loadType != LOAD_REFRESH) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        errorLayout.findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
        errorLayout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                detached = true;
            }
        });
    }

    @Override
    public void onSuccess(T data) {
        if (!detached) {
            finish();
            show(data);
        }
    }

    @Override
    public void onFailure(String message) {
        if (!detached) {
            finish();
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    private void finish() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        if (swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }

    protected abstract void show(T data);

    protected abstract void reload();
}
