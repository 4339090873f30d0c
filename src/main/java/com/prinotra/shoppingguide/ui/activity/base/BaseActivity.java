/*
 * Base class for screens. onCreate stores the intent, sets the layout and binds ButterKnife, then
 * calls initPageTag, initPresenter, initView and loadData in that order. Subclasses can therefore
 * rely on their views during loading, and they can register this activity as a click listener.
 */
package com.prinotra.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected Intent mIntent;
    protected String mPageTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIntent = getIntent();
        setContentView(getLayoutId());
        // Bound after setContentView, since the views must exist first.
        ButterKnife.bind(this);
        initPageTag();
        initPresenter();
        initView(savedInstanceState);
        loadData();
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    protected void initPageTag() {
    }

    public void initPresenter() {
    }

    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
    }
}
