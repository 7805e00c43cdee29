/*
 * Parses a colour string into an ARGB int, with or without a leading '#' and ignoring surrounding
 * whitespace; empty or unparseable input gives Color.TRANSPARENT.
 */
package com.zaltavik.utils;

import android.graphics.Color;
import android.text.TextUtils;

public class ColorParser {


    /**
     * 根据传入的字符串返回对应的颜色值 {@link int}
     *
     * @param colorString 颜色的字符串
     * @return {@link int}
     */
    public static int parseColor(String colorString) {
        if (TextUtils.isEmpty(colorString)) {
            return Color.TRANSPARENT;
        }
        try {
            String trim = colorString.trim();
            if (trim.startsWith("#")) {
                return Color.parseColor(trim);
            }
            // e.g. " ff0000 " trims to "ff0000", becomes "#ff0000" and yields opaque red; "xyz"
            // throws and gives TRANSPARENT.
            return Color.parseColor("#" + trim);
        } catch (IllegalArgumentException e) {
            return Color.TRANSPARENT;
        }
    }
}
