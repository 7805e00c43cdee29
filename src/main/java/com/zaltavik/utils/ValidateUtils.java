package com.zaltavik.utils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class ValidateUtils {

    // Mainland China mobile: 11 digits, starting 13x-19x.
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(CharSequence input) {
        return input != null && MOBILE.matcher(input).matches();
    }
}
