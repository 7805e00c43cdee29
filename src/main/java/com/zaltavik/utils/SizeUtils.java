package com.zaltavik.utils;

/**
 * Size conversions; same results as ConvertUtils.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
