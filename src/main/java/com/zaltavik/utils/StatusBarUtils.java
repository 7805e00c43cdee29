package com.zaltavik.utils;

import android.app.Activity;
import android.os.Build;

/**
 * Status bar mode switching with a result the caller can check.
 */
public class StatusBarUtils {

    /**
     * Switches the status bar to dark icons.
     *
     * @return 1 when it was switched, -1 when the system cannot do it (before Android 6.0), so
     * the caller should give the bar a dark background instead
     */
    public static int setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return -1;
        }
        BarUtils.setStatusBarLightMode(activity, true);
        return 1;
    }
}
