/*
 * Converts dp and sp to pixels with the system display metrics, rounding to the nearest pixel.
 */
package com.zaltavik.utils;

import android.content.res.Resources;

/**
 * Unit conversions on the device's display metrics.
 */
public class ConvertUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(int dpValue) {
        return dp2px((float) dpValue);
    }

    public static int sp2px(float spValue) {
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int sp2px(int spValue) {
        return sp2px((float) spValue);
    }
}
