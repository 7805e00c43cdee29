package com.zaltavik.utils;

import java.util.Date;

/**
 * Time arithmetic.
 */
public class TimeUtils {

    /**
     * (date1 - date2) in the given unit (milliseconds per unit, e.g. 86400000 for days),
     * truncated toward zero; negative when date1 is earlier.
     */
    public static long getTimeSpan(Date date1, Date date2, int unit) {
        return (date1.getTime() - date2.getTime()) / unit;
    }
}
