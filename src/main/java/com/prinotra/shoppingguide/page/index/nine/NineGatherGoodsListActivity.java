/*
 * Shows a titled goods list with pull-to-refresh, floating buttons, a loading view and a
 * network-error view. NineGatherGoodsListPresenterImpl drives all of these through the getters.
 * initView reads the title from the intent, wires refresh, the back button and the error link,
 * then adapts the title bar to the status bar. loadData prepares the presenter and requests the
 * list only while the recycler has no adapter, and onRefresh reloads with
 * PageCallback.LOAD_REFRESH. The page tag is built from the "intent_tag" extra.
 */
package com.prinotra.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.network.PageCallback;
import com.prinotra.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenter;
import com.prinotra.shoppingguide.page.index.nine.presenter.NineGatherGoodsListPresenterImpl;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;
import com.prinotra.shoppingguide.util.intent.NetSettingIntent;
import com.prinotra.shoppingguide.util.statusbar.TitleBarUtil;

/**
 * 页面：9块9聚合商品列表
 */

public class NineGatherGoodsListActivity extends BaseActivity
        implements OnRefreshListener, NineGatherGoodsListView {
    // 聚合商品列表标题
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    // 聚合商品列表返回
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    // 刷新加载容器
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    /**
     * A refresh gesture on this container calls onRefresh, because initView registers the activity
     * as its listener.
     */
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 悬浮按钮
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    // 悬浮按钮数字
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    // 错误布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    // 重新加载按钮
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 加载中视图
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    // 标题栏容器
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    // title
    private String title = "Title";
    /**
     * Presenter
     */
    private NineGatherGoodsListPresenter presenter;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initPageTag() {
        // Prefixes the tag extra with an underscore. If the extra is absent, string concatenation
        // gives "_null".
        mPageTag = "_" + mIntent.getStringExtra("intent_tag");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 标题
        title = mIntent.getStringExtra("intent_title");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The back row uses the activity's own onClick, which finishes the activity.
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        // 网络错误时点击跳转到网络设置
        setupNetErrorClick();
        TitleBarUtil.adaptStatusBar(this, ll_title_bar, true);
    }

    @Override
    public void initPresenter() {
        presenter = new NineGatherGoodsListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getGoodsListRecycler() {
        return recyclerGoodsList;
    }

    @Override
    public void onRefresh() {
        // A refresh asks for the list with the LOAD_REFRESH mode, unlike the first load in
        // loadData, which passes 70002.
        presenter.loadGoodsList(PageCallback.LOAD_REFRESH);
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    /**
     * 点击后跳转到网络设置
     */
    public void setupNetErrorClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the outer activity reference, because this inside the anonymous listener
                // would be the listener itself.
                NetSettingIntent.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public TextView getLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public void onClick(View v) {
        // Only the back row's id is handled; clicks from any other view do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        // The adapter check stops repeated loadData calls from reloading a list that is already
        // showing. prepare runs before the first loadGoodsList call.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.prepare();
            presenter.loadGoodsList(70002);
        }
    }
}
