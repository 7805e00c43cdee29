/*
 * Gives the default time zone's current UTC offset, daylight saving included, as minutes text or
 * as milliseconds.
 */
package com.zaltavik.utils;

import java.util.TimeZone;

public class I18NUtils {


    /**
     * 获取当前时区 -- 获取当前时区与 GMT+0 时区偏移值（分钟）
     */
    public static String getCurrentTimeZone() {

        TimeZone tz = TimeZone.getDefault();
        int offsetTime = tz.getOffset(System.currentTimeMillis());

        // Integer division truncates: 19800000 ms becomes "330".
        return String.valueOf(offsetTime/1000/60);
    }

    /**
     * @return -- 得到本地时区的时间偏移值（毫秒）
     */
    public static long getLocalZone(){


        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(System.currentTimeMillis());
    }
}
