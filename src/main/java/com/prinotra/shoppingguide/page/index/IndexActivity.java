/*
 * Hosts the four main pages in a ViewPager driven by a row of tab views. The pages are created
 * once in initView and kept alive together. Tapping a tab jumps to the page at the same child
 * index, and each page change marks the matching tab selected. New intents and key presses are
 * forwarded to whichever page is current.
 */
package com.prinotra.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1173644.R;
import com.prinotra.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.prinotra.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.prinotra.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.prinotra.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.prinotra.shoppingguide.ui.activity.base.BaseActivity;
import com.prinotra.shoppingguide.ui.fragment.base.BaseFragment;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;

/**
 * 首页：首页、抢购、9块9、收藏四个标签
 */
public class IndexActivity extends BaseActivity {
    private HackyViewPager viewPager;
    private ViewGroup tabBase;
    private BaseFragment[] fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragments = new BaseFragment[]{IndexHomeNewFragment.newInstance("home"), IndexDdqNewFragment.newInstance("ddq"),
                IndexNineNewFragment.newInstance("nine"), IndexCollectFragment.newInstance("collect")};
        viewPager = (HackyViewPager) findViewById(R.id.index_viewpager);
        // With four pages the limit is three, so every page stays created while off screen.
        viewPager.setOffscreenPageLimit(fragments.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instances made above, so the fragments array and the pager hold the
                // same objects.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        tabBase = (ViewGroup) findViewById(R.id.linear_index_tab_base);
        for (int i = 0; i < tabBase.getChildCount(); i++) {
            // The activity is each tab's click listener; the order of the tab children must match
            // the fragments array, because onClick maps a tab to its child index.
            tabBase.getChildAt(i).setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page change listener does not fire for the initial page, so tab 0 is marked here.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabBase.getChildCount(); i++) {
            tabBase.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onClick(View v) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(tabBase.indexOfChild(v), false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this one.
        setIntent(intent);
        // Only the current page receives the intent.
        fragments[viewPager.getCurrentItem()].onNewIntent(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int page = viewPager.getCurrentItem();
        // Page 0 asks the home fragment and pages 1 and 2 ask their own fragments; page 3 gives
        // false.
        boolean handled = page == 0 ? IndexHomeNewFragment.onBackKey(keyCode, event)
                : page == 1 ? IndexDdqNewFragment.isNotBackKey(keyCode, event)
                : page == 2 && IndexNineNewFragment.isNotBackKey(keyCode, event);
        // A true result consumes the key; otherwise the superclass handles it.
        return handled || super.onKeyDown(keyCode, event);
    }
}
