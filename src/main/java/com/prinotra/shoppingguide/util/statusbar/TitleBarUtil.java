/*
 * Moves a title bar's content below the status bar by giving it top padding equal to the status
 * bar height.
 */
package com.prinotra.shoppingguide.util.statusbar;

import android.app.Activity;
import android.view.View;

import com.prinotra.shoppingguide.util.common.ScreenUtil;

public class TitleBarUtil {

    /**
     * 标题栏让出状态栏的高度
     */
    public static void adaptStatusBar(Activity activity, View titleBar, boolean adapt) {
        if (adapt) {
            // Replaces all four paddings, so left, right and bottom padding become 0.
            titleBar.setPadding(0, ScreenUtil.getStatusBarHeight(), 0, 0);
        }
    }
}
