/*
 * Screen measurements from the system resources: the status bar height and dp-to-pixel conversion.
 */
package com.prinotra.shoppingguide.util.common;

import android.content.res.Resources;

public class ScreenUtil {

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and the height is then 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(double dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 1.5 is 4.5, plus 0.5
        // gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
