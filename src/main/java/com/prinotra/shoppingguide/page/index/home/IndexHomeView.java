/*
 * Exposes the home page widgets that IndexHomePresenter drives: the tab pager and tab strip,
 * category grid, error layout, search hint text, strategy entry, sign-in layouts, message dot and
 * float ad. getHostActivity serves as Context, and getFragment supplies the child fragment manager
 * for the tab pages.
 */
package com.prinotra.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.prinotra.shoppingguide.ui.widget.HackyViewPager;
import com.prinotra.shoppingguide.ui.widget.MyGridView;
import com.prinotra.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBase();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    TextView getSearchRecommendView();

    RelativeLayout getSignBase();

    Activity getHostActivity();

    Fragment getFragment();

    LinearLayout getNotSignLayout();

    LinearLayout getSignLayout();

    LinearLayout getStrategyBtn();

    LinearLayout getDragFloatContainer();

    LinearLayout getFloatCloseBase();

    ImageView getFloatImage();
}
