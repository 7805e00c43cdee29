/*
 * Parses, compares and does exact decimal arithmetic on numbers held as strings. The lenient
 * parsers strip comma separators and return a caller-supplied default for empty, "null" or
 * non-digit text. The BigDecimal helpers treat empty input as zero and let malformed text throw
 * NumberFormatException.
 */
package com.zaltavik.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberUtil {

    public static String formatMoneySplit(Object money) {
        // Groups digits with the default locale's separators; in a US locale, 1234567.891 gives
        // "1,234,567.891".
        NumberFormat nf = NumberFormat.getInstance();//千分符
        return nf.format(money);
    }


    public static float parseFloat(String value, float exceptionValue) {
        if (TextUtils.isEmpty(value)) {
            return exceptionValue;
        } else if ("null".equalsIgnoreCase(value)) {
            return exceptionValue;
        } else {
            // Commas and the first dot are removed for this check; the string parsed has its commas
            // removed.
            String price = getPrice(value);
            // Example: "1,234.5" becomes "1234.5", the check sees "12345" and passes; a signed
            // value such as "-1" fails the check and gives exceptionValue.
            if (isNumeric(price.replaceFirst("\\.", ""))) {
                return Float.parseFloat(price);
            } else {
                return exceptionValue;
            }
        }
    }

    public static int parseInt(String v, int defaultValue) {
        if (TextUtils.isEmpty(v)) {
            return defaultValue;
        } else if ("null".equalsIgnoreCase(v)) {
            return defaultValue;
        } else {
            String price = getPrice(v);
            // Only plain digits pass, so "1,000" yields 1000, while "-5" or "2.5" yield
            // defaultValue.
            if (isNumeric(price)) {
                return Integer.parseInt(price);
            } else {
                return defaultValue;
            }
        }
    }

    public static String getPrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        return price.replaceAll(",", "");
    }

    /**
     * String 型数字转换为 Integer
     */
    public static int stringToInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        BigDecimal b = new BigDecimal(value);
        // intValue drops the fraction: "12.9" gives 12.
        return b.intValue();
    }

    /**
     * String 型数字转换为 Float
     */
    public static float stringToFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        BigDecimal b = new BigDecimal(value);
        return b.floatValue();
    }

    /**
     * String 型数字转换为 Double
     */
    public static double stringToDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        BigDecimal b = new BigDecimal(value);
        return b.doubleValue();
    }

    public static String add(String v1, String v2) {
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // toString keeps BigDecimal scale: "1.50" plus "2" gives "3.50".
        return b1.add(b2).toString();
    }

    public static String sub(String v1, String v2) {
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).toString();
    }

    public static String mul(String v1, String v2) {
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Scales add up: "1.5" times "2.00" gives "3.000".
        return b1.multiply(b2).toString();
    }

    /**
     * v1除以v2,结果精确到scale
     *
     * @param scale 精确度, 小于0时抛出异常
     */
    public static String div(String v1, String v2, int scale) throws IllegalAccessException {
        if (scale < 0) throw new IllegalAccessException("精确度不能小于0");
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // DOWN truncates toward zero: "10" divided by "3" at scale 2 gives "3.33", and "-10" gives
        // "-3.33". An empty divisor becomes zero, and BigDecimal throws ArithmeticException when
        // dividing by zero.
        return b1.divide(b2, scale, RoundingMode.DOWN).toString();
    }

    /**
     * 转换为分值
     */
    public static int convertPoints(String money) {
        if (TextUtils.isEmpty(money)) {
            return 0;
        }
        // Fractions of a cent are dropped, not rounded: "12.345" becomes "1234.500" and then 1234.
        return stringToInt(mul(money, "100"));
    }

    /**
     * 数字的比较大小
     *
     * @return bool false 当前值小于v2  true当前值大于或等于v2
     */
    public static boolean compare(String v1, String v2) {
        // Unlike the helpers above, empty or null input is not defaulted and fails in the
        // BigDecimal constructor.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo ignores scale, so "1.0" against "1" counts as equal and gives true.
        int bj = b1.compareTo(b2);
        boolean res;
        if (bj < 0)
            res = false;
        else
            res = true;
        return res;
    }

    /**
     * 数字的比较大小
     *
     * @return bool false 当前值小于等于v2  true当前值大于v2
     */
    public static boolean isBig(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Only strictly greater values give true; equal values such as "2.00" and "2" give false.
        int bj = b1.compareTo(b2);
        boolean res;
        if (bj > 0)
            res = true;
        else
            res = false;
        return res;
    }

    /**
     * 得到所有的数字或者字符
     */
    public static List<String> getNumbers(String content, boolean mNumbers) {
        if (StringUtils.isEmpty(content)) {
            // Empty content yields null, not an empty list.
            return null;
        }
        List<String> digitList = new ArrayList<>();
        Pattern p = Pattern.compile(mNumbers ? "(\\d+)" : "(\\D+)");
        Matcher m = p.matcher(content);
        while (m.find()) {
            // Each maximal run becomes one entry: "a12b3" gives ["12","3"] for digits, or
            // ["a","b"] otherwise.
            digitList.add(m.group(1));
        }
        return digitList;
    }

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String str) {
        // The pattern allows zero characters, so an empty string counts as numeric; signs, dots
        // and spaces do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

}
