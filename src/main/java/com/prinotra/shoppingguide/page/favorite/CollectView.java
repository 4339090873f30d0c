/*
 * Exposes the favorites page widgets that CollectPresenterImpl drives. These are the list with its
 * pull-to-refresh, loading, error and not-logged-in layouts; the manage toggle; the all and
 * invalid check boxes with their count texts; and the delete bar. It also gives the hosting
 * Activity, which serves as Context for requests and login checks.
 */
package com.prinotra.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface CollectView {

    CheckBox getAllCheckBox();

    TextView getManageText();

    TextView getAllRemindText();

    LinearLayout getInvalidCheckBoxLayout();

    TextView getAllBracket1Text();

    TextView getAllNumText();

    TextView getAllBracket2Text();

    LinearLayout getDeleteLayout();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    TextView getLoadingMessageText();

    LinearLayout getNotLoginLayout();

    Activity getHostActivity();

    LinearLayout getInvalidBaseLayout();

    CheckBox getInvalidCheckBox();

    TextView getInvalidRemindText();

    TextView getInvalidBracket1Text();

    TextView getInvalidNumText();

    TextView getInvalidBracket2Text();

    LinearLayout getAllBaseLayout();

    LinearLayout getAllCheckBoxLayout();

    LinearLayout getManageLayout();
}
