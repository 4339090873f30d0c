/*
 * Shows the user's favorites inside a child fragment and leaves list loading and editing to a
 * CollectPresenter. inflateView inflates the layout and pads its top bar below the status bar.
 * onCreateView binds the @Bind fields through ButterKnife, and initView wires listeners,
 * initialises the presenter and starts the first load. The presenter reaches the screen only
 * through the CollectView getters this class implements. Data is reloaded when the fragment
 * becomes visible and on pull-to-refresh. The first visible moment also sends a logged-out user to
 * the login screen once per instance. initPresenter must run before initView, since initView
 * dereferences presenter.
 */
package com.prinotra.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.favorite.CollectView;
import com.prinotra.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.prinotra.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.prinotra.shoppingguide.page.personal.login.UserLoginActivity;
import com.prinotra.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.prinotra.shoppingguide.util.stats.StatsTracker;
import com.prinotra.shoppingguide.util.log.AppLog;
import com.prinotra.shoppingguide.util.common.ScreenUtil;
import com.prinotra.shoppingguide.util.common.LoginUtil;

/**
 * 我的收藏
 */
public class IndexCollectFragment extends BaseChildFragment implements
        View.OnClickListener,
        OnRefreshListener,
        CollectView {
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    /**
     * 加载异常显示
     */
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    /**
     * 网络异常时，去网络设置
     */
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    /**
     * 加载loading显示
     */
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * 加载 loading 的文字描述
     */
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    /**
     * 加载异常时的重新加载按钮
     */
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    /**
     * 去登陆
     */
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * tv标题
     */
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    /**
     * 商品列表
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * 商品列表布局
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * 悬浮按钮
     */
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    /**
     * 当前页
     */
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    /**
     * 总页
     */
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    /**
     * 返回顶部
     */
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    /**
     * 页码
     */
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    /**
     * Overwritten with the empty string in initView before it is shown, so this initial value
     * never reaches the screen.
     */
    private String title = "Title";
    /**
     * Set to true after the first check whatever its outcome, so checkLogin opens the login screen
     * at most once per fragment instance.
     */
    private boolean loginChecked=false;
    /**
     * Created afresh in every inflateView call.
     */
    protected d.h.b_2 pageHelper;
    /**
     * Assigned only in initPresenter; every load in this class goes through it.
     */
    private CollectPresenter presenter;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    /**
     * Found with findViewById inside inflateView rather than through ButterKnife, and given top
     * padding there.
     */
    private LinearLayout topBase;


    /**
     * Stores the title in the arguments under "tag". This class's code never reads that argument
     * back, and the title field is set independently.
     */
    public static IndexCollectFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 首次检查登录状态，未登录则跳转登录界面
     */
    private void checkLogin() {
        // Example: the first visible event while logged out starts UserLoginActivity and sets the
        // flag. Later visible events skip the check entirely, even if the user is still logged
        // out.
        if(!loginChecked){
            if (!LoginUtil.isLoggedIn(getContext())) {
                // 跳转到登陆界面
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                // Relies on the fragment being attached; it is only reached from onVisible while
                // isVisibleToUser holds.
                getActivity().startActivity(intent);
                loginChecked=true;
            }else{
                loginChecked=true;
            }
        }
    }
    /**
     * This getter and the others below are the only path by which the presenter reads or updates
     * the screen's views.
     */
    @Override
    public CheckBox getAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getInvalidCheckBoxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the returned root view; ButterKnife.unbind in onDestroyView
        // clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    /*
    View滑动出不可见范围
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            AppLog.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    protected void initView() {
        // Must be set before lazyLoad runs, or its guard returns immediately.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Routes taps on the login button to onClick, the only id it handles.
        btn_to_login.setOnClickListener(this);
        title = "";
        tvGoodsListTitle.setText(title);
        // init runs before the first loadData so the presenter is ready when loading starts.
        presenter.init();
        // Passes a different load code from the PageCallback.LOAD_REFRESH used by onVisible and
        // onRefresh.
        presenter.loadData(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }


    @Override
    protected void lazyLoad() {
        // Runs at most once per instance and only after initView has set isPrepared. It only marks
        // data as loaded, because loading itself goes through the presenter.
        if (isDataLoaded || !isPrepared) {
            return;
        }
        try {
            isDataLoaded = true;
        } catch (Exception ex) {
            AppLog.error("IndexFragments-error-->" + ex.toString());
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_index_collect, container, false);
        pageHelper = new d.h.b_2();
        topBase = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        // Pushes the top bar's content down by the status bar height so it doesn't sit under the
        // status bar.
        int statusBarHeight = ScreenUtil.getStatusBarHeight();
        topBase.setPadding(0, statusBarHeight, 0, 0);

    }

    /*
   View滑动到可见范围
   */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Reloads every time the fragment becomes visible, so changes made elsewhere appear
            // when the user returns.
            presenter.loadData(PageCallback.LOAD_REFRESH);
            AppLog.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Records a page view with an empty page name.
            StatsTracker.trackPage(getContext(), "");
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_to_login is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.btn_to_login:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh uses the same refresh code as becoming visible.
        presenter.loadData(PageCallback.LOAD_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the base class has finished tearing down the view.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null when the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        AppLog.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCheckBoxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getManageLayout() {
        return linear_collect_manage;
    }


}
