/*
 * Runs the home screen's top area: search entry, sign-in and message buttons, a tab strip over a
 * paging view, a pull-down category grid and a floating ad. Data loading and navigation are left
 * to an IndexHomePresenter created in initPresenter, which reaches the views through the
 * IndexHomeView getters. inflateView copies many views into static fields, and onCreateView binds
 * the annotated fields. initView then wires the listeners and asks the presenter to load. The
 * static views and presenter let static callers such as onBackKey, refreshData and the static
 * getters work without an instance, but they hold values only between view creation and
 * onDestroyView, which nulls them.
 */
package com.prinotra.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cunoraz.gifview.library.GifView;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.aapush.bean.IntentDataBean;
import com.prinotra.shoppingguide.cache.local.HomeStateCache;
import com.prinotra.shoppingguide.page.index.home.presenter.IndexHomePresenter;
import com.prinotra.shoppingguide.page.personal.login.UserLoginActivity;
import com.prinotra.shoppingguide.page.personal.msg.MessageActivity;
import com.prinotra.shoppingguide.page.point.SignInActivity;
import com.prinotra.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;
import com.prinotra.shoppingguide.ui.widget.MyGridView;
import com.prinotra.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.common.LoginUtil;
import com.prinotra.shoppingguide.util.common.ScreenUtil;
import com.prinotra.shoppingguide.util.intent.NetSettingIntent;
import com.prinotra.shoppingguide.util.stats.StatsTracker;
import com.prinotra.shoppingguide.util.stats.report.data.EventNameConverter;
import com.prinotra.shoppingguide.util.stats.report.data.StatsParams;
import com.prinotra.shoppingguide.util.stats.report.data.StatsReporter;

import java.util.Properties;

public class IndexHomeNewFragment extends BaseChildFragment implements
        View.OnClickListener, IndexHomeView {

    /**
     * Shared through the static getters with code outside this class. They point into the current
     * view hierarchy and are null before inflateView and after onDestroyView.
     */
    public static View normalBackground, normalBackground1, normalBackground2, bannerBackground;
    public static LinearLayout pickFixationBase1, pickFixationBase2, pickFixationBase3, pickFixationBase4;
    /* 悬浮按钮 */
    private static RelativeLayout floatButtonBase;
    private static ImageView categoryPickPic;
    private static LinearLayout categoryPickRemind;
    private static TextView floatNumTotal, floatNumCurrent;
    private static LinearLayout floatNumBase;
    private static LinearLayout floatToTopBase;
    private static LinearLayout categoryPopBase;
    private static MyGridView categoryGrid;
    private static View categoryPopClose;
    private static View snapTopLine, snapBottomLine;
    private static LinearLayout strategyBase;
    public static HackyViewPager viewPager;

    /* 是否已经初始化UI */
    public static boolean viewCreated = false;
    /* 分类导航栏是否拉出 */
    public static boolean categoryPopOpen = false;
    /* 分类导航栏状态，0-未拉起 1-拉起 */
    private static int categoryPopState;
    /**
     * Holds only the most recent show or dismiss animation; setCategoryPopOpen loads a fresh one
     * on each open and each visible close.
     */
    private static Animation categoryAnimation;
    private CustomTabLayout tabLayout;
    /**
     * Static so that static methods can reach it. It is set in initPresenter and nulled in
     * onDestroyView, so refreshData and setCategoryPopOpen's callers must run while a view exists.
     */
    private static IndexHomePresenter presenter;
    private LinearLayout topBase;
    /**
     * Annotated fields are filled by the view binder when ButterKnife.bind runs in onCreateView,
     * and cleared again by ButterKnife.unbind.
     */
    @Bind(R.id.frame_index_home_tab_base)
    FrameLayout frame_index_home_tab_base;
    @Bind(R.id.v_p_holder)
    View v_p_holder;
    @Bind(R.id.linear_index_home_search_base)
    LinearLayout linear_index_home_search_base;
    @Bind(R.id.relative_index_home_sign_base)
    RelativeLayout relative_index_home_sign_base;
    @Bind(R.id.linear_index_home_not_sign_base)
    LinearLayout linear_index_home_not_sign_base;
    @Bind(R.id.img_index_home_not_sign_pic)
    ImageView img_index_home_not_sign_pic;
    @Bind(R.id.tv_index_home_not_sign_remind)
    TextView tv_index_home_not_sign_remind;
    @Bind(R.id.linear_index_home_sign_base)
    LinearLayout linear_index_home_sign_base;
    @Bind(R.id.gf_index_home_sign_pic)
    GifView gf_index_home_sign_pic;
    @Bind(R.id.tv_index_home_pick_fixation)
    TextView tv_index_home_pick_fixation;
    @Bind(R.id.tv_index_home_pick_fixation1)
    TextView tv_index_home_pick_fixation1;
    @Bind(R.id.tv_index_home_pick_fixation2)
    TextView tv_index_home_pick_fixation2;
    @Bind(R.id.linear_index_home_pick_fixation_base)
    LinearLayout linear_index_home_pick_fixation_base;
    @Bind(R.id.linear_index_home_category_pick_open)
    LinearLayout linear_index_home_category_pick_open;
    @Bind(R.id.tv_index_home_search_recommend)
    TextView tv_index_home_search_recommend;
    @Bind(R.id.linear_index_home_msg_base)
    LinearLayout linear_index_home_msg_base;
    @Bind(R.id.v_index_home_msg_point)
    View v_index_home_msg_point;
    @Bind(R.id.index_home_strategy_base)
    LinearLayout index_home_strategy_base;
    @Bind(R.id.linear_index_home_strategy_btn)
    LinearLayout linear_index_home_strategy_btn;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Hidden while the category grid is open and shown again when a visible grid is closed.
     */
    static LinearLayout dragFloatView;
    /**
     * Stays null unless assigned; onVisible and onInvisible both check for null before notifying
     * it.
     */
    private VisibilityListener visibilityListener;

    /**
     * The getters below fulfil IndexHomeView, so the presenter can reach views without knowing
     * this fragment's fields.
     */
    @Override
    public View getPlaceholderView() {
        return v_p_holder;
    }

    @Override
    public View getMsgPointView() {
        return v_index_home_msg_point;
    }

    /**
     * Returns the static field found in inflateView. It uses the same id,
     * index_home_strategy_base, as the bound field index_home_strategy_base, so both refer to one
     * view.
     */
    @Override
    public LinearLayout getStrategyBase() {
        return strategyBase;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public MyGridView getCategoryGrid() {
        return categoryGrid;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getSearchRecommendView() {
        return tv_index_home_search_recommend;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_index_home_sign_base;
    }


    /**
     * Closes the category grid first, then smooth-scrolls the pager. Grid item positions are
     * passed in unchanged, so the grid's order must match the pager's page order.
     */
    private void selectTab(int pos) {
        setCategoryPopOpen(false);
        viewPager.setCurrentItem(pos, true);
    }

    /**
     * Static so the host can forward keys without an instance. For back: if the category grid is
     * on screen it is closed and true is returned (consumed), otherwise false. Any other key code
     * also returns true. isShown requires the view and all its ancestors to be visible.
     * categoryPopBase must be non-null, so this holds only while the view exists.
     */
    public static boolean onBackKey(int keyCode, KeyEvent event) {
        boolean backIsRunning = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 收起分类导航栏 */
            if (categoryPopBase.isShown()) {
                setCategoryPopOpen(false);
            } else {
                backIsRunning = false;
            }
        }

        return backIsRunning;
    }


    /**
     * Runs each time the grid is opened from the closed state, so the presenter reloads the grid
     * and the item listener is set again on every open.
     */
    private void initCategoryGrid() {
        presenter.loadCategoryGrid();

        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                selectTab(pos);
                // Picking a category also hides the floating button base, as opening the grid
                // already does.
                floatButtonBase.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索页
     */
    private void openSearch() {
        setCategoryPopOpen(false);
        presenter.openSearch();
    }

    /**
     * 打开消息页
     */
    private void openMessage() {
        // Login state picks the target: the message page when logged in, otherwise the login page.
        // In both cases the grid is closed first.
        setCategoryPopOpen(false);
        if (LoginUtil.isLoggedIn(getContext())) {
            Intent intent = new Intent(getContext(), MessageActivity.class);
            activity.startActivity(intent);
        } else {
            /* 跳转至登录页 */
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * 打开签到页
     */
    private void openSignIn() {
        setCategoryPopOpen(false);
        /* CmsSign 统计 */
        StatsParams statsParams = new StatsParams();
        statsParams.setEventType("click");
        statsParams.setEventName("CmsAppSign");
        Properties properties = new Properties();
        properties.put("desc", "");
        statsParams.setProperties(properties);
        // Uses getActivity(), so this needs the fragment to be attached; a detached fragment
        // returns null here.
        StatsReporter.report(getActivity().getApplicationContext(), statsParams.getEventType(),
                EventNameConverter.convert(statsParams.getEventName()), statsParams.getProperties());
        if (LoginUtil.isLoggedIn(getContext())) {
            Intent intent = new Intent(getContext(), SignInActivity.class);
            activity.startActivity(intent);
        } else {
            /* 跳转至登录页 */
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            activity.startActivity(intent);
        }
    }


    /**
     * These static getters return whatever the static fields hold, which is null outside the
     * window from inflateView to onDestroyView.
     */
    public static View getBannerBackground() {
        return bannerBackground;
    }

    public static View getNormalBackground() {
        return normalBackground;
    }

    public static View getPickFixationBase1() {
        return pickFixationBase1;
    }


    public static View getPickFixationBase2() {
        return pickFixationBase2;
    }

    public static View getSnapTopLine() {
        return snapTopLine;
    }

    public static View getSnapBottomLine() {
        return snapBottomLine;
    }

    public static View getStrategyBaseView() {
        return strategyBase;
    }

    public static LinearLayout getDragFloatAd() {
        return dragFloatView;
    }

    public static RelativeLayout getFloatButtonBase() {
        return floatButtonBase;
    }

    public static LinearLayout getFloatNumBase() {
        return floatNumBase;
    }

    public static TextView getFloatNumCurrent() {
        return floatNumCurrent;
    }

    public static TextView getFloatNumTotal() {
        return floatNumTotal;
    }


    public static LinearLayout getFloatToTopBase() {
        return floatToTopBase;
    }

    /**
     * 刷新数据
     */
    public static void refreshData() {
        // Static entry point for reloading home data; presenter must be non-null, so it only works
        // while the view exists.
        presenter.loadData();
    }

    /**
     * 创建fragment
     */
    public static IndexHomeNewFragment newInstance(String tag) {
        // The tag goes into the fragment's arguments bundle under key "tag". This is the Android
        // way to keep such a value across the framework re-creating the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeNewFragment fragment = new IndexHomeNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 设置第一根横条的透明度
     */
    private static void setFirstBarAlpha(float alpha) {
        // Only exact values switch visibility: 1.0 shows both views and 0.0 sets them GONE. A
        // value in between, such as 0.5, only changes alpha, so a view that was GONE stays off
        // screen. Any exception is swallowed, which covers the views being null before inflateView
        // or after onDestroyView.
        try {
            if (alpha == 1.0f) {
                normalBackground1.setVisibility(View.VISIBLE);
                pickFixationBase3.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                normalBackground1.setVisibility(View.GONE);
                pickFixationBase3.setVisibility(View.GONE);
            }
            normalBackground1.setAlpha(alpha);
            pickFixationBase3.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 设置第二根横条的透明度
     */
    private static void setSecondBarAlpha(float alpha) {

        // Same rules as setFirstBarAlpha but for the second bar and pickFixationBase4; only 1.0
        // and 0.0 change visibility.
        try {
            if (alpha == 1.0f) {
                normalBackground2.setVisibility(View.VISIBLE);
                pickFixationBase4.setVisibility(View.VISIBLE);
            } else if (alpha == 0.0f) {
                normalBackground2.setVisibility(View.GONE);
                pickFixationBase4.setVisibility(View.GONE);
            }
            normalBackground2.setAlpha(alpha);
            pickFixationBase4.setAlpha(alpha);
        } catch (Exception e) {

        }
    }

    /**
     * 设置category栏位的打开与关闭
     */
    private static void setCategoryPopOpen(boolean isOpen) {
        // categoryPopOpen is set unconditionally. Opening runs every step, including making the
        // second bar fully visible. Closing always resets the icon, but the dismiss animation, the
        // bar and dragFloatView changes and the state reset run only when the grid is on screen.
        // Closing an already closed grid therefore only resets the icon.
        categoryPopOpen = isOpen;
        if (isOpen) {
            setSecondBarAlpha(1);
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_close);
            categoryPopBase.setVisibility(View.VISIBLE);
            categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            categoryGrid.startAnimation(categoryAnimation);
            categoryPickRemind.setVisibility(View.VISIBLE);
            categoryPopState = 1;
            floatButtonBase.setVisibility(View.GONE);
            dragFloatView.setVisibility(View.GONE);
        } else {
            categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
            if (categoryPopBase.isShown()) {
                setSecondBarAlpha(0);
                dragFloatView.setVisibility(View.VISIBLE);
                categoryAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                categoryGrid.startAnimation(categoryAnimation);
                // startAnimation only schedules the animation for the next draw, so a listener
                // attached right after it still receives onAnimationStart.
                categoryAnimation.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                        categoryPickRemind.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        categoryPopClose.setClickable(true);
                        // The grid base becomes GONE only when the dismiss animation ends. Until
                        // then isShown stays true, so a second close during the animation runs the
                        // dismiss again.
                        categoryPopBase.setVisibility(View.GONE);
                    }
                });
                // State drops to 0 at once rather than at animation end, so the open/close toggle
                // treats the grid as closed while it is still animating away.
                categoryPopState = 0;
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields onto the view returned by the base class. Every bound id must
        // exist in that view, or binding fails.
        ButterKnife.bind(this, view);
        AppLog.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatsTracker.trackPage(getContext(), "");
        // Refreshes the sign-in and message indicators each time the page becomes visible.
        // Failures are ignored, including a null presenter, so a visibility change never crashes
        // here.
        try {
            presenter.checkSignState();
            presenter.updateMsgState();
        } catch (Exception e) {
        }
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The listener is told first, then the presenter; an exception from the presenter is
        // ignored.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        try {
            presenter.onPageInvisible();
        } catch (Exception e) {

        }

        if (isPrepared) {
            AppLog.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void onFirstShow() {
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the base class is expected to add rootView to
        // the hierarchy.
        rootView = inflater.inflate(R.layout.fragment_index_home_new, container, false);
        topBase = (LinearLayout) rootView.findViewById(R.id.index_home_new_top_base);
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        // Top padding equal to the status bar height pushes the top bar's content below the status
        // bar.
        topBase.setPadding(0, statusBarHeight, 0, 0);
        bannerBackground = rootView.findViewById(R.id.v_home_all_bac_banner);
        normalBackground = rootView.findViewById(R.id.v_home_all_bac_nor);
        normalBackground1 = rootView.findViewById(R.id.v_home_all_bac_nor1);
        normalBackground2 = rootView.findViewById(R.id.v_home_all_bac_nor2);
        pickFixationBase1 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base1);
        pickFixationBase2 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base2);
        pickFixationBase3 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base3);
        pickFixationBase4 = (LinearLayout) rootView.findViewById(R.id.linear_index_home_pick_fixation_base4);
        // Both bars are hidden right after their four views are found, because the alpha helpers
        // need those fields to be set.
        setFirstBarAlpha(0);
        setSecondBarAlpha(0);// 初始化后设置第一根横条与category横条背景为0
        snapTopLine = rootView.findViewById(R.id.index_home_line_snap_top);
        snapBottomLine = rootView.findViewById(R.id.index_home_line_snap_bottom);
        strategyBase = (LinearLayout) rootView.findViewById(R.id.index_home_strategy_base);
        categoryPopBase = (LinearLayout) rootView.findViewById(R.id.index_home_category_pop_base);
        categoryGrid = (MyGridView) rootView.findViewById(R.id.index_home_grid_pop_category);
        categoryPopClose = rootView.findViewById(R.id.index_home_v_pop_close);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        categoryPickRemind = (LinearLayout) rootView.findViewById(R.id.linear_index_home_category_pick_remind);
        categoryPickPic = (ImageView) rootView.findViewById(R.id.img_index_home_category_pick_pic);
        floatNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopBase = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonBase = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        // Every find above writes a static field, so creating a second instance's view replaces
        // the first instance's references.
        dragFloatView = (LinearLayout) rootView.findViewById(R.id.drag_float_view_index_ad);
    }


    @Override
    protected void initView() {
        frame_index_home_tab_base.addView(LayoutInflater.from(getActivity()).inflate(R.layout
                .layout_index_home_indicator_tab, frame_index_home_tab_base, false));
        tabLayout = (CustomTabLayout) frame_index_home_tab_base.findViewById(R.id.index_home_custom_tab);
        tabLayout.setTabTextSize(14f, 14f);
        // A negative scroll offset of 28 dp converted to pixels sets how far the tab strip's
        // scroll position is shifted.
        int tabLayoutLeft = -ScreenUtil.dip2px(28d);
        tabLayout.setScrollOffset(tabLayoutLeft);

        presenter.loadData();
        presenter.initSearchHint();
        presenter.initStrategy();
        presenter.initFloatAd();

        linear_index_home_search_base.setOnClickListener(this);
        relative_index_home_sign_base.setOnClickListener(this);
        linear_index_home_msg_base.setOnClickListener(this);
        categoryPickPic.setBackgroundResource(R.drawable.icon_index_home_category_btn);
        // Starts the toggle in the closed state, matching the closed-grid icon set above.
        categoryPopState = 0;
        // Tapping either the close view or the pop's own base closes the grid.
        categoryPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopOpen(false);
            }
        });
        categoryPopBase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCategoryPopOpen(false);
            }
        });
        linear_index_home_category_pick_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles on categoryPopState: 0 loads the grid and opens it, 1 closes it and
                // makes the pager unfocusable. Any other value does nothing.
                if (categoryPopState == 0) {
                    initCategoryGrid();
                    setCategoryPopOpen(true);
                } else if (categoryPopState == 1) {
                    setCategoryPopOpen(false);
                    viewPager.setFocusable(false);
                }
            }
        });
        // Only onPageSelected acts. On page 0 the fixed label turns color_white and the first bar
        // is hidden; on any other page the label uses color_white_70 and the bar is shown at full
        // alpha.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white));
                    setFirstBarAlpha(0);
                } else {
                    tv_index_home_pick_fixation.setTextColor(getActivity().getResources().getColor(R.color.color_white_70));
                    setFirstBarAlpha(1);
                }
            }
        });
        linear_index_home_pick_fixation_base.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start before selecting page 0, so the first
                // tab is in view when the pager moves there.
                tabLayout.scrollTo(0, 0);
                selectTab(0);
            }
        });
        gf_index_home_sign_pic.setGifResource(R.drawable.icon_index_home_sign_gif);
        setNetSettingClick();
    }

    @Override
    public void initPresenter() {
        // The presenter is static, so each new instance's call replaces the presenter for every
        // static caller.
        presenter = new IndexHomePresenter(this);
    }

    public void setNetSettingClick() {
        // 设置网络
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NetSettingIntent.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public LinearLayout getNotSignLayout() {
        return linear_index_home_not_sign_base;
    }

    @Override
    public LinearLayout getSignLayout() {
        return linear_index_home_sign_base;
    }

    @Override
    public LinearLayout getStrategyBtn() {
        return linear_index_home_strategy_btn;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_index_home_search_base:
                openSearch();
                break;
            case R.id.linear_index_home_msg_base:
                openMessage();
                break;
            case R.id.relative_index_home_sign_base:
                openSignIn();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the annotated fields first, then records "-1" in HomeStateCache and clears the
        // static view and presenter references.
        ButterKnife.unbind(this);
        HomeStateCache.save("-1");
        viewCreated = false;
        /* 静态字段不再持有已销毁的视图与 presenter */
        normalBackground = normalBackground1 = normalBackground2 = bannerBackground = null;
        pickFixationBase1 = pickFixationBase2 = pickFixationBase3 = pickFixationBase4 = null;
        floatButtonBase = null;
        categoryPickPic = null;
        categoryPickRemind = floatNumBase = floatToTopBase = categoryPopBase = strategyBase = dragFloatView = null;
        floatNumTotal = floatNumCurrent = null;
        categoryGrid = null;
        categoryPopClose = snapTopLine = snapBottomLine = null;
        viewPager = null;
        categoryAnimation = null;
        presenter = null;
        AppLog.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    /**
     * Receives true when the page becomes visible and false when it is hidden.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }

    @Override
    public LinearLayout getDragFloatContainer() {
        return dragFloatView;
    }

    @Override
    public LinearLayout getFloatCloseBase() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatImage() {
        return imageFloatContent;
    }

    /**
     * Acts only when both the INTENT_FROM_TYPE string and the intentBean extra are present. Type 6
     * closes the grid and lets the presenter open the bean's URL. Type 13 jumps to page 0 without
     * animation and passes the intent on to that page's fragment. Every other type is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        AppLog.debug("IndexHomeNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLog.debug("IndexHomeNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            int aimType = intentBean.getType();
            if (aimType == 6) {
                String url = intentBean.getUrl();
                setCategoryPopOpen(false);
                presenter.openUrl(url);
            } else if (aimType == 13) {
                viewPager.setCurrentItem(0, false);
                presenter.getPageFragment(0).onNewIntent(intent);
            }
        }
    }
}
