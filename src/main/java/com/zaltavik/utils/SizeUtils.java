package com.zaltavik.utils;

/**
 * Size conversions; same results as ConvertUtils.
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
