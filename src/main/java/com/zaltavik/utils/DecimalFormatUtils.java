/*
 * Formats distances given in metres, and money amounts given as double, float or string, as
 * display strings.
 */
package com.zaltavik.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DecimalFormatUtils {
    public static String formatDistance(int distance){
        DecimalFormat fnum =  new DecimalFormat("###0.0");
        String distanceString = "";
        // Only values from 0 to 500000 m are formatted; negative values and anything over 500 km
        // both show ">500km".
        if (distance >= 0 && distance <= 500000) {
            if (distance < 1000) {
                distanceString = distance + "m";
            } else {
                // e.g. 1234 m becomes 1.234 and formats as "1.2 km"; the pattern always keeps one
                // decimal, so 2000 gives "2.0 km", while values under 1000 show as "999m" with no
                // space.
                float df = distance/1000f;
                distanceString = fnum.format(Double.parseDouble(df+"")) + " km";
            }
    
        } else {
            distanceString = ">500km";
        }
        return distanceString;
    }

    public static String formatMoney(double money) {
        String value = "";

        // Up to two decimals, trailing zeros dropped, no grouping: 12.50 gives "12.5", 3.0 gives
        // "3", 1234567.891 gives "1234567.89".
        DecimalFormat format = new DecimalFormat("#####0.##");
        value = format.format(money);

        return value;
    }

    public static String formatMoney(float money) {
        String value = "";

        // String.valueOf keeps the float's short decimal form; e.g. 0.1f becomes 0.1, not the
        // 0.10000000149011612 that plain widening would give.
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(money));
        value = formatMoney(bigDecimal.doubleValue());

        return value;
    }

    public static String formatMoney(String money) {
        String value = "";

        // Null or empty text gives "0"; non-numeric text makes new BigDecimal throw
        // NumberFormatException.
        if (TextUtils.isEmpty(money))
            return "0";

        BigDecimal bigDecimal = new BigDecimal(money);
        value = formatMoney(bigDecimal.doubleValue());

        return value;
    }

}
