/*
 * Contract the container page gives its presenter: the loading and error layouts with the retry
 * button, the host activity, a child fragment manager, and the tab background, round indicator and
 * view pager used to show the rounds.
 */
package com.prinotra.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinotra.shoppingguide.ui.widget.HackyViewPager;
import com.prinotra.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getErrorLayout();

    Button getErrorButton();

    Activity getHostActivity();

    FragmentManager getChildManager();

    RelativeLayout getTabBarBackground();

    RecyclerIndicatorView getIndicatorView();

    HackyViewPager getViewPager();

    LinearLayout getLoadingLayout();
}
