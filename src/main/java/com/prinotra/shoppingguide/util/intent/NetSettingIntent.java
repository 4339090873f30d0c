/*
 * Opens the system wireless and network settings screen by starting the platform settings action
 * from the given context.
 */
package com.prinotra.shoppingguide.util.intent;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class NetSettingIntent {

    /**
     * 打开网络设置
     */
    public static void openNetSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
