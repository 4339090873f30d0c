/*
 * Container page for round-based lists: it inflates a layout holding a coordinator, an app bar, a
 * round indicator, a view pager and floating buttons, and hands itself to IndexDdqPresenterImpl,
 * whose loadRounds runs once the page is both visible and prepared. Several views are published
 * through static fields, so the per-round list fragments can reach the floating buttons and the
 * app bar. The app bar's vertical offset is kept in the static scrollOffset for their touch
 * handling. These statics are set in inflateView and cleared in onDestroyView, so only the most
 * recently inflated instance owns them.
 */
package com.prinotra.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.prinotra.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.prinotra.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;
import com.prinotra.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.stats.StatsTracker;

/**
 * UI 首页 抢购（新）-- 容器Fragment
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {


    /**
     * Filled by IndexDdqNewFragment$$ViewBinder and nulled again by ButterKnife.unbind in
     * onDestroyView.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;//顶部背景
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;//顶部时间轴
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;//viewpager

    //底部“去顶部”和”条数“悬浮按钮
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;

    /**
     * Public so IndexDdqNewListFragment can read it directly; null before inflateView and after
     * onDestroyView.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    private IndexDdqPresenter presenter;
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative as it collapses, for
     * example -120 after the bar has scrolled up 120 px. It is not reset in onDestroyView, so it
     * keeps its last value when the view is recreated.
     */
    public static int scrollOffset = 0;


    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//错误页面
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//去设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载


    /**
     * Returns false only for KEYCODE_BACK and true for every other key; the event argument is
     * never consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }


    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    /**
     * The tag is stored in the arguments bundle under "tag", so it survives fragment re-creation.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {

        }
    }


    @Override
    protected void initView() {
        // Uses the static appBarLayout, so inflateView must already have assigned it; the listener
        // only records the offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                scrollOffset = verticalOffset;
            }
        });
        // isPrepared marks that the views exist; lazyLoad is tried at once but proceeds only if
        // the page is also visible to the user.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                // Rounds are requested only while the pager has no adapter, so once an adapter is
                // set, later visits do not request them again.
                if (viewpager != null && viewpager.getAdapter() == null) {
                    presenter.loadRounds();
                }

            } catch (Exception e) {
                // Any exception from the presenter call is logged here and not rethrown.
                AppLog.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // The static view references below come from this layout, so a second instance that
        // inflates later overwrites the first instance's values.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }



    @Override
    protected void onTrackPage() {
        super.onTrackPage();
        // Page tracking is sent with an empty page name.
        StatsTracker.trackPage(getContext(), "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the annotated fields first, then clears the statics, so list fragments asking
        // for the floating buttons or app bar get null instead of views from a destroyed
        // hierarchy.
        ButterKnife.unbind(this);
        floatBtnLayout = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        currentNumText = totalNumText = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public FragmentManager getChildManager() {
        // The child manager scopes any fragments added through it to this fragment's lifecycle.
        return getChildFragmentManager();
    }


    @Override
    public RelativeLayout getTabBarBackground() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
