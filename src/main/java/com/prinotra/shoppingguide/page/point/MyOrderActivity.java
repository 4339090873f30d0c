/*
 * Orders screen with two tabs on one pager: position 0 is MyOrderListFragment and position 1
 * MyOrderListLocalFragment. Each fragment gets a new OrderTabBean with its tab name, its position
 * and the page_from extra. tabNames sets both the page count and the titles, and the custom tab
 * strip is bound after the adapter.
 */
package com.prinotra.shoppingguide.page.point;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.point.bean.OrderTabBean;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;
import com.prinotra.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 我的订单：服务器上的订单与本机保存的订单
 */
public class MyOrderActivity extends BaseActivity {
    private final String[] tabNames = {"积分订单", "本机订单"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // BaseActivity.onCreate sets mIntent before initView runs; SignInActivity starts this
        // screen with sign_in as the extra.
        final String pageFrom = mIntent.getStringExtra("page_from");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                OrderTabBean tabBean = new OrderTabBean();
                tabBean.setTabName(tabNames[position]);
                // Any position other than 0 gets the local list, so with two names position 1 is
                // the on-device tab.
                return position == 0 ? MyOrderListFragment.newInstance(tabBean, position, pageFrom)
                        : MyOrderListLocalFragment.newInstance(tabBean, position, pageFrom);
            }

            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabNames[position];
            }
        });
        ((CustomTabLayout) findViewById(R.id.custom_tab_order)).setViewPager(viewPager);
    }
}
