/*
 * Page for a single round. It reads its round bean and index from the arguments, sets up a
 * vertical recycler inside a pull-to-refresh layout, and hands itself to
 * IndexDdqListPresenterImpl, which loads items when the page is visible and prepared and reloads
 * them on pull. The floating buttons and the app bar are not owned here; they come from
 * IndexDdqNewFragment's static fields. A touch listener on the refresh layout works with that
 * container: a downward drag while the app bar is partly collapsed expands the bar and disables
 * refresh, so the first pull reveals the header instead of refreshing. Becoming visible also sends
 * page and event tracking.
 */
package com.prinotra.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.model.RushBuyRoundBean;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenter;
import com.prinotra.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.prinotra.shoppingguide.ui.fragment.base.BaseFragment;
import com.prinotra.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.recycler.SpaceItemDecoration;
import com.prinotra.shoppingguide.util.stats.StatsTracker;
import com.prinotra.shoppingguide.util.stats.report.data.StatsParams;

/**
 * UI 首页 抢购（新）-- 子页面Fragment
 */
public class IndexDdqNewListFragment extends BaseFragment implements
        OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener,
        IndexDdqListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//recycler列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;//下拉刷新
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;//空白页面
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//错误页面
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;//去设置
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;//重新加载
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中


    /**
     * Static, so every instance shares it: 1 after any instance's onResume and 0 after any
     * onPause; it is not a count of resumed pages.
     */
    public static int isResumed = 0;//当前页面是否活动

    private IndexDdqListPresenter presenter;

    /**
     * Raw screen coordinates of the previous touch event, used to compute per-move deltas in the
     * refresh layout's touch listener.
     */
    int lastTouchX = 0;//上次触摸的X坐标
    int lastTouchY = 0;//上次触摸的Y坐标

    /**
     * Starts as an empty bean and is replaced in inflateView by the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    private String roundShow;
    private int pageIndex;

    private LinearLayoutManager layoutManager;


    /**
     * The index is stored with putSerializable as a boxed Integer and read back with getInt, which
     * works because the bundle holds an Integer under that key.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int index) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the returned view through
        // IndexDdqNewListFragment$$ViewBinder; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // The arguments are read again only if roundBean has become null, because inflateView
            // normally fills these fields.
            if (roundBean == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            StatsTracker.trackPage(getContext(), roundShow + "");
            // The event label is the 1-based page index, so pageIndex 0 is reported as "1". A null
            // round_show is sent as the text "null" because of the string concatenation.
            StatsTracker.trackEvent(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        if (isVisibleToUser && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // The position is first reset to 1. On a first visit the list is prepared and loaded
            // with code 70004; otherwise the last visible item position from the layout manager
            // replaces it.
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without an activity nothing is loaded and the adapter stays null, so the next
                // lazyLoad tries again.
                if (activity != null) {
                    presenter.prepareList();
                    presenter.loadData(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }


    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getRoundShowText() {
        return null;
    }

    @Override
    public StatsParams getStatsInfo() {
        return null;
    }


    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Delegates to the container's static field, which is null before the container inflates
        // its view and after onDestroyView.
        return IndexDdqNewFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return IndexDdqNewFragment.getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorButton() {
        return btnErrorReload;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Requires the arguments set by newInstance: page_obj must be present, because
        // getRound_show is called on it immediately.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");//获取场次Bean
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");//获取场次索引
    }

    @Override
    protected void initView() {
        //初始化recyclerView
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);//绑定LayoutManager
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(
                getActivity().getApplicationContext(),
                10018,
                15
        ));
        // isPrepared is set before lazyLoad, so the first load can start here if the page is
        // already visible; the refresh and touch listeners are attached only afterwards.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Raw coordinates measure the drag on screen, so the deltas are not affected by
                // the refresh layout moving its own content during a pull.
                int x = (int) motionEvent.getRawX();
                int y = (int) motionEvent.getRawY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchX = x;
                        lastTouchY = y;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: DOWN at y=300 and then MOVE at y=320 gives offsetY=20, a
                        // downward drag. If scrollOffset is -80, the bar is expanded with
                        // animation and refresh is disabled. Once scrollOffset is back to 0, a
                        // later downward move enables refresh again.
                        int offsetX = x - lastTouchX;
                        int offsetY = y - lastTouchY;
                        lastTouchX = x;
                        lastTouchY = y;
                        //向下滑动时，AppBar未完全展开则先展开AppBar并禁止刷新
                        if (offsetY > 0) {
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        AppLog.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                }
                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads through the presenter using the LOAD_REFRESH mode instead of
        // the initial load code.
        presenter.loadData(PageCallback.LOAD_REFRESH);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = 0;
    }

}
