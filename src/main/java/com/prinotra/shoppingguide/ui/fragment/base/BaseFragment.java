/*
 * Lifecycle base for lazy fragments. onAttach stores the activity, onCreate calls readArguments,
 * and onCreateView calls initPresenter and then inflateView, which must set rootView before
 * ButterKnife binds it. onViewCreated runs initView and onViewReady. Visibility comes from
 * setUserVisibleHint, which skips the hooks while rootView is null. onVisible runs the one-time
 * hooks on first show, then onTrackPage and lazyLoad on every show.
 */
package com.prinotra.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment：视图创建后初始化，可见时加载
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;
    protected View rootView;
    /* 是否对用户可见 */
    protected boolean isVisibleToUser;
    /* 视图是否已初始化 */
    protected boolean isPrepared;
    protected boolean firstVisible = true;
    protected boolean hasLoadedOnce;
    protected boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        onViewReady();
        // A hint that arrived before the view existed only set the flag, so the pending visible
        // call is made here.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // A pager can set the hint before onCreateView; without this guard the hooks would run
        // with no view.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With rootView cleared, later hint changes skip the hooks until a new view exists;
        // firstVisible is not reset, so the one-time hooks do not repeat when the view is rebuilt.
        rootView = null;
        isPrepared = false;
    }

    protected void onVisible() {
        // Gates onFirstShow and onLazyInit to once per instance; for example, showing the page
        // three times runs them once but runs lazyLoad three times.
        if (firstVisible) {
            firstVisible = false;
            onFirstShow();
            onLazyInit();
            hasLoadedOnce = true;
        }
        onTrackPage();
        lazyLoad();
    }

    protected void onInvisible() {
    }

    protected void readArguments() {
    }

    protected void onFirstShow() {
    }

    protected void onLazyInit() {
    }

    protected void onTrackPage() {
    }

    protected void onViewReady() {
    }

    protected void lazyLoad() {
    }

    public abstract void initPresenter();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView();

    public abstract void onNewIntent(Intent intent);
}
