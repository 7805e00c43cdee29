package com.zaltavik.utils;

import android.app.Activity;

/**
 * Package-internal access for utils that need the foreground activity.
 */
class UtilsBridge {

    static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
