/*
 * Shows one tab of the order list as a pull-to-refresh recycler view with loading and
 * network-error layouts, filled by a RemoteOrderPresenter that receives this fragment as its
 * OrderListView. newInstance stores the tab bean, index and origin as arguments, which inflateView
 * and readArguments read back. initView configures the list and marks the fragment prepared.
 * lazyLoad starts the first load once the page is both visible and prepared, and a swipe triggers
 * onRefresh. The getters give the presenter the bound views.
 */
package com.prinotra.shoppingguide.page.point;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.point.bean.OrderTabBean;
import com.prinotra.shoppingguide.page.point.presenter.OrderPresenter;
import com.prinotra.shoppingguide.page.point.presenter.RemoteOrderPresenter;
import com.prinotra.shoppingguide.ui.fragment.base.BaseFragment;
import com.prinotra.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.prinotra.shoppingguide.util.intent.NetSettingIntent;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.recycler.SpaceItemDecoration;

public class MyOrderListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, OrderListView {

    private OrderTabBean tabBean = new OrderTabBean();
    private String tabName;
    private String pageFrom;

    private LinearLayoutManager layoutManager;
    private int pageCount = 0;
    private int pageIndex;
    private OrderPresenter presenter;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Static, so every instance of this class shares one value. It is set to 1 after onResume and back
     * to 0 after onPause.
     */
    public static int resumed = 0;

    /**
     * The arguments live in a Bundle, so they are restored when the system recreates the fragment.
     * The three keys must match those read back, and headBean must not be null, because both
     * readers call getTabName on it.
     */
    public static MyOrderListFragment newInstance(OrderTabBean headBean, int pageIndex, String pageFrom) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", headBean);
        args.putSerializable("page_index", pageIndex);
        args.putString("page_from", pageFrom);

        MyOrderListFragment fragment = new MyOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
    protected void readArguments() {
        super.readArguments();
        // tabName stays null until the arguments have been read, so this guard keeps later calls
        // from overwriting the fields. A bean whose tab name is null is read again on every call.
        if (tabName == null) {
            tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = tabBean.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    protected void onLazyInit() {
        super.onLazyInit();
        if (hasLoadedOnce) {
        }
    }

    @Override
    protected void lazyLoad() {
        AppLog.print("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // isPrepared becomes true only in initView, so a call made while the page is hidden or
        // before the list is configured loads nothing.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        // A null adapter means no data has been shown yet, so a list that already has an adapter
        // is not reloaded on later visibility changes. presenter must already be set by
        // initPresenter.
        if (recyclerOrderList != null && recyclerOrderList.getAdapter() == null
                && getActivity() != null) {   // 没有加载过数据
            presenter.prepare();
            // The first load passes 70004, while onRefresh passes PageCallback.LOAD_REFRESH.
            presenter.load(70004);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new RemoteOrderPresenter(this);
    }

    public void initNetErrorButton() {
        // Only the settings text gets a click listener here; btnErrorReload is handed to the
        // presenter through getReloadButton instead.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetSettingIntent.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the fragment system adds the view to the container. Unlike
        // readArguments, this reads the arguments unconditionally.
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initView() {
        recyclerOrderList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);

        // 设置间距
        recyclerOrderList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(), 10026,
                        0));
        // isPrepared is set before this call because lazyLoad returns early while it is false. If
        // the page is already visible, the first load starts here.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);
        initNetErrorButton();
    }

    @Override
    public void onRefresh() {
        presenter.load(PageCallback.LOAD_REFRESH);
    }

    @Override
    public OrderTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every @Bind field, so the view getters below return null until the next
        // onCreateView binds a new layout.
        ButterKnife.unbind(this);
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
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because resumed is shared by all instances, if one instance resumes and another then
        // pauses, resumed reads 0 while the first is still resumed.
        resumed = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = 0;
    }

}
