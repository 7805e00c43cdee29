package com.zaltavik.utils;

/**
 * String checks.
 */
public class StringUtils {

    /**
     * True for null or a zero-length sequence. Blank text such as " " is not empty.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
