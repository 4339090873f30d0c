/*
 * Adds a static activity field, set on attach and cleared on detach, that hides BaseFragment's
 * instance field; the most recent attach sets it, and any detach clears it.
 */
package com.prinotra.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;

/**
 * 首页各标签的懒加载Fragment；activity 为静态，供静态方法使用
 */
public abstract class BaseChildFragment extends BaseFragment {
    protected static Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
