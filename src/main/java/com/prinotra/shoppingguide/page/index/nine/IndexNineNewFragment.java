/*
 * Hosts a page with a top navigation list, a tab strip, a view pager, loading and network-error
 * layouts, and floating buttons. All data work goes to IndexNineNewPresenter, which reaches these
 * views through the getters. inflateView builds the root layout and stores the refresh container,
 * coordinator and app bar in static fields. initView, which runs after it, wires the tabs, the
 * refresh listener, the floating-button views and the app-bar listener, then calls lazyLoad.
 * Because the presenter and several views are static, every instance shares them, and
 * onDestroyView sets them to null. Push intents reach onNewIntent and forward their URL to the
 * presenter.
 */
package com.prinotra.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.aapush.bean.IntentDataBean;
import com.prinotra.shoppingguide.page.index.nine.presenter.IndexNineNewPresenter;
import com.prinotra.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;
import com.prinotra.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.common.ScreenUtil;
import com.prinotra.shoppingguide.util.intent.NetSettingIntent;
import com.prinotra.shoppingguide.util.stats.StatsTracker;

/**
 * 页面：9块9-➋
 */

public class IndexNineNewFragment extends BaseChildFragment
        implements OnRefreshListener, IndexNineNewView, View.OnClickListener {
    /**
     * The pager's adapter is what lazyLoad checks: while it is null, the page counts as not yet
     * loaded.
     */
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    // 最顶部标签栏底板
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    // 加载中布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    // 错误布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    /**
     * setupNetErrorClick makes this text open the system network settings.
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    // 重新加载按钮
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * Static and set in inflateView; the app-bar listener in initView turns refreshing on and off
     * through this same field.
     */
    public static SwipeToLoadLayout refreshLayout;
    /**
     * Static and created by initPresenter; lazyLoad, onRefresh and onNewIntent all call it, so it
     * must be non-null when they run, and onDestroyView resets it to null.
     */
    private static IndexNineNewPresenter presenter;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Holds the last offset reported by the app bar. It is 0 when fully expanded and negative as
     * the bar collapses, and it starts at 0.
     */
    public static int verticalOffset = 0;
    // 首页顶部基布局
    private LinearLayout topBaseLayout;
    // 自定义智能TAB
    private CustomTabLayout tabLayout;
    // 悬浮按钮容器相关视图
    private static RelativeLayout floatBtnContainer;
    /**
     * These floating-button views are looked up in initView and read by other code through the
     * static getters. Those getters return null before initView and after onDestroyView.
     */
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    // 悬浮按钮数字显示
    private static TextView floatBtnNumCurrentView;
    private static TextView floatBtnNumTotalView;
    // 主要用于推送
    private String jumpUrl = "";
    /**
     * Set and cleared within the same onNewIntent call, so it never stays true between calls.
     */
    private boolean hasPendingJump = false;

    /**
     * 判断是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns true for every key code except back; the event argument is not read.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnContainer() {
        return floatBtnContainer;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    /**
     * Stores the tag in the arguments under the key "tag"; this class never reads it back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(bundle);
        return indexNineNewFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean extra are
        // present; otherwise the intent is only logged.
        AppLog.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intentFromType = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLog.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intentFromType);
        // Example: an intent carrying INTENT_FROM_TYPE plus a bean whose URL is U sets jumpUrl to
        // U, calls presenter.jumpToPage(U), and resets the flag to false.
        if (intentFromType != null && intentDataBean != null) {
            jumpUrl = intentDataBean.getUrl();
            hasPendingJump = true;
            AppLog.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // 跳转推送指定的页面
            if (hasPendingJump) {
                presenter.jumpToPage(jumpUrl);
                hasPendingJump = false;
            }
        }
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (firstVisible) {
        }
    }

    @Override
    protected void initView() {
        // Inflates with attachToRoot false and then adds the view explicitly, so the tab layout
        // gets indicatorBase's layout params. The tab itself is then found inside indicatorBase.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);
        // Refresh starts disabled; only the app-bar listener below enables it.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setRefreshEnabled(false);
        floatBtnContainer = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrentView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotalView = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        // 仅在AppBarLayout完全展开时允许下拉刷新
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // With offset 0 (bar fully expanded) refresh is enabled. With offset -120 (partly
                // collapsed) it is disabled, so a downward drag scrolls the bar instead of
                // triggering a refresh.
                verticalOffset = offset;
                if (verticalOffset >= 0) refreshLayout.setRefreshEnabled(true);
                else refreshLayout.setRefreshEnabled(false);
            }
        });
        // isPrepared must be true before lazyLoad runs, because lazyLoad requires it. If
        // isVisibleToUser is still false at this point, nothing loads here.
        isPrepared = true;
        lazyLoad();
        setupNetErrorClick();
    }

    @Override
    public void initPresenter() {
        // The presenter field is static, so creating a new fragment instance replaces the
        // presenter that all instances use.
        presenter = new IndexNineNewPresenter(this);
    }

    /**
     * 点击后跳转到网络设置
     */
    public void setupNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntent.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        // Returns the activity field kept by the base fragment.
        return activity;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared, and only while the pager has no
        // adapter. Once an adapter is set, later visibility changes do not trigger a reload.
        if (isVisibleToUser && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) presenter.loadData(70002);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. It also fills the static refreshLayout,
        // coordinatorLayout and appBarLayout fields that initView relies on.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);
        // 首页顶部基布局
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);
        // 动态设置布局PaddingTop为状态栏高度
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Top padding equal to the status bar height keeps the top content below the status bar.
        topBaseLayout.setPadding(0, statusBarHeight, 0, 0);
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Reports the end of the page view to StatsTracker with an empty page name whenever the
        // fragment becomes invisible.
        StatsTracker.onPageEnd(getContext(), "");
    }

    @Override
    public void onRefresh() {
        // Called by refreshLayout only while refreshing is enabled, which means only while the app
        // bar is fully expanded.
        presenter.refresh();
    }

    @Override
    public android.support.v4.app.FragmentManager getFragmentHost() {
        // Returns the child fragment manager, so fragments shown inside this page are managed
        // under this fragment rather than the activity.
        return getChildFragmentManager();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return refreshLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound fields through the generated ViewBinder. The static fields are
        // nulled separately, because they would otherwise keep views and the presenter alive after
        // the view is gone.
        ButterKnife.unbind(this);
        refreshLayout = null;
        presenter = null;
        coordinatorLayout = null;
        appBarLayout = null;
        floatBtnContainer = null;
        floatBtnNumLayout = floatBtnToTopLayout = null;
        floatBtnNumCurrentView = floatBtnNumTotalView = null;
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
