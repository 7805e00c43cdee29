package com.zaltavik.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Information about this app.
 */
public class AppUtils {

    /**
     * versionName from the app's package info; "" when it cannot be read.
     */
    public static String getAppVersionName() {
        try {
            PackageInfo pi = Utils.getApp().getPackageManager()
                    .getPackageInfo(Utils.getApp().getPackageName(), 0);
            return pi == null || pi.versionName == null ? "" : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
